/*
 * A spike that damages living targets with an earth elemental attack credited to its owner, but
 * only while it is still extending. Any target the hit actually lands on is also thrown upward.
 * Entities implementing IElementalSpirit are left out of its m_7337_ check. Breaking it spawns two
 * bursts of block particles and plays a sound at its position, and then calls m_146870_.
 */
package com.github.jalrovia.tensura.entity.magic.spike;

import com.github.jalrovia.tensura.api.entity.subclass.IElementalSpirit;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

public class EarthSpikeEntity extends SpikeEntity {
    public EarthSpikeEntity(EntityType<? extends EarthSpikeEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Uses the registered EARTH_SPIKE type, so callers supply only a level and an owner.
     */
    public EarthSpikeEntity(Level level, LivingEntity owner) {
        this(TensuraEntityTypes.EARTH_SPIKE.get(), level);
        this.setOwner(owner);
    }

    @Override
    public boolean m_7337_(@NotNull Entity entity) {
        if (entity instanceof IElementalSpirit) return false;
        return super.m_7337_(entity);
    }

    @Override
    public void applyEffect(LivingEntity target) {
        // The window closes once the tick count passes the extending tick. With the default of 20,
        // a contact at tick 20 still hurts and one at tick 21 does nothing.
        if (this.getTickCount() > this.getExtendingTick()) return;
        DamageSource damageSource = TensuraDamageSources.indirectElementalAttack("tensura.earth_attack", this, this.getOwner(), true);
        // The 1-unit upward velocity is added only when m_6469_ returns true for this hit.
        if (target.m_6469_(damageSource, this.getDamage())) {
            target.m_20256_(target.m_20184_().m_82520_(0, 1, 0));
        }
    }

    @Override
    public void onBreak() {
        ParticleOptions particle = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152537_.m_49966_());
        TensuraParticleHelper.addServerParticlesAroundSelf(this, particle);
        TensuraParticleHelper.addServerParticlesAroundSelf(this, particle);
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_144135_, SoundSource.PLAYERS, 1.0F, 1.0F);
        this.m_146870_();
    }
}
