/*
 * Makes a pathfinding mob run from the player recorded as the source of its FEAR effect. This
 * happens while that effect's m_19564_ value is 4 or more and the mob has no RAMPAGE effect.
 * m_8036_ finds that player, picks a random spot relative to the player's position and plans a
 * path there, storing it in the path field. m_8056_ then hands that stored path to the navigation,
 * so it relies on m_8036_ having succeeded just before. m_8037_ switches between the sprint and
 * walk modifiers as the distance changes, and m_8041_ clears the stored player.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class AvoidFearedEntityGoal extends Goal {
    protected final PathfinderMob mob;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    @Nullable
    protected Player toAvoid;
    protected final float maxDist;
    @Nullable
    protected Path path;
    protected final PathNavigation pathNav;

    public AvoidFearedEntityGoal(PathfinderMob pMob, float pMaxDistance, double pWalkSpeedModifier, double pSprintSpeedModifier) {
        this.mob = pMob;
        this.maxDist = pMaxDistance;
        this.walkSpeedModifier = pWalkSpeedModifier;
        this.sprintSpeedModifier = pSprintSpeedModifier;
        this.pathNav = pMob.m_21573_();
        // Claims only the MOVE flag, so goals using other flags can run at the same time.
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * RAMPAGE overrides fear entirely. Without a FEAR instance the result is false, a level of 3
     * or lower is ignored, and 4 or more triggers fleeing.
     */
    public static boolean shouldAvoid(Mob mob) {
        if(mob.m_21023_(TensuraMobEffects.RAMPAGE.get())) return false;
        MobEffectInstance instance = mob.m_21124_(TensuraMobEffects.FEAR.get());
        return instance != null && instance.m_19564_() >= 4;
    }

    public boolean m_8036_() {
        if(!shouldAvoid(this.mob)) return false;
        // A null source, meaning no player is recorded for the effect, stops the goal from
        // starting.
        this.toAvoid = TensuraEffectsCapability.getEffectSource(mob, TensuraMobEffects.FEAR.get());
        if (this.toAvoid == null) {
            return false;
        } else {
            Vec3 posAway = DefaultRandomPos.m_148407_(this.mob, 20, 7, this.toAvoid.m_20182_());
            if (posAway == null) {
                return false;
            } else if (this.toAvoid.m_20275_(posAway.f_82479_, posAway.f_82480_, posAway.f_82481_) < this.toAvoid.m_20280_(this.mob)) {
                return false;
            } else {
                // A null path also refuses the start, so m_8056_ is only reached with a planned
                // path.
                this.path = this.pathNav.m_26524_(posAway.f_82479_, posAway.f_82480_, posAway.f_82481_, 0);
                return this.path != null;
            }
        }
    }

    public boolean m_8045_() {
        // Only the navigation state is checked here; fear is not re-tested, so a started flight
        // runs to the end of its path even if the effect ends.
        return !this.pathNav.m_26571_();
    }

    public void m_8056_() {
        this.pathNav.m_26536_(this.path, this.walkSpeedModifier);
    }

    public void m_8041_() {
        // With the player cleared, m_8037_ returns at once until m_8036_ finds a source again.
        this.toAvoid = null;
    }

    public void m_8037_() {
        if(this.toAvoid == null) return;

        // Re-evaluated on each call, so the speed switches back and forth as the m_20280_ value
        // crosses 100.
        if (this.mob.m_20280_(this.toAvoid) < 100) {
            this.mob.m_21573_().m_26517_(this.sprintSpeedModifier);
        } else {
            this.mob.m_21573_().m_26517_(this.walkSpeedModifier);
        }
    }
}
