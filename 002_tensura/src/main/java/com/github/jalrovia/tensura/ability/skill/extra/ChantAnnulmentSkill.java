/*
 * Defines an extra-type skill whose learning gate depends on magic mastery rather than EP, with a
 * fixed learning cost of 1000 and a toggle-on hook that plays a sound.
 */
package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.magic.Magic;
import com.github.jalrovia.tensura.ability.skill.Skill;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class ChantAnnulmentSkill extends Skill {
    public ChantAnnulmentSkill() {
        super(SkillType.EXTRA);
    }

    @Override
    public boolean meetEPRequirement(Player entity, double newEP) {
        int magics = 0;
        // Counts learned skills that are Magic and mastered by this player; nine such skills
        // returns false, ten or more returns true.
        for (ManasSkillInstance skill : SkillAPI.getSkillsFrom(entity).getLearnedSkills()) {
            if(skill.getSkill() instanceof Magic && skill.isMastered(entity)) magics++;
        }
        return magics >= 10;
    }

    @Override
    public double learningCost() {
        return 1000;
    }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity living) {
        // Toggling is allowed whenever mastery is zero or higher, so only a negative mastery
        // blocks it.
        return instance.getMastery() >= 0;
    }

    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
