/*
 * Tiered staff whose damage is fixed once in the constructor. The game asks m_7167_ for its
 * attribute modifiers slot by slot. Hitting a target wears one durability point, and a staff that
 * breaks plays the main-hand break effect.
 */
package com.github.jalrovia.tensura.item.templates;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Vanishable;

/**
 * Tiered staff that can also be swung. Like a sword, the attack damage is the tier's bonus plus
 * the given modifier, and both values apply only from the main hand.
 */
public class WandItem extends TieredItem implements Vanishable {
    private final float attackDamage;
    private final float attackSpeed;

    public WandItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pProperties);
        // Example: an iron tier (bonus 2) with a modifier of 3 gives 5, which with the player's
        // base damage of 1 hits for 6.
        this.attackDamage = (float) pAttackDamageModifier + pTier.m_6631_();
        this.attackSpeed = pAttackSpeedModifier;
    }

    /**
     * Each hit costs one point of durability.
     */
    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // m_41622_ takes 1 durability and, if the stack breaks, runs the callback that broadcasts
        // the main-hand break event.
        pStack.m_41622_(1, pAttacker, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pSlot) {
        if (pSlot != EquipmentSlot.MAINHAND) return super.m_7167_(pSlot);
        // f_41374_ and f_41375_ are the base weapon-modifier UUIDs vanilla weapons use. Speed is
        // added to the player's base of 4, so -2.4 gives 1.6 attacks per second.
        return ImmutableMultimap.<Attribute, AttributeModifier>builder()
                .put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION))
                .put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", this.attackSpeed, AttributeModifier.Operation.ADDITION))
                .build();
    }
}
