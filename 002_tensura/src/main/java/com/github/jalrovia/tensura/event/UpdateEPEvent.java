/*
 * Carries a cancellable change of a living entity's EP from an old value to a new one. Both
 * numbers are plain mutable doubles and nothing ties them together, so a listener can change
 * either one without the other following.
 */
package com.github.jalrovia.tensura.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class UpdateEPEvent extends LivingEvent {
    private double oldEP;
    private double newEP;

    public UpdateEPEvent(LivingEntity entity, double oldEP, double newEP) {
        super(entity);
        this.oldEP = oldEP;
        this.newEP = newEP;
    }

    public double getOldEP() {
        return oldEP;
    }

    public void setOldEP(double oldEP) {
        this.oldEP = oldEP;
    }

    public double getNewEP() {
        return newEP;
    }

    public void setNewEP(double newEP) {
        this.newEP = newEP;
    }
}
