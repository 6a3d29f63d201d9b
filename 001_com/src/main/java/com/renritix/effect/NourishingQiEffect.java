/*
 * Defines a beneficial status effect that, once per second on the server, restores a share of a
 * player's maximum health, magicules and aura, with each share rising with the amplifier. It also
 * plays a sound with particles now and then. shouldApplyEffectTickThisTick gates the work by
 * remaining duration, and applyEffectTick does the restoring through EnergyHelper.
 */
package com.renritix.effect;

import io.github.jalrovia.tensura.util.EnergyHelper;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * 存养之气效果
 * 持续恢复生命、魔素和灵气
 */
public class NourishingQiEffect extends MobEffect {

    // 每秒魔素恢复百分比
    private static final double MAGICULE_PERCENT = 0.03;
    // 每秒灵气恢复百分比
    private static final double AURA_PERCENT = 0.03;
    // 每秒生命恢复百分比
    private static final float HEALTH_PERCENT = 0.01f;

    public NourishingQiEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x87CEEB); // 天蓝色
    }

    /**
     * Example: 200 remaining ticks passes and 199 does not, so restoring happens on every 20th
     * remaining tick, counted from the effect's end rather than from when it was applied.
     */
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // 每20刻执行一次（每秒）
        return duration % 20 == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        // 只对玩家生效
        if (livingEntity instanceof Player player && !player.level().isClientSide) {
            // 恢复生命值
            float maxHealth = player.getMaxHealth();
            // Each amplifier level adds 0.2 percentage points, so a 20-health player at amplifier
            // 1 heals 20 × 0.012 = 0.24 per run.
            float healAmount = maxHealth * (HEALTH_PERCENT + amplifier * 0.002f);
            player.heal(healAmount);
            
            // 恢复魔素
            double maxMagicule = EnergyHelper.getMaxMagicule(player);
            // Magicule gain is 3% plus 0.3 points per level, so at amplifier 2 it is 3.6% of the
            // maximum.
            double magiculeAmount = maxMagicule * (MAGICULE_PERCENT + amplifier * 0.003);
            EnergyHelper.gainMagicule(player, magiculeAmount, EnergyHelper.GainType.NORMAL);
            
            // 恢复灵气
            double maxAura = EnergyHelper.getMaxAura(player);
            // Aura gain is skipped when the player has no aura capacity.
            if (maxAura > 0) {
                double auraAmount = maxAura * (AURA_PERCENT + amplifier * 0.003);
                EnergyHelper.gainAura(player, auraAmount, EnergyHelper.GainType.NORMAL);
            }
            
            // 播放治疗音效
            if (player.tickCount % 40 == 0) { // 每2秒播放一次
                // This plays only on runs where the player's own tickCount is also a multiple of
                // 40, so whether it plays depends on how that counter lines up with the remaining
                // duration.
                player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                        SoundEvents.BOTTLE_FILL_DRAGONBREATH, SoundSource.PLAYERS, 0.3F, 1.0F);
                
                // 粒子效果
                if (player.level() instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(ParticleTypes.DRAGON_BREATH, 
                            player.getX(), player.getY() + 1.0, player.getZ(), 
                            8, 0.3, 0.3, 0.3, 0.05);
                }
            }
        }
        
        // Returning true keeps the effect active, also for non-players and on the client, where
        // nothing is done.
        return true;
    }

    @Override
    public String getDescriptionId() {
        // Returns a fixed translation key instead of one derived from the registry name.
        return "effect.renritix.nourishing";
    }
}
