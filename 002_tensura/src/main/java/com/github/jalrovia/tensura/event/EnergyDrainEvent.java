/*
 * Carries one cancellable request to drain energy from a living target on the Forge event bus. It
 * holds the target, an optional source entity, which pool the drain hits, and how the amount
 * should be read. The amount and the percentage flag can be changed, so listeners can rescale the
 * drain, while the type, the source and the max flag stay as the constructor set them.
 */
package com.github.jalrovia.tensura.event;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EnergyDrainEvent extends LivingEvent {

    @Nullable
    private final Entity attacker;
    private final DrainType drainType;
    /**
     * This is set only in the constructor and has no setter, so listeners can read it but not
     * switch it.
     */
    private boolean drainingMax;
    private double amount;
    private boolean percentage;

    public enum DrainType {
        MAGICULE,
        AURA,
        BOTH,
        EP
    }

    public EnergyDrainEvent(LivingEntity target, @Nullable Entity entity, DrainType type, double amount, boolean percentage, boolean drainingMax) {
        super(target);
        this.attacker = entity;
        this.drainType = type;
        this.amount = amount;
        this.percentage = percentage;
        this.drainingMax = drainingMax;
    }

    @Nullable
    public Entity getAttacker() {
        return this.attacker;
    }

    public DrainType getDrainType(){ return this.drainType; }

    public boolean isDrainingMax() { return this.drainingMax; }

    public double getAmount() { return this.amount; }

    public boolean isPercentage() { return this.percentage; }

    public void setAmount(double amount) { this.amount = amount; }

    public void setPercentage(boolean percentage) { this.percentage = percentage; }
}
