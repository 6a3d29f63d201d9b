package com.github.jalrovia.tensura.entity.multipart;

import com.github.jalrovia.tensura.api.entity.subclass.ILivingPartEntity;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;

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
import net.minecraft.world.phys.Vec3;

/**
 * One body segment of a multipart mob. Each tick it trails its parent (the head or the segment in
 * front of it) at the pair's combined half width, turned by the head's part rotation. It has no
 * will of its own: damage goes to the head, and it goes away when its parent does.
 */
public class LivingMultipartBody extends TensuraTamableEntity implements ILivingPartEntity {
    /**
     * Which segment this is; it picks the head's part rotation. Defaults to 0.
     */
    private static final EntityDataAccessor<Integer> BODY_INDEX = SynchedEntityData.m_135353_(LivingMultipartBody.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> END_SEGMENT = SynchedEntityData.m_135353_(LivingMultipartBody.class, EntityDataSerializers.f_135035_);
    @Nullable
    private UUID parentUUID;
    @Nullable
    private UUID headUUID;
    /**
     * Cached entity references filled lazily from the UUIDs. Only the UUIDs are saved.
     */
    @Nullable
    private Entity parent;
    @Nullable
    private Entity head;

    protected LivingMultipartBody(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    protected LivingMultipartBody(EntityType<? extends TamableAnimal> entityType, LivingEntity parent) {
        this(entityType, parent.f_19853_);
        // Only the parent is set here. Until setHead is called, hits are dropped and sitting uses
        // this entity's own state.
        this.setParent(parent);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(BODY_INDEX, 0);
        this.f_19804_.m_135372_(END_SEGMENT, false);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("BodyIndex", this.getBodyIndex());
        compound.m_128379_("EndSegment", this.isEndSegment());
        if (this.parentUUID != null) compound.m_128362_("ParentUUID", this.parentUUID);
        if (this.headUUID != null) compound.m_128362_("HeadUUID", this.headUUID);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setBodyIndex(compound.m_128451_("BodyIndex"));
        this.setEndSegment(compound.m_128471_("EndSegment"));
        if (compound.m_128403_("ParentUUID")) this.parentUUID = compound.m_128342_("ParentUUID");
        if (compound.m_128403_("HeadUUID")) this.headUUID = compound.m_128342_("HeadUUID");
    }

    public int getBodyIndex() {
        return this.f_19804_.m_135370_(BODY_INDEX);
    }

    public void setBodyIndex(int index) {
        this.f_19804_.m_135381_(BODY_INDEX, index);
    }

    public boolean isEndSegment() {
        return this.f_19804_.m_135370_(END_SEGMENT);
    }

    public void setEndSegment(boolean end) {
        this.f_19804_.m_135381_(END_SEGMENT, end);
    }

    public void setParent(Entity parent) {
        this.parent = parent;
        this.parentUUID = parent.m_20148_();
    }

    @Nullable
    public Entity getParent() {
        // Looked up only when the level is a ServerLevel. Elsewhere the field stays null unless
        // setParent has been called.
        if (this.parent == null && this.parentUUID != null && this.f_19853_ instanceof ServerLevel serverLevel) {
            this.parent = serverLevel.m_8791_(this.parentUUID);
        }
        return this.parent;
    }

    public void setHead(Entity head) {
        this.head = head;
        this.headUUID = head.m_20148_();
    }

    @Nullable
    public Entity getHead() {
        if (this.head == null && this.headUUID != null && this.f_19853_ instanceof ServerLevel serverLevel) {
            this.head = serverLevel.m_8791_(this.headUUID);
        }
        return this.head;
    }

    @Nullable
    public UUID getHeadId() {
        return this.headUUID;
    }

    /**
     * Plays the hurt flash on the client when the server reports the whole mob was hit.
     */
    public void onServerHurt(LivingEntity parent) {
        this.f_20916_ = 10;
    }

    /**
     * A segment has no health pool of its own: the hit lands on the head.
     */
    public boolean m_6469_(DamageSource source, float damage) {
        Entity head = this.getHead();
        // The head != this check stops a segment that is its own head from calling itself without
        // end. With no head, the hit is dropped and false is returned.
        if (head != null && head != this) return head.m_6469_(source, damage);
        return false;
    }

    /**
     * Sitting follows the head, so a sitting mob sits with all its segments.
     */
    public boolean m_21827_() {
        // Falls back to this entity's own state when the head is missing or is not a
        // TamableAnimal.
        return this.getHead() instanceof TamableAnimal tamable ? tamable.m_21827_() : super.m_21827_();
    }

    public boolean m_21825_() {
        return this.getHead() instanceof TamableAnimal tamable ? tamable.m_21825_() : super.m_21825_();
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.f_19853_.f_46443_) return;
        Entity parent = this.getParent();
        // A parent that is present but fails m_6084_ removes the segment at once. A missing parent
        // gets a grace period first.
        if (parent == null || !parent.m_6084_()) {
            // Wait a second after loading for the parent to appear before giving up on it.
            if (this.f_19797_ > 20 || parent != null) this.m_146870_();
            return;
        }
        // The rotation is 0 when the head is not a LivingMultipartHead, so the segment trails
        // straight behind.
        float rotation = this.getHead() instanceof LivingMultipartHead head ? head.getPartRotation(this.getBodyIndex()) : 0.0F;
        float yaw = parent.m_146908_() + rotation;
        // The centre-to-centre gap makes the two boxes just touch: widths 2 and 1 give 1.5.
        double distance = (parent.m_20205_() + this.m_20205_()) / 2.0;
        double radians = Math.toRadians(yaw);
        // At yaw 0 the offset is (0, 0, -distance); at yaw 90 it is (distance, 0, 0).
        Vec3 offset = new Vec3(Math.sin(radians), 0.0, -Math.cos(radians)).m_82490_(distance);
        // Y is copied from the parent, so segments stay level with it whatever the ground does.
        this.m_6034_(parent.m_20185_() + offset.f_82479_, parent.m_20186_(), parent.m_20189_() + offset.f_82481_);
        this.m_146922_(yaw);
        this.f_20883_ = yaw;
        // The parent's motion is copied as well as its position.
        this.m_20256_(parent.m_20184_());
    }
}
