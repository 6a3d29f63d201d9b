package com.github.jalrovia.tensura.entity.human;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A body double of a player made by a skill. It can be given the skill that made it, and take on
 * its player's base stats and, if asked, a copy of every skill the player has learnt.
 */
public class CloneEntity extends PlayerLikeEntity {
    /**
     * Only these attributes are copied. f_22277_ is set in setAttributes but not listed here, so
     * the clone keeps its own 32.0 for it.
     */
    private static final Attribute[] COPIED_ATTRIBUTES = {Attributes.f_22276_, Attributes.f_22281_, Attributes.f_22284_, Attributes.f_22279_, Attributes.f_22278_};
    /**
     * Null until setSkill is called, so callers of getSkill must handle null.
     */
    @Nullable
    private ManasSkillInstance skill;

    public CloneEntity(EntityType<? extends CloneEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22281_, 1.0)
                .m_22268_(Attributes.f_22284_, 0.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22278_, 0.0)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22265_();
    }

    /**
     * The skill that made this clone.
     */
    @Nullable
    public ManasSkillInstance getSkill() {
        return this.skill;
    }

    public void setSkill(@Nullable ManasSkillInstance skill) {
        this.skill = skill;
    }

    /**
     * Takes on the player's base health, attack, armour, speed and knockback resistance; with
     * skills set, also learns a copy of every skill the player has.
     */
    public void copyStatsAndSkills(Player player, boolean skills) {
        for (Attribute attribute : COPIED_ATTRIBUTES) {
            AttributeInstance from = player.m_21051_(attribute);
            AttributeInstance to = this.m_21051_(attribute);
            // An attribute missing on either side is skipped, leaving the clone's default from
            // setAttributes.
            if (from != null && to != null) to.m_22100_(from.m_22115_());
        }
        // Runs before the skills check, so it happens whether or not skills are copied.
        this.m_21153_(this.m_21233_());
        if (!skills) return;
        // The clone's storage is fetched once. Each of the player's skills is passed through
        // clone() before learnSkill.
        SkillStorage storage = SkillAPI.getSkillsFrom(this);
        for (ManasSkillInstance instance : SkillAPI.getSkillsFrom(player).getLearnedSkills()) {
            storage.learnSkill(instance.clone());
        }
    }
}
