package com.github.jalrovia.tensura.ability.skill.intrinsic;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Intrinsic skill of mind control: a charmed creature takes its charmer as a temporary owner while
 * the mind control effect lasts.
 */
public class CharmSkill extends Skill {
    public CharmSkill() {
        super(SkillType.INTRINSIC);
    }

    /**
     * Whether the entity can be mind controlled at all: only on the server, never a player, and
     * never an entity type tagged against it.
     */
    public static boolean canMindControl(LivingEntity entity, Level level) {
        // The client always refuses, so effects and ownership change only on the server.
        if (level.m_5776_()) return false;
        if (entity instanceof Player) return false;
        return !entity.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_MIND_CONTROL);
    }

    /**
     * A control attempt fails on an entity that cannot be controlled or that holds more EP than the
     * caster; a player caster is told in red.
     */
    public static boolean isMindControlFailed(LivingEntity caster, LivingEntity target, Level level) {
        // Equal EP still succeeds; only a target with strictly more EP than the caster resists.
        if (canMindControl(target, level) && TensuraEPCapability.getEP(target) <= TensuraEPCapability.getEP(caster)) return false;
        if (caster instanceof Player player)
            player.m_5661_(Component.m_237115_("tensura.ability.activation_failed").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), false);
        return true;
    }

    /**
     * Charms the creature looked at within 10 blocks for five minutes, paid with the magicule cost
     * of the skill whose instance is given.
     */
    public static void charm(ManasSkillInstance instance, LivingEntity entity) {
        // Nothing looked at within 10 blocks ends the attempt before any cost or message.
        LivingEntity target = SkillHelper.getTargetingEntity(entity, 10.0, false);
        if (target == null) return;
        // A rampaging target is skipped silently, with no failure message and no cost.
        if (target.m_21023_(TensuraMobEffects.RAMPAGE.get())) return;
        // Refusal comes before the magicule check, so a failed attempt costs no magicules.
        if (isMindControlFailed(entity, target, entity.m_9236_())) return;
        // Reached only once the target is accepted.
        if (SkillHelper.outOfMagicule(entity, instance)) return;
        // 6000 ticks is five minutes at amplifier 0.
        SkillHelper.checkThenAddEffectSource(target, entity, TensuraMobEffects.MIND_CONTROL.get(), 6000, 0);
        // The effect can be refused, so ownership follows only when it is really present.
        if (!target.m_21023_(TensuraMobEffects.MIND_CONTROL.get())) return;
        // The owner is stored on the EP capability; a target without it gets no owner.
        TensuraEPCapability.getFrom(target).ifPresent(cap -> cap.setTemporaryOwner(entity.m_20148_()));
        // Only a player charming a tamable animal also makes it tame to that player.
        if (entity instanceof Player player && target instanceof TamableAnimal tamableAnimal) tamableAnimal.m_21828_(player);
        // Runs after the owner is set, so clients receive the new owner.
        TensuraEPCapability.sync(target);
        // Mastery goes to whichever skill the instance belongs to, if that is a TensuraSkill.
        if (instance.getSkill() instanceof TensuraSkill skill) skill.addMasteryPoint(instance, entity);
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11733_, SoundSource.PLAYERS, 1.0F, 1.0F);
        TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123798_);
    }
}
