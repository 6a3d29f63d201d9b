/*
 * Client-side helpers that read a living entity's skills and effects to decide whether a skill is
 * held, how far to zoom, what outline color another entity gets, and whether to hide the fire
 * overlay. isSkillHeldClient maps a skill's slot (0 to 2) to one of three keybinds and is the held
 * check zoomValue uses. getGlowColor runs a chain of sense effects in which each later match
 * overwrites the earlier color.
 */
package com.github.jalrovia.tensura.ability;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.client.keybind.TensuraKeybinds;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.effect.template.MobEffectHelper;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.registry.skill.ResistanceSkills;

import net.minecraft.ChatFormatting;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;

public class SkillClientUtils {
    /**
     * Don't use this method in common!
     */
    public static boolean isSkillHeldClient(LivingEntity entity, ManasSkill skill) {
        if (!SkillUtils.hasSkill(entity, skill)) return false;
        // Slots are checked in order 0, 1, 2, and the first slot holding the skill decides by
        // returning that keybind's m_90857_ result. A skill that is owned but sits in no slot
        // yields false.
        if (TensuraSkillCapability.isSkillInSlot(entity, skill, 0)) return TensuraKeybinds.ACTIVATE_SLOT_1.m_90857_();
        if (TensuraSkillCapability.isSkillInSlot(entity, skill, 1)) return TensuraKeybinds.ACTIVATE_SLOT_2.m_90857_();
        if (TensuraSkillCapability.isSkillInSlot(entity, skill, 2)) return TensuraKeybinds.ACTIVATE_SLOT_3.m_90857_();
        return false;
    }

    public static double zoomValue(LivingEntity player) {
        SkillStorage skillCapability = SkillAPI.getSkillsFrom(player);
        double zoom = 0;
        TensuraSkill dragonEye = IntrinsicSkills.DRAGON_EYE.get();
        // Each skill adds the "range" value from its instance tag only while it is held. Holding
        // Dragon Eye with range 8 and Farsight with range 4 gives 12, and holding neither gives 0.
        if (skillCapability.getSkill(dragonEye).isPresent() && isSkillHeldClient(player, dragonEye))
            zoom += skillCapability.getSkill(dragonEye).get().getOrCreateTag().m_128459_("range");
        TensuraSkill farSight = CommonSkills.FARSIGHT.get();
        if (skillCapability.getSkill(farSight).isPresent() && isSkillHeldClient(player, farSight))
            zoom += skillCapability.getSkill(farSight).get().getOrCreateTag().m_128459_("range");
        return zoom;
    }

