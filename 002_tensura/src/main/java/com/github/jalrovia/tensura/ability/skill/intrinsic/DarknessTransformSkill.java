/*
 * Implements an intrinsic skill that, while held, halves an attribute of the user, charges
 * magicules, plays sound and particles, and hits nearby living entities with a brief effect and
 * light dark-element damage. Learning the skill also teaches the user every registered darkness
 * spiritual magic whose level id is 2 or lower. Mastering it unlocks a further darkness
 * transformation skill, but only if the user's EP is at least 400,000. The held logic runs each
 * tick, and its magicule checks and mastery gains are spaced by tick count.
 */
package com.github.jalrovia.tensura.ability.skill.intrinsic;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.manascore.api.skills.event.UnlockSkillEvent;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.effect.template.Transformation;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class DarknessTransformSkill extends Skill implements Transformation {
    /**
     * Fixed identifier for the held attribute modifier, so each use refers to the same modifier
     * rather than a new one.
     */
    private static final String TRANSFORM = "392620a9-d97d-458e-8c0f-cd3f3d92b967";

    public DarknessTransformSkill() {
        super(SkillType.INTRINSIC);
        // MULTIPLY_TOTAL with -0.5 scales the attribute's final value by (1 - 0.5), so 10.0
        // becomes 5.0 while the skill is held.
        this.addHeldAttributeModifier(Attributes.f_22279_, TRANSFORM, (double)-0.5F, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    public double magiculeCost(LivingEntity entity, ManasSkillInstance skill) {
        // Flat cost that does not depend on the entity. onHeld also passes it as the amount
        // argument when it builds the damage source.
        return (double)30.0F;
    }

    public void onLearnSkill(ManasSkillInstance instance, LivingEntity entity, UnlockSkillEvent event) {
        // Only permanent instances with non-negative mastery grant the spells, so temporary or
        // locked copies of this skill give nothing.
        if (instance.getMastery() >= 0 && !instance.isTemporarySkill()) {
            for(ManasSkill manasSkill : SkillAPI.getSkillRegistry().getValues()) {
                if (manasSkill instanceof SpiritualMagic) {
                    SpiritualMagic skill = (SpiritualMagic)manasSkill;
                    // learnSkill runs before the Player check, so non-player entities still learn
                    // the spells; only the chat message needs a player. The message is sent only
                    // when learnSkill returns true.
                    if (skill.getElemental() == MagicElemental.DARKNESS && skill.getLevel().getId() <= 2 && SkillUtils.learnSkill(entity, skill) && entity instanceof Player) {
                        Player player = (Player)entity;
                        player.m_5661_(Component.m_237110_("tensura.skill.acquire", new Object[]{skill.getName()}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
                    }
                }
            }
        }

    }

    public void onSkillMastered(ManasSkillInstance instance, LivingEntity entity) {
        // The negated check passes at exactly 400,000 EP; at 399,999 the method returns without
        // granting anything.
        if (!((double)TensuraEPCapability.getEP(entity) < (double)400000.0F)) {
            SkillStorage storage = SkillAPI.getSkillsFrom(entity);
            ManasSkill skill = (ManasSkill)ExtraSkills.MAGIC_DARKNESS_TRANSFORM.get();
            ManasSkillInstance manipulation = new TensuraSkillInstance(skill);
            // The granted skill starts at -100 mastery, so it arrives in a not-yet-usable state;
            // the message wording reflects this.
            manipulation.setMastery(-100);
            if (storage.learnSkill(manipulation) && entity instanceof Player) {
                Player player = (Player)entity;
                player.m_5661_(Component.m_237110_("tensura.skill.learn_available", new Object[]{skill.getName()}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GREEN)), false);
            }
        }
    }

    public boolean onHeld(ManasSkillInstance instance, LivingEntity livingEntity, int ticks) {
        if (this.failedToActivate(livingEntity, (LivingEntity)null)) {
            return false;
        } else {
            // Tick 0 passes the modulo test, so magicules are checked on the first tick and then
            // every 20 ticks (20, 40, ...).
            if (ticks % 20 == 0 && SkillHelper.outOfMagicule(livingEntity, instance)) {
                return false;
            } else {
                // The ticks > 0 guard stops mastery from being given on the first tick, so points
                // come at ticks 60, 120, 180 and so on.
                if (ticks % 60 == 0 && ticks > 0) {
                    this.addMasteryPoint(instance, livingEntity);
                }

                livingEntity.m_9236_().m_6263_((Player)null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11862_, SoundSource.PLAYERS, 1.0F, 1.0F);
                TensuraParticleHelper.addServerParticlesAroundSelf(livingEntity, (ParticleOptions)TensuraParticles.DARK_RED_LIGHTNING_SPARK.get(), (double)1.0F);
                ((ServerLevel)livingEntity.m_9236_()).m_8767_(ParticleTypes.f_123765_, livingEntity.m_20185_(), livingEntity.m_20186_() + (double)(livingEntity.m_20206_() / 2.0F), livingEntity.m_20189_(), 10, 0.08, 0.08, 0.08, 0.15);
                List<LivingEntity> list = livingEntity.m_9236_().m_6443_(LivingEntity.class, livingEntity.m_20191_().m_82400_((double)5.0F), (entity) -> !entity.m_7306_(livingEntity) && entity.m_6084_() && !entity.m_7307_(livingEntity));
                if (!list.isEmpty()) {
                    // One damage source is built per tick and shared by all targets in the list.
                    DamageSource damageSource = TensuraDamageSources.elementalAttack("tensura.dark_attack", livingEntity, this.magiculeCost(livingEntity, instance), instance, true);

                    for(LivingEntity target : list) {
                        // The effect is applied before the damage, so each target is affected for
                        // 100 ticks even if the 2.0 damage is reduced or blocked.
                        target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, false, false, false));
                        target.m_6469_(damageSource, 2.0F);
                    }
                }

                return true;
            }
        }
    }
}
