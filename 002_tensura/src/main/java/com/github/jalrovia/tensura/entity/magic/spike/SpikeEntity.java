/*
 * Base for ground spikes: an entity whose synced tick count rises every tick and whose hitbox
 * grows from zero to HEIGHT over EXTENDING_TICK ticks. It calls onBreak once the count reaches
 * LIFE. Subclasses customise applyEffect, which is reached from touch in m_7334_ and from the
 * push-up loop in m_8119_ when shouldPushUp is true. They also customise onBreak, which here only
 * calls m_146870_. The owner is kept as a cached entity plus a UUID; only the UUID is saved, and
 * getOwner re-resolves it lazily on a ServerLevel.
 */
package com.github.jalrovia.tensura.entity.magic.spike;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class SpikeEntity extends Entity {
    /**
     * Timing and height live in synced entity data, so the values m_6972_ reads exist on both
     * sides.
     */
    private static final EntityDataAccessor<Integer> TICK_COUNT = SynchedEntityData.m_135353_(SpikeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> EXTENDING_TICK = SynchedEntityData.m_135353_(SpikeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> LIFE = SynchedEntityData.m_135353_(SpikeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> HEIGHT = SynchedEntityData.m_135353_(SpikeEntity.class, EntityDataSerializers.f_135029_);
    /**
     * mpCost, damage and skill are plain fields that are saved to NBT but not synced. Subclasses
     * read damage in applyEffect.
     */
    protected double mpCost = 0;
    protected float damage = 0;
    protected ManasSkillInstance skill = null;
    @Nullable
    private Entity owner;
    @Nullable
    private UUID ownerUUID;

    public SpikeEntity(EntityType<? extends SpikeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public SpikeEntity(EntityType<? extends SpikeEntity> entityType, Level level, LivingEntity owner) {
        this(entityType, level);
        this.setOwner(owner);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(TICK_COUNT, 0);
        // By default the spike grows for 20 ticks, breaks at tick 40 and reaches a full height of
        // 4.
        this.f_19804_.m_135372_(EXTENDING_TICK, 20);
        this.f_19804_.m_135372_(LIFE, 40);
        this.f_19804_.m_135372_(HEIGHT, 4.0F);
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        this.setTickCount(compound.m_128451_("TickCount"));
        this.setExtendingTick(compound.m_128451_("ExtendingTick"));
        this.setLife(compound.m_128451_("Life"));
        this.setHeight(compound.m_128457_("Height"));
        // Only the UUID is restored; getOwner resolves the entity later.
        if (compound.m_128403_("Owner")) this.ownerUUID = compound.m_128342_("Owner");
        this.setMpCost(compound.m_128459_("MPCost"));
        this.setDamage(compound.m_128457_("Damage"));
        // The skill is rebuilt only when the key holds a compound tag.
        if (compound.m_128441_("skill") && compound.m_128423_("skill") instanceof CompoundTag tag) {
            this.skill = ManasSkillInstance.fromNBT(tag);
        }
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        compound.m_128405_("TickCount", this.getTickCount());
        compound.m_128405_("ExtendingTick", this.getExtendingTick());
        compound.m_128405_("Life", this.getLife());
        compound.m_128350_("Height", this.getHeight());
        if (this.ownerUUID != null) compound.m_128362_("Owner", this.ownerUUID);
        compound.m_128347_("MPCost", this.getMpCost());
        compound.m_128350_("Damage", this.getDamage());
        if (this.skill != null) compound.m_128365_("skill", this.skill.toNBT());
    }

    public void setTickCount(int tick) {
        this.f_19804_.m_135381_(TICK_COUNT, tick);
    }

    public int getTickCount() {
        return this.f_19804_.m_135370_(TICK_COUNT);
    }

    public void setExtendingTick(int tick) {
        this.f_19804_.m_135381_(EXTENDING_TICK, tick);
    }

    public int getExtendingTick() {
        return this.f_19804_.m_135370_(EXTENDING_TICK);
    }

    public void setLife(int tick) {
        this.f_19804_.m_135381_(LIFE, tick);
    }

    public int getLife() {
        return this.f_19804_.m_135370_(LIFE);
    }

    public void setHeight(float height) {
        this.f_19804_.m_135381_(HEIGHT, height);
        // Dimensions are refreshed at once so the new height applies without waiting for the next
        // tick.
        this.m_6210_();
    }

    public float getHeight() {
        return this.f_19804_.m_135370_(HEIGHT);
    }

    public void setOwner(@Nullable Entity newOwner) {
        this.owner = newOwner;
        // The UUID is kept in step with the entity so the owner survives a save and reload.
        this.ownerUUID = newOwner == null ? null : newOwner.m_20148_();
    }

    @Nullable
    public Entity getOwner() {
        // The lookup runs only on a ServerLevel, and the result is cached only if it is a
        // LivingEntity. Otherwise the lookup is retried on later calls.
        if (this.owner == null && this.ownerUUID != null && this.f_19853_ instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.f_19853_).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) this.owner = entity;
        }
        return this.owner;
    }

    @Override
    public boolean m_6060_() {
        return false;
    }

    public boolean shouldPushUp() {
        return false;
    }

    public boolean m_7337_(@NotNull Entity entity) {
        Entity owner = this.getOwner();
        if (owner != null) {
            // Nothing collides while the owner's m_6144_ is true, and neither do entities for
            // which m_7307_ with the owner holds.
            if (owner.m_6144_()) return false;
            if (entity.m_7307_(owner)) return false;
        }
        // Otherwise the spike collides with entities reporting m_5829_ or m_6094_, except those
        // for which m_20365_ with this spike is true.
        return (entity.m_5829_() || entity.m_6094_()) && !this.m_20365_(entity);
    }

    @Override
    public boolean m_5829_() {
        return true;
    }

    @Override
    public boolean m_6087_() {
        return !this.m_213877_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        EntityDimensions dimensions = super.m_6972_(pose);
        // The spike grows to its full height over the extending ticks
        int extendingTick = Math.min(this.getTickCount(), this.getExtendingTick());
        return dimensions.m_20390_(1.0F, this.getHeight() * extendingTick / this.getExtendingTick());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The counter rises before the life check, so with LIFE 40 onBreak first runs on the 40th
        // tick. The rest of that tick still runs afterwards.
        this.setTickCount(this.getTickCount() + 1);
        if (this.getTickCount() >= this.getLife()) this.onBreak();
        this.m_6210_();
        // Pushing happens only while growing. The search box is the current bounding box offset by
        // (0, 0.5, 0), so entities resting on top are found.
        if (this.shouldPushUp() && this.getTickCount() < this.getExtendingTick())
            for (Entity target : this.f_19853_.m_6249_(this, this.m_20191_().m_82386_(0, 0.5, 0), EntitySelector.f_20408_.and(entity -> !entity.m_20365_(this)))) {
                // Entities with f_19794_ set and other spikes are skipped, so overlapping spikes
                // do not lift each other.
                if (target.f_19794_ || target instanceof SpikeEntity) continue;
                // Each remaining entity is moved along y by the UP direction's m_122430_ value
                // using MoverType.SHULKER, and living ones then get applyEffect.
                target.m_6478_(MoverType.SHULKER, new Vec3(0.0, (double)Direction.UP.m_122430_(), 0.0));
                if (target instanceof LivingEntity living) this.applyEffect(living);
            }
    }

    @Override
    public boolean m_6094_() {
        return true;
    }

    @Override
    public void m_7334_(Entity entity) {
        // The owner never triggers applyEffect by touch.
        if (this.getOwner() == entity) return;
        if (entity instanceof LivingEntity target) this.applyEffect(target);
    }

    /**
     * Does nothing here; subclasses override it to affect targets.
     */
    public void applyEffect(LivingEntity target) {
    }

    public void onBreak() {
        this.m_146870_();
    }

    public Packet<?> m_5654_() {
        Entity entity = this.getOwner();
        // The owner's network id travels as the packet's extra data, or 0 when there is no owner.
        return new ClientboundAddEntityPacket(this, entity == null ? 0 : entity.m_19879_());
    }

    @Override
    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        // The id sent by m_5654_ is looked up here; if no entity matches, the owner is left
        // unchanged.
        Entity entity = this.f_19853_.m_6815_(packet.m_131509_());
        if (entity != null) {
            this.setOwner(entity);
        }
    }

    /**
     * Setters and Getters of extra data.
     */
    public double getMpCost() {
        return mpCost;
    }

    public void setMpCost(double mpCost) {
        this.mpCost = mpCost;
    }

    public float getDamage() {
        return damage;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public ManasSkillInstance getSkill() {
        return skill;
    }

    public void setSkill(ManasSkillInstance skill) {
        this.skill = skill;
    }
}
