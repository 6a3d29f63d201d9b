/*
 * Defines a very rare main-hand engraving with two effects. getDamageBonus scales with level and,
 * for sword and digger items, with a value read from that item. m_7677_ spends durability on the
 * target's equipment, with the amount scaled by level.
 */
package com.github.jalrovia.tensura.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.common.ToolActions;

public class CrushingEnchantment extends EngravingEnchantment{
    public CrushingEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND);
    }

    @Override
    public float getDamageBonus(int level, MobType mobType, ItemStack enchantedItem) {
        // Starts at 10 per level, and sword.m_43299_() or digger.m_41008_() times level replaces
        // that when the item is one; the result is halved, so a level 2 plain weapon gives 20 *
        // 0.5 = 10.
        float damage = 10 * level;
        if(enchantedItem.m_41720_() instanceof SwordItem sword){
            damage = sword.m_43299_() * level;
        }
        if(enchantedItem.m_41720_() instanceof DiggerItem digger){
            damage = digger.m_41008_() * level;
        }
        return damage * 0.5F;
    }

    @Override
    public void m_7677_(LivingEntity pAttacker, Entity pTarget, int pLevel) {
        if(pTarget instanceof LivingEntity target){
            // Level 3 gives 15 for each affected slot. Each slot gets its own m_41622_ call, and
            // that call's callback hands the same slot to m_21166_.
            int durabilityBreak = 5 * pLevel;
            // Damages all armor pieces, and held items only if they can block like a shield
            for(EquipmentSlot slot : EquipmentSlot.values()){
                if(!slot.m_20743_().equals(EquipmentSlot.Type.HAND)
                        || target.m_6844_(slot).canPerformAction(ToolActions.SHIELD_BLOCK))
                {
                    target.m_6844_(slot).m_41622_(durabilityBreak, target, (living) -> {
                        living.m_21166_(slot);
                    });
                }
            }
        }
    }
}
