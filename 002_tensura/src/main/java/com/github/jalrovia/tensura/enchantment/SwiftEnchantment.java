/*
 * Gives weapons a damage bonus of 10% of their base damage times level. Sword or digger attack
 * damage replaces the default base of 10. For example, a sword with 6 damage at level 2 gains 1.2,
 * and another weapon at level 1 gains 1.0.
 */
package com.github.jalrovia.tensura.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SwiftEnchantment extends EngravingEnchantment {
    public SwiftEnchantment() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    public float getDamageBonus(int level, MobType mobType, ItemStack enchantedItem) {
        float damage = 10.0F * (float)level;
        if (enchantedItem.m_41720_() instanceof SwordItem) {
            damage = ((SwordItem)enchantedItem.m_41720_()).m_43299_() * (float)level;
        }

        if (enchantedItem.m_41720_() instanceof DiggerItem) {
            damage = ((DiggerItem)enchantedItem.m_41720_()).m_41008_() * (float)level;
        }

        return damage * 0.1F;
    }
}
