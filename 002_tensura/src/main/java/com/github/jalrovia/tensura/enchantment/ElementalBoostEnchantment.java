/*
 * Defines a wearable engraving with a maximum level of 2. It adds 10% per level to damage when
 * DamageSourceHelper.isNaturalEffects accepts the source.
 * ElementalResistanceEnchantment.applyHolyEnchantments engraves it on holy armaments, and its foil
 * is suppressed for those items.
 */
package com.github.jalrovia.tensura.enchantment;

import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ElementalBoostEnchantment extends EngravingEnchantment implements IInherentEngrave{
    public ElementalBoostEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.WEARABLE, EquipmentSlot.values());
    }

    @Override
    public int m_6586_(){
        return 2;
    }

    @Override
    public float getDamageBonus(int pLevel, DamageSource source, LivingEntity attacker, LivingEntity target, EquipmentSlot slot, float damage) {
        if(slot.m_20743_().equals(EquipmentSlot.Type.HAND)) return 0;
        // Hand slots add nothing. At level 2, 10 damage yields 0.1 * 2 * 10 = 2 extra.
        if(DamageSourceHelper.isNaturalEffects(source)) return 0.1f * pLevel * damage;
        return 0;
    }

    @Override
    public boolean shouldHasFoil(ItemStack stack){
        return !stack.m_204117_(TensuraTags.Items.HOLY_ARMAMENTS_ITEMS);
    }
}
