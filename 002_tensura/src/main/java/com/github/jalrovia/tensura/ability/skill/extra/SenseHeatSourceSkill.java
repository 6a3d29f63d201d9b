/*
 * Defines a free, toggleable extra skill that keeps a heat-sense effect on its holder while
 * toggled on and slowly builds mastery. Toggling on plays a sound, each tick renews the effect,
 * and toggling off removes it at once. Learning this skill can also grant a universal-perception
 * skill when the player already has a sound-wave skill and a mastered magic-sense skill.
 */
package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.manascore.api.skills.event.UnlockSkillEvent;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class SenseHeatSourceSkill extends Skill {
    public SenseHeatSourceSkill() {
        super(SkillType.EXTRA);
    }

    @Override
    protected boolean canActivateInRaceLimit(ManasSkillInstance instance) {
        // No instance is ever rejected by this check.
        return true;
    }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity living) {
        return true;
    }

    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        // Ticking is allowed only while the skill is toggled on, so onTick's mastery gain and
        // effect refresh stop when it is toggled off.
        return instance.isToggled();
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 0;
    }

    public void onLearnSkill(ManasSkillInstance instance, LivingEntity entity, UnlockSkillEvent event) {
        // Only a non-temporary instance with mastery of zero or more can go on to unlock the
        // follow-up skill.
        if (instance.getMastery() < 0 || instance.isTemporarySkill()) return;
        SkillStorage storage = SkillAPI.getSkillsFrom(entity);
        // The prerequisites differ: the sound-wave skill only has to be present, while the
        // magic-sense skill must be mastered.
        if (storage.getSkill((ManasSkill) ExtraSkills.SENSE_SOUNDWAVE.get()).isEmpty()) return;
        if (!SkillUtils.isSkillMastered(entity, (ManasSkill) ExtraSkills.MAGIC_SENSE.get())) return;
        ManasSkill skill = (ManasSkill) ExtraSkills.UNIVERSAL_PERCEPTION.get();
        ManasSkillInstance manipulation = new TensuraSkillInstance(skill);
        // The granted skill is learned with mastery -100. The chat notice is sent only if
        // learnSkill reports success and the holder is a player.
        manipulation.setMastery(-100);
        if (storage.learnSkill(manipulation) && entity instanceof Player player)
            player.m_5661_(Component.m_237110_("tensura.skill.learn_available", new Object[]{skill.getName()}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GREEN)), false);

    }

    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        CompoundTag tag = instance.getOrCreateTag();
        // A counter kept in the instance's tag paces mastery. A point is added whenever the
        // counter is a multiple of 6, and the counter is then stored one higher, so counts 0, 6
        // and 12 each earn a point.
        int time = tag.m_128451_("activatedTimes");

        if (time % 6 == 0)
            this.addMasteryPoint(instance, entity);
        tag.m_128405_("activatedTimes", time + 1);
        // The effect is reapplied on every tick with duration 200 and amplifier 0, so it stays
        // active for as long as ticking continues.
        entity.m_7292_(new MobEffectInstance((MobEffect) TensuraMobEffects.HEAT_SENSE.get(), 200, 0, false, false, false));
    }

    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
        entity.m_9236_().m_6263_((Player)null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        // Removing the effect here ends it at once rather than letting the last 200-tick
        // application run out.
        entity.m_21195_((MobEffect) TensuraMobEffects.HEAT_SENSE.get());
    }
}
