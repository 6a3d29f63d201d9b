package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Unique skill whose thrown items home in on the thrower's mark. The mark is kept in the skill's
 * tag: a position under "HomingX", "HomingY" and "HomingZ", and the id of a marked creature under
 * "HomingEntity".
 */
public class ThrowerSkill extends Skill {
    public ThrowerSkill() {
        super(SkillType.UNIQUE);
    }

    /**
     * Null when the owner has no Thrower or no marked position.
     */
    @Nullable
    public static BlockPos getHomingPos(LivingEntity owner) {
        ManasSkillInstance instance = SkillUtils.getSkillOrNull(owner, UniqueSkills.THROWER.get());
        if (instance == null) return null;
        CompoundTag tag = instance.getOrCreateTag();
        // Only "HomingX" is checked; a missing "HomingY" or "HomingZ" reads as 0.
        if (!tag.m_128441_("HomingX")) return null;
        return new BlockPos(tag.m_128451_("HomingX"), tag.m_128451_("HomingY"), tag.m_128451_("HomingZ"));
    }

    /**
     * Null when the owner has no Thrower or the marked creature is not in the owner's level.
     */
    @Nullable
    public static LivingEntity getHomingEntity(LivingEntity owner) {
        ManasSkillInstance instance = SkillUtils.getSkillOrNull(owner, UniqueSkills.THROWER.get());
        if (instance == null) return null;
        // An id of 0, which is also what a missing key reads as, means no marked creature.
        int id = instance.getOrCreateTag().m_128451_("HomingEntity");
        return id != 0 && owner.m_9236_().m_6815_(id) instanceof LivingEntity living ? living : null;
    }
}
