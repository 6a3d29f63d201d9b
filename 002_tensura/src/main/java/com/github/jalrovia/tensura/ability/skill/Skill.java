package com.github.jalrovia.tensura.ability.skill;

import com.github.jalrovia.tensura.ability.TensuraSkill;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * A skill of one of the skill types (common, extra, intrinsic, resistance, unique, ultimate).
 */
public class Skill extends TensuraSkill {
    /**
     * Settings every skill shares.
     */
    protected static final Config BASE_CONFIG = new Config();

    private final SkillType type;

    /**
     * The type is fixed for each skill and sets the colour and type name it shows.
     */
    public Skill(SkillType type) {
        this.type = type;
    }

    public SkillType getType() {
        return this.type;
    }

    /**
     * BASE_CONFIG is a single shared instance with public mutable fields, so a change to it
     * applies to every skill.
     */
    public static class Config {
        public final MasteryConfig Mastery = new MasteryConfig();

        public static class MasteryConfig {
            /**
             * A held skill gains mastery once per this many ticks held.
             */
            public int masteryHoldTick = 20;
        }
    }

    public enum SkillType {
        COMMON(ChatFormatting.WHITE),
        EXTRA(ChatFormatting.GREEN),
        INTRINSIC(ChatFormatting.AQUA),
        RESISTANCE(ChatFormatting.BLUE),
        UNIQUE(ChatFormatting.GOLD),
        ULTIMATE(ChatFormatting.LIGHT_PURPLE);

        private final ChatFormatting chatFormatting;

        SkillType(ChatFormatting chatFormatting) {
            this.chatFormatting = chatFormatting;
        }

        /**
         * The colour a skill's name is shown in.
         */
        public ChatFormatting getChatFormatting() {
            return this.chatFormatting;
        }

        /**
         * Translated from {@code tensura.skill.type.<type>}.
         */
        public MutableComponent getName() {
            // The root locale keeps the lowercased key the same under every system locale.
            return Component.m_237115_("tensura.skill.type." + this.name().toLowerCase(java.util.Locale.ROOT));
        }
    }
}
