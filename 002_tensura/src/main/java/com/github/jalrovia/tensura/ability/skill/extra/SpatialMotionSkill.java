package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.skill.Skill;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Extra skill that adds no behaviour of its own beyond warp.
 */
public class SpatialMotionSkill extends Skill {
    public SpatialMotionSkill() {
        super(SkillType.EXTRA);
    }

    /**
     * Moves the entity to the spot in its own level at once, keeping its facing and clearing its
     * fall, with the teleport sound where it leaves and where it lands. Callers charge the cost.
     */
    public static void warp(LivingEntity entity, double x, double y, double z) {
        // On the client nothing happens; only the server moves the entity and plays the sounds.
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        // This plays before the move, so it sounds where the entity leaves.
        level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);
        // Passes the entity's current yaw and pitch and its own level as the destination.
        SkillHelper.moveAcrossDimensionTo(entity, x, y, z, entity.m_146908_(), entity.m_146909_(), level);
        // Clearing the fall keeps a warp taken mid-fall from landing as fall damage.
        entity.m_183634_();
        level.m_6263_(null, x, y, z, SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
