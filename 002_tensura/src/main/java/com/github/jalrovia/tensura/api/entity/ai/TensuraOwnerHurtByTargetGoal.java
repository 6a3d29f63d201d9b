/*
 * Sets the mob's target to whatever last hurt its owner. The owner is looked up through
 * SkillHelper.getSubordinateOwner on every call. timestamp holds the owner's last seen m_21213_,
 * so one hit starts the goal only once.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import com.github.jalrovia.tensura.ability.SkillHelper;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

/**
 * For any mob that is someone's subordinate: targets whatever last hurt its owner.
 */
public class TensuraOwnerHurtByTargetGoal extends TargetGoal {
    private LivingEntity ownerLastHurtBy;
    private int timestamp;

    public TensuraOwnerHurtByTargetGoal(Mob mob) {
        super(mob, false);
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean m_8036_() {
        LivingEntity owner = SkillHelper.getSubordinateOwner(this.f_26135_);
        if (owner == null) return false;
        this.ownerLastHurtBy = owner.m_21188_();
        int i = owner.m_21213_();
        // Rejects the mob itself, a dead attacker, and any attacker SkillHelper counts as the
        // owner's subordinate, so allies are not turned on.
        return i != this.timestamp && this.ownerLastHurtBy != null && this.ownerLastHurtBy != this.f_26135_ && this.ownerLastHurtBy.m_6084_() && !SkillHelper.isSubordinate(owner, this.ownerLastHurtBy);
    }

    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurtBy);
        LivingEntity owner = SkillHelper.getSubordinateOwner(this.f_26135_);
        // Storing the owner's current value here stops the start check from firing again for the
        // same hit.
        if (owner != null) this.timestamp = owner.m_21213_();
        super.m_8056_();
    }
}
