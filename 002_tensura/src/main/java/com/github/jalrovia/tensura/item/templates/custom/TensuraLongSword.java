package com.github.jalrovia.tensura.item.templates.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraftforge.common.ForgeMod;

import org.jetbrains.annotations.NotNull;

public class TensuraLongSword extends TensuraSword {
    /**
     * Fixed UUID, so the range modifier from one long sword replaces the last one's on equip
     * instead of stacking.
     */
    protected static final UUID BASE_ATTACK_RANGE_UUID = UUID.fromString("60882508-a398-11ed-a8fc-0242ac120002");
    private final double attackRangeModifier;

    /**
     * @param pTier the tier of the sword (wood, stone, iron, etc)
     * @param pAttackDamageModifier the modifier of attack damage
     * @param pAttackSpeedModifier the modifier of attack speed
     * @param attackRangeModifier the modifier of attack range
     * @param pProperties the properties of the sword (i.e. stack size)
     */
    public TensuraLongSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double attackRangeModifier, double critChance, double critDamageMultiplier, Item.Properties pProperties) {
        // Without a sweep chance argument, sweep chance is 0.
        this(pTier, pAttackDamageModifier, pAttackSpeedModifier, attackRangeModifier, critChance, critDamageMultiplier, 0, pProperties);
    }

    /**
     * @param pTier the tier of the sword (wood, stone, iron, etc)
     * @param pAttackDamageModifier the modifier of attack damage
     * @param pAttackSpeedModifier the modifier of attack speed
     * @param attackRangeModifier the modifier of attack range
     * @param pProperties the properties of the sword (i.e. stack size)
     */
    public TensuraLongSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double attackRangeModifier, double critChance, double critDamageMultiplier, double sweepChance, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, critChance, critDamageMultiplier, sweepChance,pProperties);
        this.attackRangeModifier = attackRangeModifier;
    }

    /**
     * Returns the same value as getAttackRangeModifier.
     */
    public double getRange(){
        return this.attackRangeModifier;
    }

    @Override
    public @NotNull Multimap<Attribute, AttributeModifier> m_7167_(@NotNull EquipmentSlot pEquipmentSlot) {
        // Only the main hand gets modifiers. Any other slot, including the off hand, gets none at
        // all, not even the base sword ones.
        if (pEquipmentSlot != EquipmentSlot.MAINHAND)
            return ImmutableMultimap.of();
        else
            //the sword modifiers plus the attack range modifier
            return new ImmutableMultimap.Builder<Attribute, AttributeModifier>().putAll(super.m_7167_(pEquipmentSlot)).put(ForgeMod.ATTACK_RANGE.get(), new AttributeModifier(BASE_ATTACK_RANGE_UUID, "Weapon modifier", this.attackRangeModifier, AttributeModifier.Operation.ADDITION)).build();
    }

    public double getAttackRangeModifier() {
        return attackRangeModifier;
    }
}
