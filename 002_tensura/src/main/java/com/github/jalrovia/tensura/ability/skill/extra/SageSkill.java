/*
 * Defines an extra skill that costs 1000 to learn. It is gated not by EP but by how many mastered
 * abilities the player has learned that are not Skill subclasses.
 */
package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.skill.Skill;

import net.minecraft.world.entity.player.Player;

public class SageSkill extends Skill {
    public SageSkill() {
        super(SkillType.EXTRA);
    }

    @Override
    public double learningCost() {
        return 1000.0;
    }

    @Override
    public boolean meetEPRequirement(Player entity, double newEP) {
        // Requires at least 20 mastered learned abilities that are not skills
        int magics = 0;
        // The newEP argument plays no part in the check. Exactly 20 qualifying learned entries
        // pass, and 19 fail.
        for (ManasSkillInstance skill : SkillAPI.getSkillsFrom(entity).getLearnedSkills())
            if (!(skill.getSkill() instanceof Skill) && skill.isMastered(entity))
                ++magics;
        return magics >= 20;
    }
}
