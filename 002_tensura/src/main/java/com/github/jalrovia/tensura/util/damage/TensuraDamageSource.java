package com.github.jalrovia.tensura.util.damage;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;

/**
 * A damage source that also carries what the mod's damage handling needs: the skill that dealt
 * it, its magicule and aura cost, and how much of barriers and resistances it ignores. The
 * setters return this source so they can be chained.
 */
public class TensuraDamageSource extends DamageSource {
    /**
     * Null when no skill dealt the damage.
     */
    @Nullable
    private ManasSkillInstance skill;
    /**
     * Costs stay 0 unless set.
     */
    private double mpCost;
    private double apCost;
    /**
     * Stored as given; nothing here keeps it within 0 to 1.
     */
    private float ignoreResistance;
    private float ignoreBarrier;
    /**
     * This flag and the slotting flag can only be turned on; no method turns them off.
     */
    private boolean notTensuraMagic;
    private boolean slotting;

    public TensuraDamageSource(String pMessageId) {
        super(pMessageId);
    }

    /**
     * Copies the message id and the flags of a vanilla source.
     */
    public TensuraDamageSource(DamageSource source) {
        // Only the id, the four flags tested below and one further field carry over. The attacker,
        // skill and costs do not.
        super(source.f_19326_);
        if (source.m_19378_()) this.m_19380_();
        if (source.m_238340_()) this.m_238403_();
        if (source.m_19387_()) this.m_19389_();
        if (source.isFire()) this.m_19383_();
        this.f_19328_ = source.f_19328_;
    }

    public TensuraDamageSource setSkill(@Nullable ManasSkillInstance skill) {
        this.skill = skill;
        return this;
    }

    public TensuraDamageSource setMpCost(double mpCost) {
        this.mpCost = mpCost;
        return this;
    }

    public TensuraDamageSource setApCost(double apCost) {
        this.apCost = apCost;
        return this;
    }

    /**
     * From 0 to 1, the share of the target's resistances this damage goes through.
     */
    public TensuraDamageSource setIgnoreResistance(float ignoreResistance) {
        this.ignoreResistance = ignoreResistance;
        return this;
    }

    /**
     * Above 0, the damage goes through barriers and barrier-like protection.
     */
    public float getIgnoreBarrier() {
        return this.ignoreBarrier;
    }

    /**
     * Marks magic damage that does not come from the mod's own magic, such as an element lent to
     * a weapon.
     */
    public TensuraDamageSource setNotTensuraMagic() {
        this.notTensuraMagic = true;
        return this;
    }

    /**
     * Marks the elemental damage of a slotted weapon.
     */
    public TensuraDamageSource setSlotting() {
        this.slotting = true;
        return this;
    }
}
