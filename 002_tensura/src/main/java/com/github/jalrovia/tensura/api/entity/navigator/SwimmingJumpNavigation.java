package com.github.jalrovia.tensura.api.entity.navigator;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.Level;

/**
 * Water navigation for swimmers that may leap out of the water towards their target.
 */
public class SwimmingJumpNavigation extends WaterBoundPathNavigation {
    /**
     * It only hands its arguments to WaterBoundPathNavigation.
     */
    public SwimmingJumpNavigation(Mob mob, Level level) {
        super(mob, level);
    }
}
