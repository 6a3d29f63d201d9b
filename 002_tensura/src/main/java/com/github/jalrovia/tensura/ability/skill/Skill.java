package com.github.jalrovia.tensura.ability.skill;

import com.github.jalrovia.tensura.ability.TensuraSkill;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * A skill of one of the skill types (common, extra, intrinsic, resistance, unique, ultimate).
 */
public class Skill extends TensuraSkill {
    private final SkillType type;

    public Skill(SkillType type) {
        this.type = type;
    }

    public SkillType getType() {
        return this.type;
    }

    public enum SkillType {
        COMMON,
        EXTRA,
        INTRINSIC,
        RESISTANCE,
        UNIQUE,
        ULTIMATE;

        /**
         * Translated from {@code tensura.skill.type.<type>}.
         */
        public MutableComponent getName() {
            return Component.m_237115_("tensura.skill.type." + this.name().toLowerCase(java.util.Locale.ROOT));
        }
    }
}
