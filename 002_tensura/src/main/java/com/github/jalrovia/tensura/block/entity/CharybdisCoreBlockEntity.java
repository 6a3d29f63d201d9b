/*
 * Block entity for a core block that collects EP from living entities whose AFTER_CHEAT_DEATH game
 * event reaches it. While the block's MODE is INACTIVE, each such event adds the entity's EP gain
 * to a stored total, capped by a config value. Reaching the cap switches MODE to ACTIVE. The total
 * lives in the EP field, is saved to and loaded from NBT under the "EP" key, and is exposed
 * through getEP and setEP.
 */
package com.github.jalrovia.tensura.block.entity;

import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.block.CharybdisCoreBlock;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;
import com.github.jalrovia.tensura.registry.event.TensuraGameEvents;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SculkSensorPhase;
import net.minecraft.world.level.gameevent.BlockPositionSource;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.GameEventListener;
import net.minecraft.world.level.gameevent.PositionSource;
import net.minecraft.world.phys.Vec3;

public class CharybdisCoreBlockEntity extends BlockEntity implements GameEventListener {
    private final BlockPositionSource blockPosSource;
    /**
     * Stored EP total. It starts at 0, and the event handler never raises it above the config cap,
     * though setEP itself does no clamping.
     */
    private double EP;

    public CharybdisCoreBlockEntity(BlockPos pos, BlockState state) {
        super(TensuraBlockEntities.CHARYBDIS_CORE.get(), pos, state);
        this.blockPosSource = new BlockPositionSource(this.f_58858_);
        this.EP = 0.0;
    }

    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Uses the same "EP" key the load method reads, so changing it on one side loses saved
        // totals.
        tag.m_128347_("EP", this.getEP());
    }

    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.setEP(tag.m_128459_("EP"));
    }

    public boolean m_214054_() {
        return true;
    }

    public PositionSource m_142460_() {
        return this.blockPosSource;
    }

    public int m_142078_() {
        return 16;
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    /**
     * Returns false when m_58901_ is true, when MODE is not INACTIVE, when the event is not
     * AFTER_CHEAT_DEATH, or when the source is not a LivingEntity. With a living source it returns
     * true even if the entity has no EP capability or its EP was already absorbed.
     */
    public boolean m_214068_(ServerLevel worldIn, GameEvent.Message message) {
        if (this.m_58901_()) {
            return false;
        } else {
            BlockPos blockpos = this.f_58858_;
            BlockState state = worldIn.m_8055_(blockpos);
            // In any other phase the core ignores further events, so a filled core stops
            // collecting.
            if (state.m_61143_(CharybdisCoreBlock.MODE) != SculkSensorPhase.INACTIVE) {
                return false;
            }
            GameEvent.Context context = message.m_223744_();
            if (message.m_223740_() == TensuraGameEvents.AFTER_CHEAT_DEATH.get()) {
                Entity sourceEntity = context.f_223711_();
                if (sourceEntity instanceof LivingEntity livingEntity) {
                    TensuraEPCapability.getFrom(livingEntity).ifPresent((ep) -> {
                        // Absorb the EP only once per death
                        if (!ep.isSkipEPDrop()) {
                            // The flag is set before the gain is computed, so a second delivery of
                            // the same event for this entity adds nothing.
                            ep.setSkipEPDrop(true);
                            livingEntity.m_217045_();
                            double getEP = SkillUtils.getEPGain(livingEntity);
                            if (getEP > 0.0) {
                                // The cap is read from config on every event.
                                double max = (Double)TensuraConfig.INSTANCE.blocksConfig.turnActiveCoreEP.get();
                                // Example: stored 80, gain 30, cap 100 gives min(110, 100) = 100,
                                // which then meets the cap check below.
                                this.setEP(Math.min(this.getEP() + getEP, max));
                                this.m_6596_();
                                TensuraParticleHelper.addServerParticlesAroundPos(worldIn.f_46441_, worldIn, Vec3.m_82512_(blockpos), ParticleTypes.f_235898_, 1.0);
                                TensuraParticleHelper.addServerParticlesAroundPos(worldIn.f_46441_, worldIn, Vec3.m_82512_(blockpos), (ParticleOptions)TensuraParticles.SOUL.get(), 1.0);
                                if (this.getEP() >= max) {
                                    // Reaching the cap flips MODE to ACTIVE. The sound pitch is
                                    // 0.6 plus 0.4 times a float from the level's random source.
                                    worldIn.m_46597_(blockpos, (BlockState)state.m_61124_(CharybdisCoreBlock.MODE, SculkSensorPhase.ACTIVE));
                                    worldIn.m_5594_(null, blockpos, SoundEvents.f_12563_, SoundSource.BLOCKS, 2.0F, 0.6F + worldIn.m_213780_().m_188501_() * 0.4F);
                                } else {
                                    // Below the cap the block state is unchanged, so m_7260_ gets
                                    // the same old and new state with flag 3, and a different
                                    // sound plays.
                                    worldIn.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
                                    worldIn.m_5594_(null, blockpos, SoundEvents.f_215734_, SoundSource.BLOCKS, 2.0F, 0.6F + worldIn.m_213780_().m_188501_() * 0.4F);
                                }
                            }

                        }
                    });
                    return true;
                }

                return false;
            }
            return false;
        }
    }

    public double getEP() {
        return this.EP;
    }

    public void setEP(double EP) {
        this.EP = EP;
    }

    /**
     * Returns the same packet as getUpdatePacket, cast to the raw Packet type.
     */
    public Packet m_58483_() {
        return (Packet) this.getUpdatePacket();
    }
}
