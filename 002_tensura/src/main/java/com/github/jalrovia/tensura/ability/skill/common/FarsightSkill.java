package com.github.jalrovia.tensura.ability.skill.common;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;

import net.minecraft.world.entity.LivingEntity;

/**
 * Sees far while held: the zoom, kept in the skill's tag under "range", grows by 1 a second up to
 * 5.0 and is read by the client's view; letting go clears it.
 */
public class FarsightSkill extends Skill {
    public FarsightSkill() {
        super(SkillType.COMMON);
    }

    @Override
    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        // heldTicks 0 gives 1.0 and 20 gives 2.0. From 80 ticks on the zoom stays at 5.0.
        instance.getOrCreateTag().m_128347_("range", Math.min(heldTicks / 20.0 + 1.0, 5.0));
        instance.markDirty();
        return true;
    }

    @Override
    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        instance.getOrCreateTag().m_128347_("range", 0.0);
        instance.markDirty();
    }
}
