package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/**
 * While toggled on, its holder bears the magic aura effect, whose extra hit takes the element of
 * this skill's mode: 1 magic, 2 holy, 3 earth, 4 flame, 5 space, 6 water, 7 wind.
 */
public class MagicAuraSkill extends Skill {
    public MagicAuraSkill() {
        super(SkillType.EXTRA);
    }

    @Override
    public int modes() {
        // Must match the seven names in getModeName. An eighth mode would show an empty name.
        return 7;
    }

    @Override
    public Component getModeName(int mode) {
        String name = switch (mode) {
            case 1 -> "magic";
            case 2 -> "holy";
            case 3 -> "earth";
            case 4 -> "flame";
            case 5 -> "space";
            case 6 -> "water";
            case 7 -> "wind";
            default -> null;
        };
        // A mode outside 1 to 7 gets an empty name rather than a missing translation key.
        return name == null ? Component.m_237119_() : Component.m_237115_("tensura.skill.mode.magic_aura." + name);
    }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        return instance.getMastery() >= 0;
    }

    @Override
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        // Ticks only while toggled, so the effect is renewed only then.
        return instance.isToggled();
    }

    /**
     * Renewed every tick for 2 seconds, so the aura fades soon after the skill goes.
     */
    @Override
    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        // 40 ticks comfortably outlasts the gap between renewals, so the effect never lapses while
        // toggled.
        entity.m_7292_(new MobEffectInstance(TensuraMobEffects.MAGIC_AURA.get(), 40, 0, false, false, false));
    }

    @Override
    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        // Removed at once rather than left to run out its 40 ticks.
        entity.m_21195_(TensuraMobEffects.MAGIC_AURA.get());
    }
}
