package com.github.jalrovia.tensura.ability.skill.common;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.entity.template.TensuraHorseEntity;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

/**
 * Lets its holder order subordinates without a word; the thought communication commands need it.
 */
public class ThoughtCommunicationSkill extends Skill {
    public ThoughtCommunicationSkill() {
        super(SkillType.COMMON);
    }

    /**
     * Steps the movement order (follow, wander, stay) of the subordinate looked at within 30
     * blocks, as commanding it by hand does.
     */
    public static void movementBehaviour(ManasSkillInstance instance, LivingEntity living) {
        // Only a player can give movement orders. targetingBehaviour, by contrast, works for any
        // living entity.
        if (!(living instanceof Player player)) return;
        // Nothing happens unless the entity looked at is a tamable subordinate of this holder.
        if (SkillHelper.getTargetingEntity(living, 30.0, false) instanceof TensuraTamableEntity tamable && SkillHelper.isSubordinate(living, tamable))
            tamable.commanding(player);
    }

    /**
     * Steps the targeting behaviour (neutral, passive, aggressive, protect) of the subordinate
     * looked at within 30 blocks.
     */
    public static void targetingBehaviour(ManasSkillInstance instance, LivingEntity living) {
        if (SkillHelper.getTargetingEntity(living, 30.0, false) instanceof TensuraTamableEntity tamable && SkillHelper.isSubordinate(living, tamable))
            tamable.cycleBehaviour(living);
    }

    /**
     * Sets every subordinate of the owner within range of the source on the target, standing the
     * sitting ones up, as the attack command does.
     */
    public static void attackCommand(Entity source, Player owner, LivingEntity target, double range) {
        // The box is the source's, grown by range on every side. The target is left out even when
        // it is a subordinate, so no mob is set on itself.
        List<Mob> list = source.m_9236_().m_6443_(Mob.class, source.m_20191_().m_82400_(range), (entity) -> entity != target && SkillHelper.isSubordinate(owner, entity));
        for (Mob mob : list) {
            mob.m_6710_(target);
            // Sitting tamables and horses are stood up so they can go after the target. Other mobs
            // only get the target.
            if (mob instanceof TamableAnimal tamableAnimal) {
                tamableAnimal.m_21839_(false);
            } else if (mob instanceof TensuraHorseEntity tensuraHorse) {
                tensuraHorse.setSitting(false);
            }
        }
    }
}
