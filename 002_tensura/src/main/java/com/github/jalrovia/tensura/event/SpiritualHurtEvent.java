package com.github.jalrovia.tensura.event;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * SpiritualHurtEvent is fired when an entity is attacked spiritually.<br>
 * <p>
 * {@link #source} contains the DamageSource used in the attack.<br>
 * {@link #amount} contains the amount of damage that will be dealt to the entity.
 * <p>
 * This event is {@link Cancelable}.<br>
 * <p>
 * This event does not have a result.<br>
 */
@Cancelable
public class SpiritualHurtEvent extends LivingEvent {

    @Nullable
    private final Entity attacker;
    private final float originalAmount;
    private final double resistPercentage;
    private float amount;
    private DamageSource source;

    /**
     * amount is passed separately from originalAmount, so it need not equal it. The caller may
     * already have reduced it by resistPercentage. originalAmount and resistPercentage stay
     * read-only.
     */
    public SpiritualHurtEvent(LivingEntity target, @Nullable Entity entity, float originalAmount, double resistPercentage, float amount, DamageSource source) {
        super(target);
        this.attacker = entity;
        this.originalAmount = originalAmount;
        this.resistPercentage = resistPercentage;
        this.amount = amount;
        this.source = source;
    }

    @Nullable
    public Entity getAttacker() {
        return this.attacker;
    }

    public float getOriginalAmount() {
        return this.originalAmount;
    }

    public double getResistPercentage() {
        return this.resistPercentage;
    }

    public float getAmount() {
        return this.amount;
    }

    public DamageSource getSource() {
        return this.source;
    }

    /**
     * Only the amount and the damage source can be changed by listeners. The original amount and
     * resist percentage keep their constructor values.
     */
    public void setAmount(float newAmount) {
        this.amount = newAmount;
    }

    public void setSource(DamageSource newSource) {
        this.source = newSource;
    }
}
