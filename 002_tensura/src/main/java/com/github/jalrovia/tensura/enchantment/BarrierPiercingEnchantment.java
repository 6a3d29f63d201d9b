/*
 * Defines a main-hand weapon engraving tied to MOONLIGHT items. applyMoonlightEnchantments
 * engraves it together with SEVERANCE, and shouldHasFoil turns false for MOONLIGHT stacks.
 */
package com.github.jalrovia.tensura.enchantment;

import com.github.jalrovia.tensura.registry.enchantment.TensuraEnchantments;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BarrierPiercingEnchantment extends EngravingEnchantment implements IInherentEngrave{
    public BarrierPiercingEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    }

    /**
     * Nothing happens unless m_150930_ matches MOONLIGHT and BARRIER_PIERCING is below level 1, so
     * a stack that is already engraved is left alone on repeat calls; both engravings go in at
     * level 1.
     */
    public static void applyMoonlightEnchantments(ItemStack toStack) {
        if(toStack.m_150930_(TensuraToolItems.MOONLIGHT.get()) && toStack.getEnchantmentLevel(TensuraEnchantments.BARRIER_PIERCING.get()) < 1){
            engrave(toStack, TensuraEnchantments.BARRIER_PIERCING.get(), 1);
            engrave(toStack, TensuraEnchantments.SEVERANCE.get(), 1);
        }
    }

    public  boolean shouldHasFoil(ItemStack stack){
        return !stack.m_150930_(TensuraToolItems.MOONLIGHT.get());
    }
}
