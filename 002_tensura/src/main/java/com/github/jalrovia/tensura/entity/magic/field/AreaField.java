/*
 * A stationary field whose synced radius, clamped to 0–50, sets a hitbox 2·radius wide and 0.5
 * high. On the server each tick it is discarded once tickCount passes life, otherwise it strikes
 * through hitTarget: once on tick 1 with instant set when isInstant says so, and on every
 * twentieth tick. hitTarget collects living entities in the box stretched vertically by the
 * radius, keeps those passing m_5603_ and lying within the radius of the field's position, and
 * hands each to applyEffect. Radius, damage, MP cost and life are saved to NBT; the skill is not,
 * so a reloaded field has none.
 */
package com.github.jalrovia.tensura.entity.magic.field;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/**
 * A field of magic lying on the ground for its life. Once a second it works on every living
 * entity within its radius through applyEffect; an instant field also does so on its first tick,
 * with instant set, which is when its damage lands.
 */
public class AreaField extends Projectile {
    /**
     * Synced so the client sees the same radius for the hitbox and particles; it defaults to 3.
     */
    private static final EntityDataAccessor<Float> RADIUS = SynchedEntityData.m_135353_(AreaField.class, EntityDataSerializers.f_135029_);
    protected float damage = 0.0F;
    protected double mpCost = 0.0;
    protected int life = 100;
    @Nullable
    protected ManasSkillInstance skill;

    public AreaField(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;
    }

    protected void m_8097_() {
        this.f_19804_.m_135372_(RADIUS, 3.0F);
    }

    public void m_7350_(EntityDataAccessor<?> key) {
        // Runs on both sides whenever RADIUS changes, rebuilding the dimensions so the bounding
        // box follows the radius.
        if (RADIUS.equals(key)) this.m_6210_();
        super.m_7350_(key);
    }

    public EntityDimensions m_6972_(Pose pose) {
        // Width is twice the radius, e.g. radius 3 gives a box 6 wide and 0.5 tall.
        return EntityDimensions.m_20395_(this.getRadius() * 2.0F, 0.5F);
    }

    public float getRadius() {
        return this.f_19804_.m_135370_(RADIUS);
    }

    public void setRadius(float radius) {
        // Out-of-range values are clamped: 80 stores 50, a negative value stores 0.
        this.f_19804_.m_135381_(RADIUS, Mth.m_14036_(radius, 0.0F, 50.0F));
    }

    /**
     * The radius particles fill on the client; a little inside the real one.
     */
    public float getVisualRadius() {
        return this.getRadius() * 0.9F;
    }

    public float getDamage() {
        return this.damage;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public double getMpCost() {
        return this.mpCost;
    }

    public void setMpCost(double mpCost) {
        this.mpCost = mpCost;
    }

    public int getLife() {
        return this.life;
    }

    public void setLife(int life) {
        this.life = life;
    }

    @Nullable
    public ManasSkillInstance getSkill() {
        return this.skill;
    }

    public void setSkill(@Nullable ManasSkillInstance skill) {
        this.skill = skill;
    }

    /**
     * Whether the field strikes the moment it appears.
     */
    public boolean isInstant() {
        return false;
    }

    /**
     * What the field does to one entity in it; instant marks the striking moment.
     */
    public void applyEffect(LivingEntity target, boolean instant) {
    }

    protected void hitTarget(boolean instant) {
        if (this.f_19853_.m_5776_()) return;
        // The box already spans the radius horizontally, so it is only grown up and down to reach
        // entities above or below the thin field.
        List<LivingEntity> targets = this.f_19853_.m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.0, this.getRadius(), 0.0));
        for (LivingEntity target : targets) {
            if (!this.m_5603_(target)) continue;
            // Squared distance to the field's position must be under radius squared, trimming the
            // box corners: with radius 3, an offset of (2,0,2) gives 8 and is hit, while (3,0,1)
            // gives 10 and is skipped.
            if (target.m_20275_(this.m_20185_(), this.m_20186_(), this.m_20189_()) >= this.getRadius() * this.getRadius()) continue;
            this.applyEffect(target, instant);
        }
    }

    protected boolean m_5603_(Entity target) {
        return target.m_6084_() && !target.m_5833_();
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.f_19853_.f_46443_) return;
        // With life 100 the field lasts through tick 100 and is removed on tick 101.
        if (this.f_19797_ > this.life) {
            this.m_146870_();
            return;
        }
        // The instant strike happens once on tick 1; periodic strikes fall on ticks 20, 40 and so
        // on, so life 100 gives five of them.
        if (this.f_19797_ == 1 && this.isInstant()) {
            this.hitTarget(true);
        } else if (this.f_19797_ % 20 == 0) {
            this.hitTarget(false);
        }
    }

    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Radius", this.getRadius());
        tag.m_128350_("Damage", this.damage);
        tag.m_128347_("MpCost", this.mpCost);
        tag.m_128405_("Life", this.life);
    }

    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Going through setRadius re-applies the clamp and pushes the loaded radius to synced
        // data.
        this.setRadius(tag.m_128457_("Radius"));
        this.damage = tag.m_128457_("Damage");
        this.mpCost = tag.m_128459_("MpCost");
        this.life = tag.m_128451_("Life");
    }
}
