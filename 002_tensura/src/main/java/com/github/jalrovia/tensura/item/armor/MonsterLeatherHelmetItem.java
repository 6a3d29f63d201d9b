package com.github.jalrovia.tensura.item.armor;

import com.github.jalrovia.tensura.item.TensuraArmourMaterials;
import com.github.jalrovia.tensura.item.TensuraCreativeTab;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

/**
 * Monster leather helmet of the A to D grades. A worn one lets a dragon peacock ride on the
 * wearer's head.
 */
public class MonsterLeatherHelmetItem extends ArmorItem {
    public MonsterLeatherHelmetItem() {
        // This is fixed to the head slot, so only MONSTER_LEATHER's head entries apply: 2 defense
        // and 11 × 15 = 165 durability.
        super(TensuraArmourMaterials.MONSTER_LEATHER, EquipmentSlot.HEAD, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR));
    }
}
