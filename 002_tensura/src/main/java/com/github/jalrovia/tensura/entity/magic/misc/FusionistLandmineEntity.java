/*
 * A placed landmine that explodes when a non-allied entity pushes into it, hits it or interacts
 * with it, and that its owner can remove by hitting or using it, which discards it and plays a
 * sound at the owner. The owner is kept as a UUID plus a cached entity: getOwner resolves the UUID
 * only on the server, so the client learns the owner from the spawn packet's data field, written
 * in m_5654_ and read back in m_141965_. Each of the three contact paths asks targetNotAlly first
 * and then calls trigger, which explodes at the toucher's centre and discards the mine. The
 * explosion radius is synced entity data, defaulting to 2 and saved as a short.
 */
package com.github.jalrovia.tensura.entity.magic.misc;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.event.SkillGriefEvent;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

public class FusionistLandmineEntity extends Entity {
    /**
     * Synced so the client sees the same radius; m_8097_ registers it with a starting value of 2.
     */
    private static final EntityDataAccessor<Integer> DATA_EXPLOSION_RADIUS = SynchedEntityData.m_135353_(FusionistLandmineEntity.class, EntityDataSerializers.f_135028_);
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    public FusionistLandmineEntity(EntityType<? extends FusionistLandmineEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Setting the no-physics flag keeps the mine from colliding with blocks, so it stays where
        // it was placed.
        this.f_19794_ = true;
    }

