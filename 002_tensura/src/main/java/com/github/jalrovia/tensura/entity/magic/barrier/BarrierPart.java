package com.github.jalrovia.tensura.entity.magic.barrier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.entity.PartEntity;

/**
 * The solid body of a barrier: what walls, climbers and attackers run into. Hits on it are hits on
 * the barrier; it saves nothing of its own.
 */
public class BarrierPart extends PartEntity<BarrierEntity> {
    /**
     * The owning barrier; damage taken by this part is passed on to it.
     */
    public final BarrierEntity barrier;
    public final String id;
    private EntityDimensions size;

    /**
     * The size is set before m_6210_ so the refresh reads these dimensions through m_6972_.
     */
    public BarrierPart(BarrierEntity barrier, String name, float width, float height) {
        super(barrier);
        this.barrier = barrier;
        this.id = name;
        this.size = EntityDimensions.m_20395_(width, height);
        this.m_6210_();
    }

    /**
     * Changes to the box only take effect through the m_6210_ call that follows.
     */
    public void setSize(float width, float height) {
        this.size = EntityDimensions.m_20395_(width, height);
        this.m_6210_();
    }

    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag compoundTag) {
    }

    protected void m_7380_(CompoundTag compoundTag) {
    }

    public boolean m_6087_() {
        return true;
    }

    /**
     * Returns false for sources that m_6673_ rejects; otherwise the barrier decides whether the
     * hit counts.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        return !this.m_6673_(source) && this.barrier.m_6469_(source, amount);
    }

    /**
     * The part and its barrier count as the same entity.
     */
    public boolean m_7306_(Entity entity) {
        return this == entity || this.barrier == entity;
    }

    public EntityDimensions m_6972_(Pose pose) {
        return this.size;
    }

    public boolean m_142391_() {
        return false;
    }

    /**
     * Sends a small burst of the particle from around the part to the players watching.
     */
    public void addServerParticlesAroundSelf(ParticleOptions particle, double spread) {
        if (!(this.f_19853_ instanceof ServerLevel serverLevel)) return;
        // Five particles at half the part's height, e.g. 2 blocks up for a 4-tall part, spread
        // equally on all three axes.
        serverLevel.m_8767_(particle, this.m_20185_(), this.m_20186_() + this.m_20206_() / 2.0, this.m_20189_(), 5, spread, spread, spread, 0.1);
    }
}
