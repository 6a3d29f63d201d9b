package com.github.jalrovia.tensura.entity.multipart;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.RequestPartHurtAnimation;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

/**
 * Head of a segmented mob. On its first server tick it builds its chain of body segments, as many
 * as its segment count, each following the one before it; the last is the tail. Only the first
 * segment's UUID is saved, so a reloaded head finds its chain again instead of building a new one.
 */
public class LivingMultipartHead extends TensuraTamableEntity {
    /**
     * Synced to clients. It starts at 1, and setSegmentCount never stores less than 1.
     */
    private static final EntityDataAccessor<Integer> SEGMENT_COUNT = SynchedEntityData.m_135353_(LivingMultipartHead.class, EntityDataSerializers.f_135028_);
    @Nullable
    private UUID childUUID;

    protected LivingMultipartHead(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SEGMENT_COUNT, 1);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("SegmentCount", this.getSegmentCount());
        if (this.childUUID != null) compound.m_128362_("ChildUUID", this.childUUID);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // A save without this key reads as 0, which setSegmentCount raises to 1.
        this.setSegmentCount(compound.m_128451_("SegmentCount"));
        if (compound.m_128403_("ChildUUID")) this.childUUID = compound.m_128342_("ChildUUID");
    }

    public int getSegmentCount() {
        return this.f_19804_.m_135370_(SEGMENT_COUNT);
    }

    /**
     * A new count takes effect the next time the chain is built; at least one segment is kept.
     */
    public void setSegmentCount(int count) {
        this.f_19804_.m_135381_(SEGMENT_COUNT, Math.max(1, count));
    }

    @Nullable
    public Entity getChild() {
        // The lookup only works on a server level, so on the client this is always null.
        if (this.childUUID != null && this.f_19853_ instanceof ServerLevel serverLevel) return serverLevel.m_8791_(this.childUUID);
        return null;
    }

    /**
     * Makes one body segment following parent; tail marks the last one. Subclasses make their own
     * segment type.
     */
    @Nullable
    public LivingMultipartBody createBody(LivingEntity parent, boolean tail) {
        return null;
    }

    /**
     * Yaw offset, in degrees, of the given segment relative to the one before it.
     */
    protected float calcPartRotation(int segment) {
        return 0.0F;
    }

    public float getPartRotation(int segment) {
        return this.calcPartRotation(segment);
    }

    public void m_8119_() {
        super.m_8119_();
        // Only the server builds the chain, and never once the head is dead.
        if (this.f_19853_.f_46443_ || !this.m_6084_()) return;
        // && binds tighter than ||. A head with no child UUID builds at once. A head whose saved
        // child is not found waits until its tick count passes 20, which gives a reloaded chain
        // time to appear.
        if (this.childUUID == null || this.getChild() == null && this.f_19797_ > 20) {
            this.spawnSegments();
        }
    }

    protected void spawnSegments() {
        LivingEntity parent = this;
        int count = this.getSegmentCount();
        for (int i = 0; i < count; i++) {
            LivingMultipartBody body = this.createBody(parent, i == count - 1);
            // If the first body is null, no UUID is set, so the next tick tries again.
            if (body == null) return;
            body.setHead(this);
            body.setBodyIndex(i);
            // Every segment starts at the head's position and yaw, with zero pitch.
            body.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
            this.f_19853_.m_7967_(body);
            // Only the first segment's UUID is kept. The rest are reached through their parents.
            if (i == 0) this.childUUID = body.m_20148_();
            parent = body;
        }
    }

    /**
     * A hit on the mob flashes its whole body: the players tracking it are told of each segment.
     */
    public boolean m_6469_(DamageSource source, float damage) {
        boolean hurt = super.m_6469_(source, damage);
        if (hurt && this.f_19853_ instanceof ServerLevel serverLevel) {
            // This walks every entity in the level. The packet goes to players tracking the head,
            // naming the segment and the head.
            for (Entity entity : serverLevel.m_8583_()) {
                if (entity instanceof LivingMultipartBody body && this.m_20148_().equals(body.getHeadId())) {
                    TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> this), new RequestPartHurtAnimation(body.m_19879_(), this.m_19879_()));
                }
            }
        }
        return hurt;
    }

    public void m_142687_(Entity.RemovalReason reason) {
        super.m_142687_(reason);
        // The chain goes with the head.
        Entity child = this.getChild();
        // Only the first segment is removed here, with the same reason as the head.
        if (child != null) child.m_142687_(reason);
    }
}
