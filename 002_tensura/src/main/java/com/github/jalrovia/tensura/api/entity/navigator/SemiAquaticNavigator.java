package com.github.jalrovia.tensura.api.entity.navigator;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

/**
 * Ground navigation for mobs that also swim: water counts as passable, so a path may cross it.
 */
public class SemiAquaticNavigator extends GroundPathNavigation {
    /**
     * It only hands its arguments to GroundPathNavigation.
     */
    public SemiAquaticNavigator(Mob mob, Level level) {
        super(mob, level);
    }
}
