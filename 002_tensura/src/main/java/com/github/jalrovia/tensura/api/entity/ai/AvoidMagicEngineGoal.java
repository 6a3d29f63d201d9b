/*
 * Makes a pathfinding mob move away from the nearest MagicEngineBarrierEntity within maxDist,
 * unless shouldAvoid rules it out. m_8036_ picks the barrier, chooses a random spot relative to
 * it, rejects spots nearer the barrier than the mob is, and stores a path to it. m_8056_ then
 * follows that stored path at walking speed. While the goal runs, m_8037_ picks the sprint or walk
 * modifier by distance and clears the mob's m_6710_ value on every call. The two static
 * getNearestEntity overloads perform the search and are usable without an instance.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import com.github.jalrovia.tensura.entity.magic.barrier.MagicEngineBarrierEntity;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AvoidMagicEngineGoal extends Goal {

    protected final PathfinderMob mob;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    @Nullable
    protected MagicEngineBarrierEntity toAvoid;
    protected final float maxDist;
    @Nullable
    protected Path path;
    protected final PathNavigation pathNav;

    public AvoidMagicEngineGoal(PathfinderMob pMob, float pMaxDistance, double pWalkSpeedModifier, double pSprintSpeedModifier) {
        this.mob = pMob;
        this.maxDist = pMaxDistance;
        this.walkSpeedModifier = pWalkSpeedModifier;
        this.sprintSpeedModifier = pSprintSpeedModifier;
        this.pathNav = pMob.m_21573_();
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * Returns true when the mob has no target. With a target, it returns false under RAMPAGE, when
     * a NeutralMob's m_21674_ accepts the target, or when the target equals m_21188_ or m_21214_.
     * Any other target still allows avoiding.
     */
    public static boolean shouldAvoid(Mob mob) {
        if(mob.m_21023_(TensuraMobEffects.RAMPAGE.get())) return false;
        LivingEntity target = mob.m_5448_();
        if(target != null) {
            if (mob instanceof NeutralMob neutralMob) {
                if (neutralMob.m_21674_(target)) return false;
            }
            return target != mob.m_21188_() && target != mob.m_21214_();
        }

        return true;
    }

    public boolean m_8036_() {
        if(!shouldAvoid(this.mob)) return false;
        // Searches the mob's box grown by maxDist on every axis, then takes the barrier nearest
        // the mob's own coordinates.
        this.toAvoid = getNearestEntity(mob.f_19853_, MagicEngineBarrierEntity.class, mob.m_20191_().m_82377_(this.maxDist, this.maxDist, this.maxDist), mob.m_20185_(), mob.m_20186_(), mob.m_20189_());
        if (this.toAvoid == null) {
            return false;
        } else if (this.toAvoid.m_20270_(this.mob) > this.maxDist) {
            return false;
        } else {
            Vec3 posAway = DefaultRandomPos.m_148407_(this.mob, 20, 7, this.toAvoid.m_20182_());
            if (posAway == null) {
                return false;
            } else if (this.toAvoid.m_20275_(posAway.f_82479_, posAway.f_82480_, posAway.f_82481_) < this.toAvoid.m_20280_(this.mob)) {
                return false;
            } else {
                this.path = this.pathNav.m_26524_(posAway.f_82479_, posAway.f_82480_, posAway.f_82481_, 0);
                return this.path != null;
            }
        }
    }

    public boolean m_8045_() {
        return !this.pathNav.m_26571_();
    }

    public void m_8056_() {
        this.pathNav.m_26536_(this.path, this.walkSpeedModifier);
    }

    public void m_8041_() {
        this.toAvoid = null;
    }

    public void m_8037_() {
        if(this.toAvoid == null) return;

        // Uses a threshold of 25, lower than the 100 used for feared players, so sprinting starts
        // only closer in.
        if (this.mob.m_20280_(this.toAvoid) < 25) {
            this.mob.m_21573_().m_26517_(this.sprintSpeedModifier);
        } else {
            this.mob.m_21573_().m_26517_(this.walkSpeedModifier);
        }
        // Passing null on every tick resets whatever other code has set through m_6710_ for as
        // long as the flight lasts.
        this.mob.m_6710_(null);
    }

    /**
     * Collects every entity of the class inside the box through m_45976_, then hands the list to
     * the overload below.
     */
    public static <T extends Entity> T getNearestEntity(Level level, Class<T> pEntityClass, AABB aabb, double pX, double pY, double pZ) {
        return getNearestEntity(level.m_45976_(pEntityClass, aabb), pX, pY, pZ);
    }

    @Nullable
    public static <T extends Entity> T getNearestEntity(List<? extends T> pEntities, double pX, double pY, double pZ) {
        // -1 is a sentinel for "nothing compared yet", so the first entity always replaces it.
        double nearestDistSqr = -1.0D;
        T nearest = null;

        for(T entity : pEntities) {
            double distSqr = entity.m_20275_(pX, pY, pZ);
            // The strict comparison keeps the earlier entity on ties. For values 4, 1, 1 the
            // second entity wins, and an empty list returns null.
            if (nearestDistSqr == -1.0D || distSqr < nearestDistSqr) {
                nearestDistSqr = distSqr;
                nearest = entity;
            }
        }

        return nearest;
    }
}
