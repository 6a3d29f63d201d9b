/*
 * A bouncing core on a countdown. When the count runs out it removes itself, and on the server it
 * explodes and spawns a Charybdis. The position constructor gives it a random hop and a 200-step
 * fuse. Each update adds gravity and drag, hops again when it is on the ground, lowers the fuse
 * stored in synced entity data, and sends particles every tenth step. The fuse is saved and loaded
 * under "Fuse", so a reloaded core carries on its countdown.
 */
package com.github.jalrovia.tensura.entity.projectile;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.entity.CharybdisEntity;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PrimedCharybdisCoreEntity extends Entity {
    /**
     * Holds the fuse in synced entity data. Its default is 80 from the data-definition method, and
     * the position constructor replaces that with 200.
     */
    private static final EntityDataAccessor<Integer> DATA_FUSE_ID;

    public PrimedCharybdisCoreEntity(EntityType<? extends PrimedCharybdisCoreEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_19850_ = true;
    }

    public PrimedCharybdisCoreEntity(Level pLevel, double pX, double pY, double pZ) {
        this((EntityType) TensuraEntityTypes.CHARYBDIS_CORE.get(), pLevel);
        this.m_6034_(pX, pY, pZ);
        this.unstableJump();
        this.setFuse(200);
        this.f_19854_ = pX;
        this.f_19855_ = pY;
        this.f_19856_ = pZ;
    }

    private void unstableJump() {
        // The angle is uniform over a full turn, so horizontal speed is always 0.1 and vertical
        // speed is 0.3. For example, a random value of 0.25 gives an angle of π/2, an x velocity
        // of -0.1 and a z velocity near 0.
        double angle = (double)this.f_19853_.f_46441_.m_188500_() * 3.141592653589793 * (double)2.0F;
        this.m_20334_(-Math.sin(angle) * 0.1, (double)0.3F, -Math.cos(angle) * 0.1);
    }

    public void m_8119_() {
        if (!this.m_20068_()) {
            // Subtracts 0.04 of downward speed each step, unless m_20068_ returns true.
            this.m_20256_(this.m_20184_().m_82520_((double)0.0F, -0.04, (double)0.0F));
        }

        this.m_6478_(MoverType.SELF, this.m_20184_());
        // Damps all velocity by 2% per step, after the move.
        this.m_20256_(this.m_20184_().m_82490_(0.98));
        if (this.m_20096_()) {
            this.unstableJump();
        }

        // From a fuse of 200, the first step leaves 199, so the explosion happens on the 200th
        // step.
        int fuse = this.getFuse() - 1;
        this.setFuse(fuse);
        if (fuse <= 0) {
            this.m_146870_();
            // The client also removes its copy, but only the non-client side explodes, because
            // explode casts the level to ServerLevel.
            if (!this.f_19853_.f_46443_) {
                this.explode();
            }
        } else {
            this.m_20073_();
            // Particles only appear when the remaining fuse is a multiple of 10, such as 190 or
            // 180.
            if (fuse % 10 != 0) {
                return;
            }

            TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_235898_);
            TensuraParticleHelper.addServerParticlesAroundSelf(this, (ParticleOptions)TensuraParticles.SOUL.get());
        }

    }

    protected void explode() {
        // Power 10 at slightly above the base height. Blocks are destroyed only when the game-rule
        // flag is true; otherwise the blast leaves blocks alone.
        this.f_19853_.m_46511_(this, this.m_20185_(), this.m_20227_((double)0.0625F), this.m_20189_(), 10.0F, this.f_19853_.m_46469_().m_46207_(GameRules.f_46132_) ? Explosion.BlockInteraction.DESTROY : Explosion.BlockInteraction.NONE);
        // Places the new Charybdis one block above the core.
        Vec3 spawnPos = this.m_20182_().m_82520_((double)0.0F, (double)1.0F, (double)0.0F);
        CharybdisEntity charybdis = new CharybdisEntity((EntityType)TensuraEntityTypes.CHARYBDIS.get(), this.f_19853_);
        charybdis.setSize(1.0F);
        charybdis.m_20219_(spawnPos);
        charybdis.m_6518_((ServerLevel)this.f_19853_, this.f_19853_.m_6436_(this.m_20183_()), MobSpawnType.EVENT, null, null);
        this.f_19853_.m_7967_(charybdis);
        TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123812_, (double)4.0F);
        TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123796_, (double)4.0F);
        TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123747_, (double)4.0F);
        TensuraParticleHelper.addServerParticlesAroundSelf(this, ParticleTypes.f_123747_, (double)3.0F);
        TensuraParticleHelper.addServerParticlesAroundSelf(this, (ParticleOptions)TensuraParticles.SOLAR_FLASH.get(), (double)3.0F);
    }

    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_FUSE_ID, 80);
    }

    protected void m_7380_(CompoundTag pCompound) {
        // Saved as a short, so a fuse above 32767 would not round-trip.
        pCompound.m_128376_("Fuse", (short)this.getFuse());
    }

    protected void m_7378_(CompoundTag pCompound) {
        this.setFuse(pCompound.m_128448_("Fuse"));
    }

    protected float m_6380_(Pose pPose, EntityDimensions pSize) {
        // Fixed eye height, whatever the pose or size.
        return 0.15F;
    }

    public void setFuse(int pLife) {
        this.f_19804_.m_135381_(DATA_FUSE_ID, pLife);
    }

    public int getFuse() {
        return (Integer)this.f_19804_.m_135370_(DATA_FUSE_ID);
    }

    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    protected MovementEmission m_142319_() {
        return MovementEmission.NONE;
    }

    public boolean m_6087_() {
        // Returns true only while the entity has not been removed.
        return !this.m_213877_();
    }

    static {
        DATA_FUSE_ID = SynchedEntityData.m_135353_(PrimedCharybdisCoreEntity.class, EntityDataSerializers.f_135028_);
    }
}
