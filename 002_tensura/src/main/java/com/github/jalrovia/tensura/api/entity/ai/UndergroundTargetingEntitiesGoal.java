/*
 * Finds targets by a plain box search with no line-of-sight test. The start check picks the
 * nearest living entity of the target class within range that passes the optional filter,
 * excluding the mob itself. It stores that entity in the inherited target field, and the start
 * method sets it as the mob's target. The goal keeps running while that target lives and stays
 * within range.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.phys.AABB;

/**
 * Target search that needs no line of sight, so a mob under water or under ground still finds the
 * nearest entity of the class within range that the filter accepts.
 */
public class UndergroundTargetingEntitiesGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    private final float range;
    @Nullable
    private final Predicate<LivingEntity> selector;

    public UndergroundTargetingEntitiesGoal(Mob mob, Class<T> targetType, boolean mustSee, float range, @Nullable Predicate<LivingEntity> targetPredicate) {
        // The parent gets interval 10, which the start check reads back through f_26049_.
        super(mob, targetType, 10, mustSee, false, targetPredicate);
        this.range = range;
        this.selector = targetPredicate;
    }

    /**
     * Grows the box equally on all three axes, so vertical reach matches horizontal reach.
     */
    protected AABB m_7255_(double distance) {
        return this.f_26135_.m_20191_().m_82377_(distance, distance, distance);
    }

    public boolean m_8036_() {
        // A nonzero random roll against the interval skips the search on this call.
        if (this.f_26049_ > 0 && this.f_26135_.m_217043_().m_188503_(this.f_26049_) != 0) return false;
        // A null selector accepts every living entity of the class.
        List<T> list = this.f_26135_.f_19853_.m_6443_(this.f_26048_, this.m_7255_(this.range), (entity) ->
                entity != this.f_26135_ && entity.m_6084_() && (this.selector == null || this.selector.test(entity)));
        LivingEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (T entity : list) {
            double distance = this.f_26135_.m_20280_(entity);
            // Strict < keeps the first of equally near entities.
            if (distance < best) {
                best = distance;
                nearest = entity;
            }
        }
        this.f_26050_ = nearest;
        return nearest != null;
    }

    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26050_);
        super.m_8056_();
    }

    public boolean m_8045_() {
        LivingEntity target = this.f_26135_.m_5448_();
        // Reads the mob's current target, whatever goal set it, and compares its distance with
        // range itself, not its square.
        return target != null && target.m_6084_() && this.f_26135_.m_20270_(target) <= this.range;
    }
}
