/*
 * Defines a pickaxe built on SimplePickaxeItem with the LOW_MAGISTEEL tier that also accepts
 * weapon-category enchantments and is repaired only with the SISSIE_TOOTH mob drop.
 */
package com.github.jalrovia.tensura.item.custom;

import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.item.TensuraToolTiers;
import com.github.jalrovia.tensura.item.templates.SimplePickaxeItem;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SissieToothPickaxe extends SimplePickaxeItem {
    public SissieToothPickaxe() {
        // The 5 and -3.0f go straight to SimplePickaxeItem along with the tier, and the properties
        // carry TensuraCreativeTab.GEAR.
        super(TensuraToolTiers.LOW_MAGISTEEL, 5, -3.0f, new Item.Properties().m_41491_(TensuraCreativeTab.GEAR));
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // The WEAPON category is accepted before the category's own m_7454_ test runs, so weapon
        // enchantments pass whatever that test returns for this item.
        if (enchantment.f_44672_.equals(EnchantmentCategory.WEAPON)) return true;
        return enchantment.f_44672_.m_7454_(stack.m_41720_());
    }

    @Override
    public boolean m_6832_(ItemStack pToRepair, ItemStack pRepair) {
        return pRepair.m_150930_(TensuraMobDropItems.SISSIE_TOOTH.get());
    }
}
