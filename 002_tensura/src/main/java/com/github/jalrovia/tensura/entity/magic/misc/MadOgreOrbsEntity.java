/*
 * A mob that rides its owner and holds up to six flame-orb charges, which shootOrbs fires one at a
 * time as FlameOrbProjectile entities owned by that owner. On each server tick getLivingOwner
 * checks that the entity still rides an owner who has the Mad Ogre effect, and the entity discards
 * itself as soon as that check returns null. Charges come back one every 100 ticks, up to 6. The
 * projectile stats are plain fields copied onto each shot and saved to NBT. Ownership uses a UUID
 * plus a cached entity, resolved on the server and sent to the client as the spawn packet's data.
 */
package com.github.jalrovia.tensura.entity.magic.misc;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.entity.magic.skill.FlameOrbProjectile;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class MadOgreOrbsEntity extends Mob implements IAnimatable {
    /**
     * Current charge count, synced and saved. It starts at 6 and shootOrbs decrements it.
     */
    private static final EntityDataAccessor<Integer> SPHERES_NUMBERS = SynchedEntityData.m_135353_(MadOgreOrbsEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SHOOT_COOLDOWN = SynchedEntityData.m_135353_(MadOgreOrbsEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Size scale derived from the owner's height in setOwner; it defaults to 1.
     */
    private static final EntityDataAccessor<Float> INIT_SIZE = SynchedEntityData.m_135353_(MadOgreOrbsEntity.class, EntityDataSerializers.f_135029_);
    /**
     * These stats are plain fields, not synced data, so only the side that set them or loaded them
     * from NBT knows their values.
     */
    protected float speed = 0.0f, damage = 0.0f, explosionRadius = 0.0f, knockForce = 0.0f;
    protected int burnTicks = 0;
    protected double mpCost = 0;
    protected ManasSkillInstance skill = null;
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    public MadOgreOrbsEntity(EntityType<? extends MadOgreOrbsEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_19794_ = true;
    }

    public MadOgreOrbsEntity(Level pLevel, @Nullable LivingEntity pOwner) {
        this(TensuraEntityTypes.MAD_OGRE_ORBS.get(), pLevel);
        this.f_19794_ = true;
        this.setOwner(pOwner);
    }

    public static AttributeSupplier setAttributes() {
        // Only max health is set, to 1, on top of the default mob attributes.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 1).m_22265_();
    }

    @Override
    protected MovementEmission m_142319_() {
        return MovementEmission.NONE;
    }

    @Override
    public boolean m_6087_() {
        return !this.m_213877_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Charge regeneration and self-removal run on the server only.
        if (!this.m_9236_().m_5776_()) {
            LivingEntity owner = this.getLivingOwner();
            // Refills one charge at tick counts that are multiples of 100 while below 6, e.g. 3
            // charges at tick 1200 become 4.
            if (this.f_19797_ % 100 == 0 && this.getSpheres() < 6) {
                this.setSpheres(this.getSpheres() + 1);
            }
            // Removes the entity whenever getLivingOwner returns null, so dismounting, losing the
            // effect or reaching the 12000-tick mark ends it.
            if (owner == null) {
                this.m_146870_();
            }
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        LivingEntity owner = this.getLivingOwner();
        if (owner != null && owner.m_6084_()) {
            // Yaw is the absolute value of -90 minus the owner's yaw: an owner yaw of 0 gives 90,
            // and an owner yaw of 90 gives 180.
            this.m_146922_(Math.abs(0 - 90f - owner.m_146908_()));
            // Previous, body and head yaw are copied from the new yaw so the model snaps to it
            // instead of interpolating from an older angle.
            this.f_19859_ = this.m_146908_();
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = this.m_146908_();
            this.f_20885_ = this.f_20883_;
        }
    }

    /**
     * Gets the owner this sphere is riding, as long as it has the Mad Ogre effect.
     * Returns null every 12000 ticks, so the sphere is removed then.
     */
    private LivingEntity getLivingOwner() {
        // The tickCount > 0 check keeps tick 0 from matching, since 0 % 12000 is also 0.
        if (this.f_19797_ > 0 && this.f_19797_ % (6000 * 2) == 0) {
            return null;
        }
        if (this.getOwner() instanceof LivingEntity owner) {
            // Owning the entity is not enough; it must currently be mounted on the owner.
            if (this.m_20202_() != owner) {
                return null;
            }
            if (!owner.m_21023_(TensuraMobEffects.MAD_OGRE.get())) {
                return null;
            }else {
                return owner;
            }
        }
        return null;
    }

    public void shootOrbs(LivingEntity owner) {
        // With no charges left, nothing is fired and no sound plays.
        if (this.getSpheres() <= 0) {
            return;
        }

        this.setSpheres(this.getSpheres() - 1);

        // The projectile's owner is the rider's owner, not this entity, and it gets this entity's
        // speed, damage, radius, burn, knock force, MP cost and skill.
        FlameOrbProjectile orb = new FlameOrbProjectile(this.m_9236_(), owner);
        orb.m_20242_(true);
        orb.setSpeed(this.m_6113_());
        orb.setDamage(this.getDamage());
        orb.setExplosionRadius(this.getExplosionRadius());
        orb.setBurnTicks(this.getBurnTicks());
        orb.setKnockForce(this.getKnockForce());
        orb.setMpCost(this.getMpCost());
        orb.setSkill(this.getSkill());
        orb.setPosAndShoot(owner);
        // The LEFT offset uses the count after the decrement: starting from 6, shots leaving 5, 2
        // and 0 use LEFT, and shots leaving 4, 3 and 1 keep the default from setPosAndShoot.
        if (this.getSpheres() == 0 || this.getSpheres() == 2 || this.getSpheres() == 5) {
            orb.setPosDirection(owner, TensuraProjectile.PositionDirection.LEFT);
        }

        this.m_9236_().m_7967_(orb);

        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11705_, SoundSource.PLAYERS, 0.5F, 0.5F);

    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Immune to every damage source except the out-of-world one, and to all damage once
        // removed.
        return this.m_213877_() || source != DamageSource.f_19317_;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SPHERES_NUMBERS, 6);
        this.f_19804_.m_135372_(SHOOT_COOLDOWN, 0);
        this.f_19804_.m_135372_(INIT_SIZE, 1F);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128350_("Speed", this.m_6113_());
        pCompound.m_128350_("Damage", this.getDamage());
        pCompound.m_128350_("ExplosionRadius", this.getExplosionRadius());
        pCompound.m_128405_("BurnTicks", this.getBurnTicks());
        pCompound.m_128350_("KnockBack", this.getKnockForce());
        pCompound.m_128347_("MPCost", this.getMpCost());
        // Cooldown and charge count are stored as shorts and read back with the short getter
        // below.
        pCompound.m_128376_("Cooldown", (short) this.getShootCooldown());
        pCompound.m_128376_("Spheres", (short) this.getSpheres());
        pCompound.m_128350_("Size", this.getInitSize());
        if (this.ownerUUID != null) {
            pCompound.m_128362_("Owner", this.ownerUUID);
        }
        // The skill is written as a nested compound only when one is set.
        if (this.skill != null) {
            pCompound.m_128365_("skill", this.skill.toNBT());
        }
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.m_7910_(pCompound.m_128457_("Speed"));
        this.setDamage(pCompound.m_128457_("Damage"));
        this.setExplosionRadius(pCompound.m_128457_("ExplosionRadius"));
        this.setBurnTicks(pCompound.m_128451_("BurnTicks"));
        this.setKnockForce(pCompound.m_128457_("KnockBack"));
        this.setMpCost(pCompound.m_128459_("MPCost"));
        this.setShootCooldown(pCompound.m_128448_("Cooldown"));
        this.setSpheres(pCompound.m_128448_("Spheres"));
        this.setInitSize(pCompound.m_128457_("Size"));
        if (pCompound.m_128403_("Owner")) {
            this.ownerUUID = pCompound.m_128342_("Owner");
        }
        if (pCompound.m_128441_("skill")) {
            Tag skillTag = pCompound.m_128423_("skill");
            // The skill is restored only if the stored tag really is a compound; otherwise the
            // field keeps its current value.
            if (skillTag instanceof CompoundTag) {
                this.skill = ManasSkillInstance.fromNBT((CompoundTag) skillTag);
            }
        }
    }

    public void setSpheres(int pLife) {
        this.f_19804_.m_135381_(SPHERES_NUMBERS, pLife);
    }

    public int getSpheres() {
        return this.f_19804_.m_135370_(SPHERES_NUMBERS);
    }

    public void setShootCooldown(int cooldown) {
        this.f_19804_.m_135381_(SHOOT_COOLDOWN, cooldown);
    }

    public int getShootCooldown() {
        return this.f_19804_.m_135370_(SHOOT_COOLDOWN);
    }

    public void setInitSize(float size) {
        this.f_19804_.m_135381_(INIT_SIZE, size);
    }

    public float getInitSize() {
        return this.f_19804_.m_135370_(INIT_SIZE);
    }

    public void setOwner(@Nullable Entity pOwner) {
        if (pOwner != null) {
            this.ownerUUID = pOwner.m_20148_();
            this.cachedOwner = pOwner;
            // The size is set only when the owner is standing, as its height divided by 3.2, e.g.
            // 1.8 gives 0.5625; in other poses the earlier size stays.
            if (pOwner.m_20089_().equals(Pose.STANDING)) this.setInitSize(pOwner.m_20206_() / 3.2f);
        }
    }

    @Nullable
    public Entity getOwner() {
        // Same lookup rule as in the landmine: the cache is used while not removed, the server
        // re-resolves by UUID, and the client relies on the spawn packet.
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        } else {
            if (this.ownerUUID != null) {
                if (this.f_19853_ instanceof ServerLevel) {
                    this.cachedOwner = ((ServerLevel) this.f_19853_).m_8791_(this.ownerUUID);
                    return this.cachedOwner;
                }
            }

            return null;
        }
    }

    protected boolean ownedBy(Entity pEntity) {
        return pEntity.m_20148_().equals(this.ownerUUID);
    }

    public Packet<?> m_5654_() {
        Entity entity = this.getOwner();
        // The owner's network id travels as spawn data, or 0 when there is none.
        return new ClientboundAddEntityPacket(this, entity == null ? 0 : entity.m_19879_());
    }

    public void m_141965_(ClientboundAddEntityPacket pPacket) {
        super.m_141965_(pPacket);
        // The client can only learn the owner here, because getOwner resolves UUIDs only in a
        // ServerLevel. setOwner also recomputes the size from the owner's pose.
        Entity entity = this.f_19853_.m_6815_(pPacket.m_131509_());
        if (entity != null) {
            this.setOwner(entity);
        }

    }


    /**
     * GeckoLib animation state for this entity, returned by getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    @Override
    public void registerControllers(AnimationData data) {

    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public float m_6113_() {return speed;}
    @Override
    public void m_7910_(float speed) {this.speed = speed;}
    public float getDamage() {return damage;}
    public void setDamage(float damage) {this.damage = damage;}
    public float getExplosionRadius() {return explosionRadius;}
    public void setExplosionRadius(float explosionRadius) {this.explosionRadius = explosionRadius;}
    public float getKnockForce() {return knockForce;}
    public void setKnockForce(float knockForce) {this.knockForce = knockForce;}
    public int getBurnTicks() {return burnTicks;}
    public void setBurnTicks(int burnTicks) {this.burnTicks = burnTicks;}
    public double getMpCost() {return mpCost;}
    public void setMpCost(double mpCost) {this.mpCost = mpCost;}
    public ManasSkillInstance getSkill() {return skill;}
    public void setSkill(ManasSkillInstance skill) {this.skill = skill;}
}
