/*
 * Sets the mob's target to whatever its owner last attacked, read from m_21214_. timestamp holds
 * the owner's last seen m_21215_, so each new attack starts the goal only once.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import com.github.jalrovia.tensura.ability.SkillHelper;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

/**
 * For any mob that is someone's subordinate: targets whatever its owner last attacked.
 */
public class TensuraOwnerHurtGoal extends TargetGoal {
    private LivingEntity ownerLastHurt;
    private int timestamp;

    public TensuraOwnerHurtGoal(Mob mob) {
        super(mob, false);
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean m_8036_() {
        LivingEntity owner = SkillHelper.getSubordinateOwner(this.f_26135_);
        if (owner == null) return false;
        this.ownerLastHurt = owner.m_21214_();
        int i = owner.m_21215_();
        // Skips the mob itself, a dead victim, and any victim SkillHelper counts as the owner's
        // subordinate.
        return i != this.timestamp && this.ownerLastHurt != null && this.ownerLastHurt != this.f_26135_ && this.ownerLastHurt.m_6084_() && !SkillHelper.isSubordinate(owner, this.ownerLastHurt);
    }

    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurt);
        LivingEntity owner = SkillHelper.getSubordinateOwner(this.f_26135_);
        // Recording the owner's value here keeps the same attack from starting the goal twice.
        if (owner != null) this.timestamp = owner.m_21215_();
        super.m_8056_();
    }
}
