/*
 * Defines a head-armor engraving tied to ANTI_MAGIC_MASK. applyAntiMagicMask gives the mask both
 * ELEMENTAL_RESISTANCE and this engraving at level 1, and shouldHasFoil turns false for that mask.
 */
package com.github.jalrovia.tensura.enchantment;

import com.github.jalrovia.tensura.registry.enchantment.TensuraEnchantments;
import com.github.jalrovia.tensura.registry.items.TensuraArmorItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BreathingSupportEnchantment extends EngravingEnchantment implements IInherentEngrave {
    public BreathingSupportEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.ARMOR_HEAD, EquipmentSlot.values());
    }

    public static void applyAntiMagicMask(ItemStack stack) {
        // Only the BREATHING_SUPPORT level is checked, so a mask that already has it is skipped
        // even if its ELEMENTAL_RESISTANCE has been removed.
        if(stack.m_150930_(TensuraArmorItems.ANTI_MAGIC_MASK.get()) && stack.getEnchantmentLevel(TensuraEnchantments.BREATHING_SUPPORT.get()) < 1){
            engrave(stack, TensuraEnchantments.ELEMENTAL_RESISTANCE.get(), 1);
            engrave(stack, TensuraEnchantments.BREATHING_SUPPORT.get(), 1);
        }
    }

    @Override
    public boolean shouldHasFoil(ItemStack stack){
        return !stack.m_150930_(TensuraArmorItems.ANTI_MAGIC_MASK.get());
    }
}
