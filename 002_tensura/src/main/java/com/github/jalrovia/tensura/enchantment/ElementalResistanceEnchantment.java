/*
 * Defines the protective twin of ElementalBoostEnchantment: the same 10% per level on
 * natural-effect damage, returned as protection, with a maximum level of 2. applyHolyEnchantments
 * gives holy armaments both engravings at level 2. shouldHasFoil suppresses the glint on those
 * items and on the anti-magic mask, which receives this engraving from
 * BreathingSupportEnchantment.
 */
package com.github.jalrovia.tensura.enchantment;

import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.registry.enchantment.TensuraEnchantments;
import com.github.jalrovia.tensura.registry.items.TensuraArmorItems;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ElementalResistanceEnchantment extends EngravingEnchantment implements IInherentEngrave {
    public ElementalResistanceEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.WEARABLE, EquipmentSlot.values());
    }

    @Override
    public int m_6586_(){
        return 2;
    }

    public float getDamageProtection(int pLevel, DamageSource source, LivingEntity wearer, EquipmentSlot slot, float damage){
        if(slot.m_20743_().equals(EquipmentSlot.Type.HAND)) return 0;
        // For level 2 and 15 damage this returns 3; hand slots always return 0.
        if(DamageSourceHelper.isNaturalEffects(source)) return 0.1f * pLevel * damage;
        return 0;
    }

    public static void applyHolyEnchantments(ItemStack toStack) {
        // The guard reads only ELEMENTAL_RESISTANCE, so a stack that already has it gets neither
        // engraving again.
        if(toStack.m_204117_(TensuraTags.Items.HOLY_ARMAMENTS_ITEMS) && toStack.getEnchantmentLevel(TensuraEnchantments.ELEMENTAL_RESISTANCE.get()) < 1){
            engrave(toStack, TensuraEnchantments.ELEMENTAL_RESISTANCE.get(), 2);
            engrave(toStack, TensuraEnchantments.ELEMENTAL_BOOST.get(), 2);
        }
    }

    public  boolean shouldHasFoil(ItemStack stack){
        if(stack.m_150930_(TensuraArmorItems.ANTI_MAGIC_MASK.get())) return false;
        return !stack.m_204117_(TensuraTags.Items.HOLY_ARMAMENTS_ITEMS);
    }
}
