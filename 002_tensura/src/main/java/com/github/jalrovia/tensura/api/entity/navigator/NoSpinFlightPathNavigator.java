package com.github.jalrovia.tensura.api.entity.navigator;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.level.Level;

/**
 * Flying navigation that never opens doors or floats, so a flyer keeps its heading instead of
 * spinning in place at the end of a path.
 */
public class NoSpinFlightPathNavigator extends FlyingPathNavigation {
    public NoSpinFlightPathNavigator(Mob mob, Level level) {
        super(mob, level);
    }

    /**
     * This returns true for every position without looking at the world.
     */
    public boolean m_6342_(net.minecraft.core.BlockPos pos) {
        return true;
    }
}