    public FusionistLandmineEntity(Level pLevel, double pX, double pY, double pZ, @Nullable LivingEntity pOwner) {
        this(TensuraEntityTypes.LANDMINE.get(), pLevel);
        this.m_6034_(pX, pY, pZ);
        this.setOwner(pOwner);
        this.f_19794_ = true;
    }

    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_EXPLOSION_RADIUS, 2);
    }

    protected MovementEmission m_142319_() {
        return MovementEmission.NONE;
    }

    /**
     * Pickable only until removed, so players can aim at the mine and reach m_6469_ and m_6096_.
     */
    public boolean m_6087_() {
        return !this.m_213877_();
    }

    /**
     * Returning true lets colliding living entities push the mine, and that push is what calls
     * m_7334_ and can set it off.
     */
    public boolean m_6094_() {
        return true;
    }

    /**
     * Particles are sent only to the owner and only when the owner is a server player, so on the
     * server nobody else sees the mine. The height fraction is 1.5 times a random value in [0, 1)
     * minus 0.5, so it spans -0.5 to 1.0 of the mine's height.
     */
    public void m_8119_() {
        if (this.m_8119_owner() instanceof ServerPlayer serverPlayer) {
            double xSpeed = this.f_19796_.m_188583_() * 0.02D;
            double ySpeed = this.f_19796_.m_188583_() * 0.02D;
            double zSpeed = this.f_19796_.m_188583_() * 0.02D;
            TensuraParticleHelper.spawnParticlesToOnePLayer(serverPlayer, DustParticleOptions.f_123656_, this.m_20208_(0.5D), this.m_20227_(1.5D * this.f_19796_.m_188500_() - 0.5D), this.m_20262_(0.5D), 0, xSpeed, ySpeed, zSpeed, 1.0, false);
        }
    }

    private Entity m_8119_owner() {
        return this.getOwner();
    }

    public void m_7334_(Entity pEntity) {
        if (this.targetNotAlly(pEntity)) {
            // The blast is centred on the pusher, not the mine: its feet Y plus half its
            // bounding-box height, e.g. a 1.8-tall entity at Y 64 gives 64.9.
            this.trigger(pEntity.m_20185_(), pEntity.m_20186_() + (double) (pEntity.m_20206_() / 2.0F), pEntity.m_20189_());
        }

    }

    /**
     * The mine never takes damage because this always returns false; only the attacking entity
     * matters, so damage with no source entity does nothing.
     */
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        Entity pEntity = pSource.m_7639_();
        if (pEntity != null) {
            if (this.targetNotAlly(pEntity)) {
                this.trigger(pEntity.m_20185_(), pEntity.m_20186_() + (double) (pEntity.m_20206_() / 2.0F), pEntity.m_20189_());
            } else if (this.getOwner() instanceof Player player && pEntity == player) {
                this.m_146870_();
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11937_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }

        return false;
    }

    /**
     * Reports SUCCESS in every case, including when the player is an ally who is not the owner and
     * nothing happens.
     */
    public InteractionResult m_6096_(Player player, InteractionHand pHand) {
        if (this.targetNotAlly(player)) {
            this.trigger(player.m_20185_(), player.m_20186_() + (double) (player.m_20206_() / 2.0F), player.m_20189_());
        } else if (this.getOwner() == player) {
            this.m_146870_();
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11937_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * With no resolvable owner every entity counts as a target. Otherwise allies of the owner and
     * the owner itself are spared.
     */
    public boolean targetNotAlly(Entity entity) {
        if (this.getOwner() == null) return true;
        if (entity.m_7307_(this.getOwner())) return false;
        return entity != this.getOwner();
    }

    public void trigger(double x, double y, double z) {
        // The skill-grief game rule decides whether the blast breaks blocks; when it is off the
        // explosion still happens but leaves blocks alone.
        Explosion.BlockInteraction interaction = !TensuraGameRules.canSkillGrief(this.f_19853_) ? Explosion.BlockInteraction.NONE : Explosion.BlockInteraction.BREAK;
        SkillGriefEvent.Pre preGrief = new SkillGriefEvent.Pre(this.getOwner(), null, this.m_20183_());
        // A cancelled pre-event skips both explosions and the Post event, but the mine is still
        // discarded below, so cancelling defuses it.
        if (!MinecraftForge.EVENT_BUS.post(preGrief)) {
            this.f_19853_.m_46511_(this.getOwner(), x, y, z, this.getRadius(), interaction);
            this.f_19853_.m_46511_(this.getOwner(), x, y, z, this.getRadius(), interaction);
            MinecraftForge.EVENT_BUS.post(new SkillGriefEvent.Post(this.getOwner(), null, this.m_20183_()));
        }
        this.m_146870_();
    }

    protected void m_7380_(CompoundTag pCompound) {
        // Stored as a short, so a radius outside the short range would not survive a save and
        // load.
        pCompound.m_128376_("Radius", (short)this.getRadius());
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }
    }

    protected void m_7378_(CompoundTag pCompound) {
        this.setRadius(pCompound.m_128448_("Radius"));
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }
    }

    public void setRadius(int pRadius) {
        this.f_19804_.m_135381_(DATA_EXPLOSION_RADIUS, pRadius);
    }

    public int getRadius() {
        return this.f_19804_.m_135370_(DATA_EXPLOSION_RADIUS);
    }

    /**
     * A null owner is ignored and leaves any earlier owner in place.
     */
    public void setOwner(@Nullable Entity pOwner) {
        if (pOwner != null) {
            this.ownerUUID = pOwner.m_20148_();
            this.cachedOwner = pOwner;
        }
    }

    /**
     * Returns the cached owner while it is not removed. Otherwise, on the server only, it looks
     * the UUID up again and caches the result, which may be null. On the client it returns null
     * unless the spawn packet set the cache.
     */
    @Nullable
    public Entity getOwner() {
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        } else {
            if (this.ownerUUID != null) {
                if (this.f_19853_ instanceof ServerLevel) {
                    this.cachedOwner = ((ServerLevel)this.f_19853_).m_8791_(this.ownerUUID);
                    return this.cachedOwner;
                }
            }
            return null;
        }
    }

    /**
     * False when no owner UUID is known, since a UUID never equals null.
     */
    protected boolean ownedBy(Entity pEntity) {
        return pEntity.m_20148_().equals(this.ownerUUID);
    }

    public Packet<?> m_5654_() {
        Entity entity = this.getOwner();
        // The owner's network id goes in the packet's data field, or 0 when there is no owner.
        return new ClientboundAddEntityPacket(this, entity == null ? 0 : entity.m_19879_());
    }

    public void m_141965_(ClientboundAddEntityPacket pPacket) {
        super.m_141965_(pPacket);
        // The client looks up the owner by the id sent in m_5654_, because it cannot resolve the
        // stored UUID itself.
        Entity entity = this.f_19853_.m_6815_(pPacket.m_131509_());
        if (entity != null) {
            this.setOwner(entity);
        }

    }
}
