/*
 * An earth pillar spike that carries a synced block state and its own health, so players can break
 * it by hitting it. Setting the block state resets health from that block, which is why loading
 * restores the block first and health second. While extending, SpikeEntity's tick pushes entities
 * upward through the shouldPushUp hook and sends living ones to applyEffect for damage. Incoming
 * hits go through m_6469_, which lowers health and plays hit feedback, then calls onBreak once
 * health reaches zero or below.
 */
package com.github.jalrovia.tensura.entity.magic.spike;

import com.github.jalrovia.tensura.ability.skill.unique.AntiSkill;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.Optional;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class PillarEntity extends SpikeEntity {
    /**
     * Wrapped in an Optional so the synced value can be empty. Every reader checks isPresent
     * before using the state.
     */
    private static final EntityDataAccessor<Optional<BlockState>> STATE = SynchedEntityData.m_135353_(PillarEntity.class, EntityDataSerializers.f_135034_);
    private static final EntityDataAccessor<Float> HEALTH = SynchedEntityData.m_135353_(PillarEntity.class, EntityDataSerializers.f_135029_);

    public PillarEntity(EntityType<? extends PillarEntity> entityType, Level level) {
        super(entityType, level);
    }

    public PillarEntity(Level level, LivingEntity owner) {
        this(TensuraEntityTypes.EARTH_PILLAR.get(), level);
        this.setOwner(owner);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(HEALTH, 5F);
        // These defaults are registered directly rather than through setBlockState, so the
        // starting health stays 5 instead of being derived from the block.
        this.f_19804_.m_135372_(STATE, Optional.of(Blocks.f_50493_.m_49966_()));
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // setBlockState resets the health, so the saved health is applied afterwards
        this.setBlockState(NbtUtils.m_129241_(compound.m_128469_("BlockState")));
        this.setHealth(compound.m_128457_("Health"));
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128350_("Health", this.getHealth());
        // The block state is written only when present. A missing state is therefore absent from
        // the tag on the next load.
        if (this.getBlockState().isPresent()) compound.m_128365_("BlockState", NbtUtils.m_129202_(this.getBlockState().get()));
    }

    public void setBlockState(BlockState state) {
        this.f_19804_.m_135381_(STATE, Optional.of(state));
        // Health scales with the block. For example, a block whose m_155943_ gives 0.5 yields 50
        // health.
        this.setHealth(state.m_60734_().m_155943_() * 100F);
    }

    public Optional<BlockState> getBlockState() {
        return this.f_19804_.m_135370_(STATE);
    }

    public void setHealth(float health) {
        this.f_19804_.m_135381_(HEALTH, health);
    }

    public float getHealth() {
        return this.f_19804_.m_135370_(HEALTH);
    }

    @Override
    public boolean shouldPushUp() {
        return true;
    }

    @Override
    public void applyEffect(LivingEntity target) {
        // Unlike the earth spike, no velocity is added here, because the push-up loop in
        // SpikeEntity's tick already moves targets.
        if (this.getTickCount() > this.getExtendingTick()) return;
        DamageSource damageSource = TensuraDamageSources.indirectElementalAttack("tensura.earth_attack", this, this.getOwner(), true);
        target.m_6469_(damageSource, this.getDamage());
    }

    @Override
    public void onBreak() {
        if (this.getBlockState().isPresent()) {
            BlockState state = this.getBlockState().get();
            ParticleOptions particle = new BlockParticleOption(ParticleTypes.f_123794_, state);
            TensuraParticleHelper.addServerParticlesAroundSelf(this, particle);
            TensuraParticleHelper.addServerParticlesAroundSelf(this, particle);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), state.m_60734_().m_49962_(state).m_56775_(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        // The pillar is removed even when no block state is present, just without particles or
        // sound.
        this.m_146870_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Sources for which m_6673_ holds are rejected without touching health.
        if (this.m_6673_(source)) return false;
        // Health changes only on the server and only while m_213877_ is false. In every case past
        // the m_6673_ check the method still returns true.
        if (!this.f_19853_.m_5776_() && !this.m_213877_()) {
            if (source.m_7640_() instanceof LivingEntity attacker) {
                // Anti Skill breaks the pillar in one hit, pickaxes deal double damage
                if (((AntiSkill) UniqueSkills.ANTI_SKILL.get()).isInSlot(attacker)) amount = getHealth();
                else if (attacker.m_21205_().m_41720_() instanceof PickaxeItem) {
                    amount *= 2;
                }
            }
            // Health may go negative. For example, 5 health hit for 3 by a pickaxe holder loses 6
            // and ends at -1, which triggers onBreak. Anti Skill sets amount to the current
            // health, landing exactly on 0, which also breaks it.
            this.setHealth(getHealth() - amount);
            this.m_5834_();
            this.m_146852_(GameEvent.f_223706_, source.m_7639_());
            if (this.getHealth() <= 0F) {
                this.onBreak();
            }
            else if (this.getBlockState().isPresent()) {
                BlockState state = this.getBlockState().get();
                TensuraParticleHelper.addServerParticlesAroundSelf(this, new BlockParticleOption(ParticleTypes.f_123794_, state));
                this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), state.m_60734_().m_49962_(state).m_56778_(), this.m_5720_(), 2.0F, 1.0F);
            }
        }
        return true;
    }
}
