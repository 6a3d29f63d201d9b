package com.github.jalrovia.manascore.api.skills.event;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * Posted on the Forge bus before an entity learns a skill; cancelling it keeps the skill from
 * being learnt.
 */
@Cancelable
public class UnlockSkillEvent extends LivingEvent {
    /**
     * The instance about to be learnt; it is not yet in the storage while listeners run, and the
     * same event is handed to its onLearnSkill afterwards.
     */
    private final ManasSkillInstance skillInstance;

    public UnlockSkillEvent(ManasSkillInstance skillInstance, LivingEntity entity) {
        super(entity);
        this.skillInstance = skillInstance;
    }

    public ManasSkillInstance getSkillInstance() {
        return this.skillInstance;
    }
}
