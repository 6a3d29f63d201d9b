/*
 * Defines an extra skill with a learning cost of 50 that keeps PRESENCE_SENSE at amplifier 1 on
 * its user. Holding the skill and ticking it while toggled both refresh that effect and check
 * magicules, and holding also earns mastery. Mastery is required before the skill can be toggled
 * or ticked. Learning it can unlock SENSE_SOUNDWAVE, and mastering it can unlock
 * UNIVERSAL_PERCEPTION, provided the sense skills each one needs are already held.
 */
package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.manascore.api.skills.event.UnlockSkillEvent;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.race.slime.SlimeRace;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;

import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class MagicSenseSkill extends Skill {
    public MagicSenseSkill() {
        super(SkillType.EXTRA);
    }

    public double learningCost() {
        return 50.0D;
    }

    protected boolean canActivateInRaceLimit(ManasSkillInstance instance) {
        return true;
    }

    /**
     * Passes for slime-race players and for players who have either of two vanilla effects. The
     * newEP argument is never read.
     */
    public boolean meetEPRequirement(Player entity, double newEP) {
        return (TensuraPlayerCapability.getRace(entity) instanceof SlimeRace) || entity.m_21023_(MobEffects.f_216964_) || entity.m_21023_(MobEffects.f_19610_);
    }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity living) {
        return instance.isMastered(living);
    }

    /**
     * Ticking needs mastery and the toggle together. An unmastered instance never ticks, even if
     * its toggled flag is still set.
     */
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        if (!instance.isMastered(entity)) {
            return false;
        } else {
            return instance.isToggled();
        }
    }

    /**
     * This is a flat cost, whatever the entity. onTick checks five times this amount, which is 25.
     */
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 5.0D;
    }

    public void onLearnSkill(ManasSkillInstance instance, LivingEntity entity, UnlockSkillEvent event) {
        // Skips temporary instances and instances whose mastery is negative.
        if (instance.getMastery() >= 0 && !instance.isTemporarySkill()) {
            SkillStorage storage = SkillAPI.getSkillsFrom(entity);
            // SENSE_SOUNDWAVE is offered only once DANGER_SENSE is mastered.
            if (!SkillUtils.isSkillMastered(entity, ExtraSkills.DANGER_SENSE.get())) {
                return;
            }

            ManasSkill skill = ExtraSkills.SENSE_SOUNDWAVE.get();
            ManasSkillInstance manipulation = new TensuraSkillInstance(skill);
            // The new instance starts at mastery -100. The chat notice is sent only when
            // learnSkill returns true, so a skill that is already held gives no message.
            manipulation.setMastery(-100);
            if (storage.learnSkill(manipulation) && entity instanceof Player player) {
                player.m_5661_(Component.m_237110_("tensura.skill.learn_available", new Object[]{skill.getName()}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GREEN)), false);
            }
        }
    }

    public void onSkillMastered(ManasSkillInstance instance, LivingEntity entity) {
        SkillStorage storage = SkillAPI.getSkillsFrom(entity);
        // SENSE_HEAT_SOURCE and SENSE_SOUNDWAVE must both be in storage, at any mastery, before
        // UNIVERSAL_PERCEPTION is granted.
        if (storage.getSkill(ExtraSkills.SENSE_HEAT_SOURCE.get()).isEmpty()) {
            return;
        }
        if (storage.getSkill(ExtraSkills.SENSE_SOUNDWAVE.get()).isEmpty()) {
            return;
        }
        ManasSkill skill = ExtraSkills.UNIVERSAL_PERCEPTION.get();
        ManasSkillInstance manipulation = new TensuraSkillInstance(skill);
        manipulation.setMastery(-100);
        if (storage.learnSkill(manipulation) && entity instanceof Player player) {
            player.m_5661_(Component.m_237110_("tensura.skill.learn_available", new Object[]{skill.getName()}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GREEN)), false);
        }
    }

    public boolean onHeld(ManasSkillInstance instance, LivingEntity living, int heldTicks) {
        // Magicules are checked only on held ticks divisible by 20, tick 0 included. For example,
        // ticks 0, 20 and 40 run the check, while tick 15 never does.
        if (heldTicks % 20 == 0 && SkillHelper.outOfMagicule(living, instance)) {
            return false;
        } else {
            // Awards a mastery point every 30 held ticks but skips tick 0, so a 60-tick hold earns
            // points at ticks 30 and 60.
            if (heldTicks % 30 == 0 && heldTicks > 0) {
                this.addMasteryPoint(instance, living);
            }

            // With a 20-tick duration, the effect ends soon after onHeld stops refreshing it.
            living.m_7292_(new MobEffectInstance(TensuraMobEffects.PRESENCE_SENSE.get(), 20, 1, false, false));
            return true;
        }
    }

    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        // Needs 5 × 5 = 25 magicules. If the user is short, a player is told and the toggle is
        // cleared, and no effect is applied.
        if (SkillHelper.outOfMagicule(entity, this.magiculeCost(entity, instance) * 5.0D)) {
            if (entity instanceof Player player) {
                player.m_5661_(Component.m_237110_("tensura.skill.lack_magicule.toggled_off", new Object[]{instance.getSkill().getName()}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), false);
            }

            instance.setToggled(false);
        } else {
            // Uses a longer duration of 200 ticks, and the sixth argument, false, also hides the
            // effect icon, unlike the held version.
            entity.m_7292_(new MobEffectInstance(TensuraMobEffects.PRESENCE_SENSE.get(), 200, 1, false, false, false));
        }
    }

    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
        // Runs one tick at once, so the effect is applied, or the toggle is turned back off,
        // before the sound plays. The null player means that no player is left out of hearing it.
        this.onTick(instance, entity);
        entity.m_9236_().m_6263_((Player)null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        // The presence check comes first, so requireNonNull below never sees a missing effect.
        if (entity.m_21023_(TensuraMobEffects.PRESENCE_SENSE.get())) {
            // Only remove the effect at the amplifier this skill applies
            int level = ((MobEffectInstance)Objects.requireNonNull(entity.m_21124_(TensuraMobEffects.PRESENCE_SENSE.get()))).m_19564_();
            if (level == 1) {
                entity.m_21195_(TensuraMobEffects.PRESENCE_SENSE.get());
            }

        }
    }
}
