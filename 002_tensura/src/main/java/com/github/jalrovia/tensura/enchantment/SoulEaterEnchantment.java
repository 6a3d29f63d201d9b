/*
 * Adds spiritual damage equal to the original hit's damage times the enchantment level. It applies
 * only to living targets whose f_19802_ counter is under 60. For example, an 8 damage hit at level
 * 2 adds 16.
 */
package com.github.jalrovia.tensura.enchantment;

import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SoulEaterEnchantment extends EngravingEnchantment {
    public SoulEaterEnchantment() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    public void doAdditionalAttack(ItemStack stack, LivingEntity attacker, Entity target, int pLevel, float originalDamage) {
        if (target.f_19802_ < 60) {
            if (target instanceof LivingEntity) {
                LivingEntity livingEntity = (LivingEntity)target;
                DamageSourceHelper.directSpiritualHurt(livingEntity, attacker, originalDamage * (float)pLevel);
            }

        }
    }
}
