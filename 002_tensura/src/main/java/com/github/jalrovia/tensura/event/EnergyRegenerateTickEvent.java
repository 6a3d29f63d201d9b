/*
 * Carries one cancellable regeneration step for a living entity, split into Magicule and Aura
 * subclasses of the same shape. Each subclass keeps a base value, an original value and a pool
 * maximum as fixed numbers. It also keeps a separate value that starts equal to the original, so
 * listeners can change it while the original stays available for comparison. The entity itself can
 * be replaced through setEntity.
 */
package com.github.jalrovia.tensura.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * <br/>EnergyRegenerateTickEvent is fired for magicule regeneration ({@link Magicule}) or aura regeneration ({@link Aura}).
 * <br/>
 * <br/>This event is {@link Cancelable}<br/>
 * <br/>
 * <br/>This event has an entity that is regenerating.
 * <br/>{@link EnergyRegenerateTickEvent#entity}<br/>
 **/
@Cancelable
public class EnergyRegenerateTickEvent extends Event {
    /**
     * Unlike the subclass numbers this is not final, and setEntity replaces it without a null
     * check.
     */
    private LivingEntity entity;

    public EnergyRegenerateTickEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public void setEntity(LivingEntity entity) {
        this.entity = entity;
    }

    public static class Magicule extends EnergyRegenerateTickEvent{
        private final double baseValue;
        private final double originalValue;
        private final double maxMP;
        private double value;

        public Magicule(LivingEntity entity, double baseValue, double originalValue, double maxMP) {
            super(entity);
            this.baseValue = baseValue;
            this.originalValue = originalValue;
            // Copying originalValue here means an untouched event reports the same number from
            // getValue and getOriginalValue. Built with 2.5, both return 2.5 until setValue is
            // called.
            this.value = originalValue;
            this.maxMP = maxMP;
        }

        public double getBaseValue() {
            return baseValue;
        }

        public double getOriginalValue() {
            return originalValue;
        }

        public double getMaxMP() {
            return maxMP;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    public static class Aura extends EnergyRegenerateTickEvent{
        private final double baseValue;
        private final double originalValue;
        private final double maxAP;
        private double value;

        /**
         * The fourth number is stored as maxAP and returned by getMaxAP.
         */
        public Aura(LivingEntity entity, double baseValue, double originalValue, double maxMP) {
            super(entity);
            this.baseValue = baseValue;
            this.originalValue = originalValue;
            // As in Magicule, value starts as a copy of originalValue.
            this.value = originalValue;
            this.maxAP = maxMP;
        }

        public double getBaseValue() {
            return baseValue;
        }

        public double getOriginalValue() {
            return originalValue;
        }

        public double getMaxAP() {
            return maxAP;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
