package com.github.jalrovia.tensura.api.entity.navigator;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.level.Level;

/**
 * Flying navigation that skips path finding: a move hands the point straight to the mob's move
 * control, so the flyer heads for it in a line.
 */
public class StraightFlightNavigator extends FlyingPathNavigation {
    public StraightFlightNavigator(Mob mob, Level level) {
        super(mob, level);
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        // The move control gets the point before the parent handles the move, so it has a target
        // even when no path results.
        this.mob.m_21566_().m_6849_(x, y, z, speed);
        return super.m_26519_(x, y, z, speed);
    }
}
