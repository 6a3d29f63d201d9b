package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;

import net.minecraft.world.entity.LivingEntity;

/**
 * Extra skill whose toggle state stands for a fault field around its holder.
 */
public class SpatialDominationSkill extends Skill {
    public SpatialDominationSkill() {
        super(SkillType.EXTRA);
    }

    /**
     * Toggled on, it holds up the fault field that other skills check for.
     */
    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        // Any mastery of zero or more allows the toggle.
        return instance.getMastery() >= 0;
    }

    /**
     * Whether the entity stands in its own fault field, which is up while this skill is toggled on.
     */
    public static boolean hasFaultField(LivingEntity entity) {
        // Checks the registered skill rather than an instance, so callers need no reference to
        // one.
        return SkillUtils.isSkillToggled(entity, ExtraSkills.SPATIAL_DOMINATION.get());
    }
}
