/*
 * Gives breakable main-hand items a damage bonus of 30% of their base damage times level, and 2
 * protection per level. Sword attack damage or digger attack damage replaces the default base of
 * 10. For example, a sword with 6 damage at level 2 gains 6 × 2 × 0.3 = 3.6.
 */
package com.github.jalrovia.tensura.enchantment;

import com.github.jalrovia.tensura.util.damage.TensuraDamageSource;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SturdyEnchantment extends EngravingEnchantment {
    public SturdyEnchantment() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    /**
     * The digger check runs after the sword check and overrides it for any item that is both.
     */
    public float getDamageBonus(int level, MobType mobType, ItemStack enchantedItem) {
        float damage = 10.0F * (float)level;
        if (enchantedItem.m_41720_() instanceof SwordItem) {
            damage = ((SwordItem)enchantedItem.m_41720_()).m_43299_() * (float)level;
        }

        if (enchantedItem.m_41720_() instanceof DiggerItem) {
            damage = ((DiggerItem)enchantedItem.m_41720_()).m_41008_() * (float)level;
        }

        return damage * 0.3F;
    }

    /**
     * Returns 2 per level, so level 3 gives 6. Sources that match any of the three flag checks, or
     * Tensura sources with an ignoreBarrier value above 0, get no protection.
     */
    public int m_7205_(int pLevel, DamageSource pSource) {
        if (!pSource.m_19378_() && !pSource.m_238340_() && !pSource.m_19379_()) {
            if (pSource instanceof TensuraDamageSource) {
                TensuraDamageSource source = (TensuraDamageSource)pSource;
                if (source.getIgnoreBarrier() > 0.0F) {
                    return 0;
                }
            }

            return pLevel * 2;
        } else {
            return 0;
        }
    }
}
