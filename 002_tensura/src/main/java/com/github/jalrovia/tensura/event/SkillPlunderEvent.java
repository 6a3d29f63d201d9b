/*
 * Carries a cancellable plunder of one skill between an optional target and an optional plunderer,
 * along with a steal flag. Listeners can replace only the skill; both entities and the flag are
 * set once in the constructor.
 */
package com.github.jalrovia.tensura.event;

import com.github.jalrovia.manascore.api.skills.ManasSkill;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class SkillPlunderEvent extends Event {

    @Nullable
    private final Entity target;
    @Nullable
    private final Entity plunderer;
    private final boolean steal;
    private ManasSkill skill;

    public SkillPlunderEvent(@Nullable Entity target, @Nullable Entity entity, boolean steal, ManasSkill skill) {
        this.target = target;
        this.plunderer = entity;
        this.steal = steal;
        this.skill = skill;
    }

    @Nullable
    public Entity getTarget() {
        return this.target;
    }

    @Nullable
    public Entity getPlunderer() {
        return this.plunderer;
    }

    public boolean isSteal() {
        return this.steal;
    }

    public ManasSkill getSkill() {
        return skill;
    }

    /**
     * Replaces the skill that getSkill returns from then on, both to later listeners and to the
     * code that posted the event.
     */
    public void setSkill(ManasSkill skill) {
        this.skill = skill;
    }
}
