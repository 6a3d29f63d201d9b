package com.github.jalrovia.tensura.item.templates.custom;

import com.github.jalrovia.manascore.attribute.ManasCoreAttributes;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

import org.jetbrains.annotations.NotNull;

public class TensuraSword extends SwordItem {
    /**
     * Each attribute has its own fixed UUID, so swapping between these swords replaces the
     * modifiers instead of stacking them.
     */
    protected static final UUID BASE_CRIT_CHANCE_UUID = UUID.fromString("6595a9a4-a3b0-11ed-a8fc-0242ac120002");
    protected static final UUID BASE_CRIT_MULTIPLIER_UUID = UUID.fromString("e731da6e-a3b0-11ed-a8fc-0242ac120002");
    protected static final UUID BASE_SWEEP_CHANCE_UUID = UUID.fromString("a20fa56e-3bf0-4ab7-8042-2eec78563b80");
    private final double critChance;
    private final double critDamageMultiplier;
    private double sweepChance;

    /**
     * Crit Chance, Crit Damage Multiplier, and Sweep Chance are set to 0
     * @param pTier the tier of the sword (wood, stone, iron, etc)
     * @param pAttackDamageModifier the modifier of attack damage
     * @param pAttackSpeedModifier the modifier of attack speed
     * @param pProperties the properties of the sword (i.e. stack size)
     */
    public TensuraSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        // All three bonus values default to 0, but zero-amount modifiers are still attached in the
        // main hand.
        this(pTier, pAttackDamageModifier, pAttackSpeedModifier, 0, 0, 0, pProperties);
    }

    /**
     * Sweep Chance is set to 0
     * @param pTier the tier of the sword (wood, stone, iron, etc)
     * @param pAttackDamageModifier the modifier of attack damage
     * @param pAttackSpeedModifier the modifier of attack speed
     * @param critChance the chance of a critical hit
     * @param critDamageMultiplier the modifier value of a critical hit
     * @param pProperties the properties of the sword (i.e. stack size)
     */
    public TensuraSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double critChance, double critDamageMultiplier, Properties pProperties) {
        this(pTier, pAttackDamageModifier, pAttackSpeedModifier, critChance, critDamageMultiplier, 0, pProperties);
    }

    public TensuraSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double critChance, double critDamageMultiplier, double sweepChance, Properties pProperties) {
        // Damage and speed go to the vanilla sword. The extra values are kept here and turned into
        // attribute modifiers only when attributes are requested.
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
        this.critChance = critChance;
        this.critDamageMultiplier = critDamageMultiplier;
        this.sweepChance = sweepChance;
    }

    @Override
    public @NotNull Multimap<Attribute, AttributeModifier> m_7167_(@NotNull EquipmentSlot pEquipmentSlot) {
        // Only the main hand gets modifiers; in any other slot the sword adds nothing, not even
        // vanilla damage or speed.
        if (pEquipmentSlot != EquipmentSlot.MAINHAND)
            return ImmutableMultimap.of();
        else
            //the sword modifiers plus crit chance, crit multiplier and sweep chance
            return new ImmutableMultimap.Builder<Attribute, AttributeModifier>().putAll(super.m_7167_(pEquipmentSlot))
                    .put(ManasCoreAttributes.CRIT_CHANCE.get(), new AttributeModifier(BASE_CRIT_CHANCE_UUID, "Weapon modifier", this.critChance, AttributeModifier.Operation.ADDITION))
                    .put(ManasCoreAttributes.CRIT_MULTIPLIER.get(), new AttributeModifier(BASE_CRIT_MULTIPLIER_UUID, "Weapon modifier", this.critDamageMultiplier, AttributeModifier.Operation.ADDITION))
                    .put(ManasCoreAttributes.SWEEP_CHANCE.get(), new AttributeModifier(BASE_SWEEP_CHANCE_UUID, "Weapon modifier", this.sweepChance, AttributeModifier.Operation.ADDITION))
                    .build();
    }

    public double getCritChance() {
        return critChance;
    }

    public double getCritDamageMultiplier() {
        return critDamageMultiplier;
    }

    public double getSweepChance() {
        return sweepChance;
    }
}
