package com.github.jalrovia.tensura.entity.magic.barrier;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

/**
 * A barrier raised by a skill: a still area of the given radius and height that holds for its
 * remaining life (counted down each tick and topped up by whoever keeps it up) or until its health
 * is worn away. It works on whatever stands inside it through applyEffect, and keeps out those it
 * does not let walk through.
 */
public class BarrierEntity extends Projectile {
    /**
     * All four values are synched, so the client sizes the box and parts the same way as the
     * server.
     */
    private static final EntityDataAccessor<Float> RADIUS = SynchedEntityData.m_135353_(BarrierEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> HEIGHT = SynchedEntityData.m_135353_(BarrierEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> HEALTH = SynchedEntityData.m_135353_(BarrierEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> LIFE = SynchedEntityData.m_135353_(BarrierEntity.class, EntityDataSerializers.f_135028_);
    public final BarrierPart[] parts;
    protected float damage = 0.0F;
    protected double mpCost = 0.0;
    @Nullable
    protected ManasSkillInstance skill;

    public BarrierEntity(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
        // Super's constructor has already defined the synched data, so this reads the defaults: a
        // part 6 wide and 3 tall.
        this.parts = new BarrierPart[]{new BarrierPart(this, "barrier", this.getRadius() * 2.0F, this.getHeight())};
        this.f_19794_ = true;
    }

    protected void m_8097_() {
        // Radius 3, height 3, health 100, and a life of 200 ticks, which is ten seconds.
        this.f_19804_.m_135372_(RADIUS, 3.0F);
        this.f_19804_.m_135372_(HEIGHT, 3.0F);
        this.f_19804_.m_135372_(HEALTH, 100.0F);
        this.f_19804_.m_135372_(LIFE, 200);
    }

    public void m_7350_(EntityDataAccessor<?> key) {
        if (RADIUS.equals(key) || HEIGHT.equals(key)) {
            this.m_6210_();
            // The null check guards against calls made before this constructor assigns parts.
            if (this.parts != null) for (BarrierPart part : this.parts) part.setSize(this.getRadius() * 2.0F, this.getHeight());
        }
        super.m_7350_(key);
    }

    public EntityDimensions m_6972_(Pose pose) {
        // Width is the diameter, so radius 3 gives 6. The footprint is square.
        return EntityDimensions.m_20395_(this.getRadius() * 2.0F, this.getHeight());
    }

    public float getRadius() {
        return this.f_19804_.m_135370_(RADIUS);
    }

    public void setRadius(float radius) {
        this.f_19804_.m_135381_(RADIUS, radius);
    }

    public float getHeight() {
        return this.f_19804_.m_135370_(HEIGHT);
    }

    public void setHeight(float height) {
        this.f_19804_.m_135381_(HEIGHT, height);
    }

    public float getHealth() {
        return this.f_19804_.m_135370_(HEALTH);
    }

    public void setHealth(float health) {
        this.f_19804_.m_135381_(HEALTH, health);
    }

    public int getLife() {
        return this.f_19804_.m_135370_(LIFE);
    }

    public void setLife(int life) {
        this.f_19804_.m_135381_(LIFE, life);
    }

    /**
     * Adds to the remaining life with no cap; a negative value shortens it.
     */
    public void increaseLife(int ticks) {
        this.setLife(this.getLife() + ticks);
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

    @Nullable
    public ManasSkillInstance getSkill() {
        return this.skill;
    }

    public void setSkill(@Nullable ManasSkillInstance skill) {
        this.skill = skill;
    }

    /**
     * Whether anything may pass through the barrier.
     */
    public boolean canWalkThrough() {
        return false;
    }

    /**
     * Whether this entity may pass; by default the owner may, and everyone when the barrier lets
     * everything through.
     */
    public boolean canWalkThrough(Entity entity) {
        // The owner always passes. An ownerless barrier lets through only what canWalkThrough()
        // allows.
        return this.canWalkThrough() || entity == this.m_37282_();
    }

    /**
     * Whether blocks may not be placed inside the barrier.
     */
    public boolean blockBuilding() {
        return true;
    }

    public boolean isMultipartEntity() {
        return true;
    }

    public PartEntity<?>[] getParts() {
        return this.parts;
    }

    /**
     * What the barrier does to a living entity inside it; the base barrier only holds.
     */
    public void applyEffect(LivingEntity target) {
    }

    protected AABB getBarrierBox() {
        // The box runs from the barrier's feet up by the height, and the radius out on x and z.
        return new AABB(this.m_20185_() - this.getRadius(), this.m_20186_(), this.m_20189_() - this.getRadius(),
                this.m_20185_() + this.getRadius(), this.m_20186_() + this.getHeight(), this.m_20189_() + this.getRadius());
    }

    /**
     * Applies the barrier's effect to everything inside it.
     */
    protected void hitTarget() {
        List<LivingEntity> targets = this.f_19853_.m_45976_(LivingEntity.class, this.getBarrierBox());
        for (LivingEntity target : targets) {
            // The owner is not excluded here, so applyEffect reaches the owner too.
            if (this.m_5603_(target)) this.applyEffect(target);
        }
    }

    /**
     * Pushes back out whoever may not walk through and comes up against the barrier's edge from
     * outside.
     */
    protected void keepOut() {
        AABB box = this.getBarrierBox();
        // Grown by 0.5 to catch those just outside. Parts and other barriers are never pushed.
        for (Entity entity : this.f_19853_.m_6249_(this, box.m_82400_(0.5), (e) -> !(e instanceof BarrierPart) && !(e instanceof BarrierEntity))) {
            if (this.canWalkThrough(entity)) continue;
            // The centre is taken at the entity's own height, so the distance is horizontal only.
            Vec3 center = new Vec3(this.m_20185_(), entity.m_20186_(), this.m_20189_());
            Vec3 out = entity.m_20182_().m_82546_(center);
            double distance = out.m_82553_();
            // Only those at the edge are pushed; whoever is already inside stays inside.
            if (distance < this.getRadius() - 0.5 || distance < 1.0E-4) continue;
            entity.m_20256_(out.m_82541_().m_82490_(0.3));
            entity.f_19864_ = true;
        }
    }

    public void m_8119_() {
        super.m_8119_();
        // Parts follow the barrier on both sides before the client returns.
        for (BarrierPart part : this.parts) part.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        if (this.f_19853_.f_46443_) return;
        // Life counts down only on the server. Health is checked here but never lowered by this
        // class.
        int life = this.getLife() - 1;
        this.setLife(life);
        if (life <= 0 || this.getHealth() <= 0.0F) {
            this.m_146870_();
            return;
        }
        // Effects land before the push, so those at the edge are affected on the tick they are
        // pushed out.
        this.hitTarget();
        this.keepOut();
    }

    protected boolean m_5603_(Entity target) {
        return target.m_6084_() && !target.m_5833_();
    }

    public boolean m_6087_() {
        return true;
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Radius", this.getRadius());
        tag.m_128350_("Height", this.getHeight());
        tag.m_128350_("Health", this.getHealth());
        tag.m_128405_("Life", this.getLife());
        tag.m_128350_("Damage", this.damage);
        tag.m_128347_("MpCost", this.mpCost);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Missing keys load as zero. A barrier saved without Life is then removed on its next
        // tick, since life becomes -1.
        this.setRadius(tag.m_128457_("Radius"));
        this.setHeight(tag.m_128457_("Height"));
        this.setHealth(tag.m_128457_("Health"));
        this.setLife(tag.m_128451_("Life"));
        this.damage = tag.m_128457_("Damage");
        this.mpCost = tag.m_128459_("MpCost");
    }
}
