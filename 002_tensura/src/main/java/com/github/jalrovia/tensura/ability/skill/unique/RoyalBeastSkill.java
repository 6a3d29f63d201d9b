/*
 * A unique skill whose press grants a timed beast transformation effect at amplifier 1 and tops up
 * a player's magicule and aura, or ends the transformation if one is already active. canTick
 * recognises the skill's own transformation by amplifier 1, and canIgnoreCoolDown and onToggleOff
 * reuse that test. While it holds, onTick counts calls in the instance tag and grants mastery on
 * every sixth. Mastery doubles the transformation's length, and magic interference at amplifier 1
 * or higher blocks any use.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;

public class RoyalBeastSkill extends Skill {
    public RoyalBeastSkill() {
        super(SkillType.UNIQUE);
    }

    @Override
    public double getObtainingEpCost() {
        return 20000;
    }

    @Override
    public double magiculeCost(LivingEntity livingEntity, ManasSkillInstance manasSkillInstance) {
        return 0;
    }

    /**
     * Returns true under the same condition as canTick, that is, while this skill's transformation
     * is active.
     */
    @Override
    public boolean canIgnoreCoolDown(ManasSkillInstance instance, LivingEntity entity) {
        return this.canTick(instance, entity);
    }

    /**
     * Only a transformation at amplifier exactly 1, the level onPressed applies, counts. One at
     * any other level leaves this false.
     */
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        MobEffectInstance ogre = entity.m_21124_(TensuraMobEffects.BEAST_TRANSFORMATION.get());
        return (ogre != null && ogre.m_19564_() == 1);
    }

    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        // activatedTimes persists in the instance tag and is never reset here. A mastery point is
        // given when the count before incrementing is a multiple of 6, for example on counts 0, 6
        // and 12.
        CompoundTag tag = instance.getOrCreateTag();
        int time = tag.m_128451_("activatedTimes");
        if (time % 6 == 0)
            this.addMasteryPoint(instance, entity);
        tag.m_128405_("activatedTimes", time + 1);
    }

    /**
     * Removes the transformation only when it is this skill's amplifier-1 one, leaving other
     * levels in place.
     */
    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        if (this.canTick(instance, entity))
            entity.m_21195_(TensuraMobEffects.BEAST_TRANSFORMATION.get());
    }

    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        MobEffectInstance effectInstance = entity.m_21124_(TensuraMobEffects.MAGIC_INTERFERENCE.get());
        // Magic interference at amplifier 0 does not block. At 1 or more, the red message is sent
        // and the press stops before any cost or cooldown.
        if (effectInstance != null && effectInstance.m_19564_() >= 1) {
            if (entity instanceof Player player)
                player.m_5661_(Component.m_237115_("tensura.skill.magic_interference").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
            return;
        }

        // A transformation at any level counts as active here, so a press while one is present
        // removes it instead of starting a new one.
        if (!entity.m_21023_(TensuraMobEffects.BEAST_TRANSFORMATION.get())) {
            if (SkillHelper.outOfMagicule(entity, instance)) return;

            // A 1200-tick cooldown is set before the effect is applied.
            instance.setCoolDown(1200);
            entity.m_21153_(entity.m_21233_());
            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_215769_, SoundSource.PLAYERS, 1.0F, 1.0F);
            // The duration is 7200 ticks when mastered and 3600 otherwise, at amplifier 1 so that
            // canTick recognises it.
            entity.m_7292_(new MobEffectInstance(TensuraMobEffects.BEAST_TRANSFORMATION.get(), this.isMastered(instance, entity) ? 7200 : 3600, 1, false, false, false));

            if (entity instanceof Player player) {
                TensuraPlayerCapability.getFrom(player).ifPresent(capability -> {
                    boolean shouldSync = false;
                    double maxMagicule = entity.m_21133_((Attribute) TensuraAttributeRegistry.MAX_MAGICULE.get());
                    // Math.max only ever raises the value. With a max of 1000, a current 400
                    // becomes 1000 while 1200 stays 1200, yet any mismatch still marks the player
                    // for sync.
                    if (capability.getMagicule() != maxMagicule) {
                        capability.setMagicule(Math.max(maxMagicule, capability.getMagicule()));
                        shouldSync = true;
                    }

                    double maxAura = entity.m_21133_((Attribute)TensuraAttributeRegistry.MAX_AURA.get());
                    if (capability.getAura() != maxAura) {
                        capability.setAura(Math.max(maxAura, capability.getAura()));
                        shouldSync = true;
                    }
                    // One sync covers both values and is skipped when neither one differed.
                    if (shouldSync) TensuraPlayerCapability.sync(player);
                });
            }

            TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.f_123812_);
            TensuraParticleHelper.spawnServerParticles(entity.f_19853_, TensuraParticles.LIGHTNING_SPARK.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 55, 0.08, 0.08, 0.08, 0.5, true);
            TensuraParticleHelper.spawnServerParticles(entity.f_19853_, TensuraParticles.YELLOW_LIGHTNING_SPARK.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 55, 0.08, 0.08, 0.08, 0.5, true);
        } else {
            // Removes the transformation at whatever level it has, unlike onToggleOff.
            entity.m_21195_(TensuraMobEffects.BEAST_TRANSFORMATION.get());
            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12318_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }
}
