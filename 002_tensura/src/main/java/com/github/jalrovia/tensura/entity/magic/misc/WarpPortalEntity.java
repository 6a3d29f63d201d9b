/*
 * On each server-side call to m_8119_, moves live living entities that overlap the portal's box to
 * the centre of the destination block. It removes itself once f_19797_ passes 200. In instant mode
 * only the entity whose id equals ownerUUID qualifies; it is fetched by id even when outside the
 * box, and the portal closes after sending anyone. Facing lives in synced data so clients can read
 * it, while owner, destination and instant live only in fields and the saved tag.
 */
package com.github.jalrovia.tensura.entity.magic.misc;

import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * A portal opened by spatial travel, facing one way. What steps into it comes out at the
 * destination; an instant portal sends its owner through at once. It closes after 10 seconds.
 */
public class WarpPortalEntity extends Entity {
    /**
     * Holds a raw Direction ordinal; getFacingDirection wraps it with floorMod so any stored
     * integer still maps to a direction, for example 7 gives values()[1] and -1 gives values()[5].
     */
    private static final EntityDataAccessor<Integer> FACING = SynchedEntityData.m_135353_(WarpPortalEntity.class, EntityDataSerializers.f_135028_);
    @Nullable
    private UUID ownerUUID;
    /**
     * Stays at BlockPos.f_121853_ until setDestination or a loaded tag replaces it, and entities
     * are sent there if neither happens.
     */
    private BlockPos destination = BlockPos.f_121853_;
    private boolean instant = false;

    public WarpPortalEntity(EntityType<? extends WarpPortalEntity> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;
    }

    public WarpPortalEntity(Level level) {
        this(TensuraEntityTypes.WARP_PORTAL.get(), level);
    }

    /**
     * The client's copy, built from the spawn message.
     */
    public WarpPortalEntity(PlayMessages.SpawnEntity spawnEntity, Level level) {
        // The spawn message's contents are not read here; the client copy starts from the
        // registered portal type alone.
        this(level);
    }

    protected void m_8097_() {
        this.f_19804_.m_135372_(FACING, Direction.NORTH.ordinal());
    }

    public Direction getFacingDirection() {
        return Direction.values()[Math.floorMod(this.f_19804_.m_135370_(FACING), Direction.values().length)];
    }

    public void setFacingDirection(Direction direction) {
        this.f_19804_.m_135381_(FACING, direction.ordinal());
    }

    @Nullable
    public UUID getOwnerUUID() {
        return this.ownerUUID;
    }

    public void setOwnerUUID(@Nullable UUID ownerUUID) {
        this.ownerUUID = ownerUUID;
    }

    public BlockPos getDestination() {
        return this.destination;
    }

    public void setDestination(BlockPos destination) {
        this.destination = destination;
    }

    public void setInstant(boolean instant) {
        this.instant = instant;
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.f_19853_.f_46443_) return;
        // Checked before any teleport, so once the age passes 200 the portal is removed without
        // moving anyone on that call.
        if (this.f_19797_ > 200) {
            this.m_146870_();
            return;
        }
        // Without instant mode any live living entity in the box qualifies; with it the id check
        // lets only the owner through.
        List<Entity> list = this.f_19853_.m_6249_(this, this.m_20191_(), (entity) -> entity instanceof LivingEntity && entity.m_6084_()
                && (!this.instant || entity.m_20148_().equals(this.ownerUUID)));
        // Adds the owner found by id in this ServerLevel even when it is not touching the portal;
        // the contains check keeps it from being moved twice.
        if (this.instant && this.ownerUUID != null && this.f_19853_ instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            Entity owner = serverLevel.m_8791_(this.ownerUUID);
            if (owner != null && !list.contains(owner)) list.add(owner);
        }
        for (Entity entity : list) {
            // The +0.5 centres x and z on the destination block, while y is used as is.
            entity.m_6021_(this.destination.m_123341_() + 0.5, this.destination.m_123342_(), this.destination.m_123343_() + 0.5);
        }
        // A normal portal stays open for more travellers until the age limit; an instant one
        // closes right after its first transfer.
        if (this.instant && !list.isEmpty()) this.m_146870_();
    }

    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    protected void m_7380_(CompoundTag tag) {
        if (this.ownerUUID != null) tag.m_128362_("Owner", this.ownerUUID);
        tag.m_128405_("DestX", this.destination.m_123341_());
        tag.m_128405_("DestY", this.destination.m_123342_());
        tag.m_128405_("DestZ", this.destination.m_123343_());
        tag.m_128379_("Instant", this.instant);
        tag.m_128405_("Facing", this.getFacingDirection().ordinal());
    }

    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) this.ownerUUID = tag.m_128342_("Owner");
        this.destination = new BlockPos(tag.m_128451_("DestX"), tag.m_128451_("DestY"), tag.m_128451_("DestZ"));
        this.instant = tag.m_128471_("Instant");
        // The stored ordinal is written back unchecked; getFacingDirection wraps any out-of-range
        // value when it is read.
        this.f_19804_.m_135381_(FACING, tag.m_128451_("Facing"));
    }
}
