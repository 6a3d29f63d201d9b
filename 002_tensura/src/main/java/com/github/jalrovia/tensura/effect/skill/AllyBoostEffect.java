/*
 * Gives a flat crit-chance bonus while active. Through the DamageAction kill hook, it turns a
 * would-be kill into a conversion: the target gets a temporary owner, is tamed when that owner is
 * a player, is healed and has its effects reset, and is spared by cancelling the death event.
 * canControlTarget reads the killer's own ALLY_BOOST instance, so the effect must still be on the
 * source when the kill fires.
 */
package com.github.jalrovia.tensura.effect.skill;

import com.github.jalrovia.manascore.attribute.ManasCoreAttributes;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.skill.intrinsic.CharmSkill;
import com.github.jalrovia.tensura.api.entity.subclass.ISummonable;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.effect.template.DamageAction;
import com.github.jalrovia.tensura.effect.template.SkillMobEffect;
import com.github.jalrovia.tensura.entity.template.TensuraHorseEntity;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class AllyBoostEffect extends SkillMobEffect implements DamageAction {
    /**
     * A fixed id string, so the crit modifier from this effect has one stable identity on the
     * attribute.
     */
    protected static final String BLESS = "f3c3e634-6bfe-11ee-b962-0242ac120002";

    public AllyBoostEffect(MobEffectCategory category, int color) {
        super(category, color);
        // Adds 50 to CRIT_CHANCE as a flat addition, not a multiplier.
        this.m_19472_(ManasCoreAttributes.CRIT_CHANCE.get(), BLESS, 50D, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // No tick ever qualifies, so nothing runs per tick; all the work is in the modifier and
        // the kill hook.
        return false;
    }

    //Instead of dying, a controllable target is revived as an ally of the killer (or the killer's owner)
    @Override
    public void onKillEntity(LivingEntity source, LivingDeathEvent event) {
        LivingEntity target = event.getEntity();
        // Returns before changing anything, so an ineligible target dies normally.
        if (!canControlTarget(target, source)) return;

        LivingEntity owner = SkillHelper.getSubordinateOwner(source);
        // A subordinate killer hands the target to its own owner; otherwise the killer becomes the
        // owner.
        LivingEntity potentialOwner = owner != null ? owner : source;
        TensuraEPCapability.getFrom(target).ifPresent(cap -> cap.setTemporaryOwner(potentialOwner.m_20148_()));
        // Syncs after setting so clients see the new temporary owner.
        TensuraEPCapability.sync(target);

        // Taming happens only for player owners and only for the two tamable kinds checked here.
        if (potentialOwner instanceof Player player) {
            if (target instanceof TamableAnimal tamableAnimal) {
                tamableAnimal.m_21828_(player);
            } else if (target instanceof TensuraHorseEntity tensuraHorse) {
                tensuraHorse.m_30637_(player);
            }
        }

        if (target.m_21023_(TensuraMobEffects.FEAR.get())) {
            target.m_21195_(TensuraMobEffects.FEAR.get());
        }

        // Restores half of maximum health (20 max gives 10) and sets 50 ticks of invulnerability
        // so the target is not killed again at once.
        target.m_21153_(target.m_21233_() / 2);
        target.f_19802_ = 50;
        // Cancelling the event is what keeps the target alive; without it the healing above is
        // lost.
        event.setCanceled(true);
        TensuraEffectsCapability.resetEverything(target, false, false);

        target.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0F, 1.0F);

        TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123767_, 1.0D);
        TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123767_, 2.0D);
        TensuraParticleHelper.addServerParticlesAroundSelf(target, ParticleTypes.f_123747_, 1.0D);
    }

    private boolean canControlTarget(LivingEntity target, LivingEntity source) {
        MobEffectInstance instance = source.m_21124_(TensuraMobEffects.ALLY_BOOST.get());
        if (instance == null) return false;
        // Amplifier 0 gives the crit bonus but never control; conversion needs amplifier 1 or
        // higher.
        if (instance.m_19564_() <= 0) return false;

        if (!CharmSkill.canMindControl(target, target.f_19853_)) {
            return false;
        } else if (target.m_6336_().equals(MobType.f_21641_)) {
            return false;
        } else if (target.m_7307_(source)) {
            return false;
        } else
            return !(target instanceof ISummonable summonable) || summonable.getSummoningTick() <= 0;
    }
}