    public static int getGlowColor(Player cameraPlayer, Entity target) {
        // Both early exits return 0 before any sense effect is read, so these targets get no color
        // whatever effects the viewer has.
        if (target.m_6095_().m_204039_(TensuraTags.EntityTypes.CAN_STAY_INVISIBLE) && target.m_20177_(cameraPlayer))
            return 0;
        if (target instanceof LivingEntity && ((LivingEntity) target).m_21023_(TensuraMobEffects.PRESENCE_CONCEALMENT.get()))
            return 0;

        ChatFormatting glowColor = ChatFormatting.RESET;

        double distance = cameraPlayer.m_20270_(target);

        // For distance
        MobEffectInstance seeEverything = cameraPlayer.m_21124_(TensuraMobEffects.ALL_SEEING.get());
        // With an m_19564_ value of 0 the distance drops by 10, so a target 35 blocks away passes
        // the 30-block presence sense check. The distance may go negative, which still passes
        // every bound below.
        if (seeEverything != null) {
            // Reducing the distance enables the player to use the other skills just like they were approching them.
            distance -= 10 * (seeEverything.m_19564_() + 1);
        }

        // Presence sense
        MobEffectInstance presenceSense = cameraPlayer.m_21124_(TensuraMobEffects.PRESENCE_SENSE.get());
        // Checks run in a fixed order and each match overwrites glowColor. The last match
        // therefore wins: auditory sense over reaper recon, then danger detection, heat sense and
        // presence sense.
        if (presenceSense != null && distance <= 30) {
            // A value of 3 or more colors any target, living or not, while lower values only color
            // living targets passing m_6084_.
            if (presenceSense.m_19564_() >= 3) {
                glowColor = ChatFormatting.DARK_BLUE;
            } else if (target instanceof LivingEntity livingTarget && livingTarget.m_6084_()) {
                // Color used to indicate the status of the living creatures depending on the levels.
                if (presenceSense.m_19564_() == 2) glowColor = ChatFormatting.BLUE;
                else if (presenceSense.m_19564_() == 1) glowColor = ChatFormatting.AQUA;
                else glowColor = ChatFormatting.DARK_AQUA;
            }
        }

        // Heat sense
        MobEffectInstance heatSense = cameraPlayer.m_21124_(TensuraMobEffects.HEAT_SENSE.get());
        // Heat sense is skipped when the dimension type's f_63857_ flag is set. Cold-blooded
        // living targets keep whatever color was set earlier.
        if (heatSense != null && distance <= 20 && !cameraPlayer.m_9236_().m_6042_().f_63857_()) {
            // Color used to indicate if the monster is cold blooded or warm blooded
            if (target.m_6095_().m_204039_(TensuraTags.EntityTypes.COLD_SOURCE)) {
                glowColor = ChatFormatting.DARK_AQUA;
            } else if (target instanceof LivingEntity && !target.m_6095_().m_204039_(TensuraTags.EntityTypes.COLD_BLOODED)) {
                glowColor = ChatFormatting.RED;
            }
        }

        // Danger Detection
        MobEffectInstance danger = cameraPlayer.m_21124_(TensuraMobEffects.DANGER_DETECTION.get());
        // This needs an m_19564_ value of at least 1, so the base level colors nothing.
        if (danger != null && danger.m_19564_() >= 1 && distance <= 50) {
            // Danger indicates Neutral and Hostile mobs
            if (target instanceof NeutralMob) glowColor = ChatFormatting.YELLOW;
            else if (target instanceof Enemy) glowColor = ChatFormatting.DARK_RED;
        }

        // Reaper Recon
        MobEffectInstance recon = cameraPlayer.m_21124_(TensuraMobEffects.REAPER_RECON.get());
        // The range grows by 20 per m_19564_ step: 30 at 0, 50 at 1.
        if (recon != null && distance <= 30 + 20 * recon.m_19564_()) {
            glowColor = ChatFormatting.GRAY;
        }

        // Auditory Sense
        MobEffectInstance audilitoryEffect = cameraPlayer.m_21124_(TensuraMobEffects.AUDITORY_SENSE.get());
        // The range is 20 at 0 and 60 at 2. Targets for which canBlockSoundDetect or m_20067_ is
        // true keep the earlier color.
        if (audilitoryEffect != null && distance <= 20 + 20 * audilitoryEffect.m_19564_()) {
            if (!SkillUtils.canBlockSoundDetect(target) && !target.m_20067_())
                glowColor = ChatFormatting.GREEN;
        }

        // If nothing matched, glowColor is still RESET, and a null from m_126665_ becomes 0 rather
        // than being unboxed.
        return glowColor.m_126665_() != null ? glowColor.m_126665_() : 0;
    }

    public static boolean shouldCancelFireOverlay(LivingEntity localPlayer) {
        // True invisibility is checked before the three toggled nullification skills, and the
        // first condition met returns true.
        if (MobEffectHelper.hasTrueInvisibility(localPlayer)) return true;
        if (SkillUtils.isSkillToggled(localPlayer, ResistanceSkills.FLAME_ATTACK_NULLIFICATION.get())) return true;
        if (SkillUtils.isSkillToggled(localPlayer, ResistanceSkills.HEAT_NULLIFICATION.get())) return true;
        return SkillUtils.isSkillToggled(localPlayer, ResistanceSkills.THERMAL_FLUCTUATION_NULLIFICATION.get());
    }
}
