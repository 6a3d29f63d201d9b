/*
 * Armour piece of the PURE_MAGISTEEL material for the slot given to the constructor, so a full set
 * takes one instance per slot. It is listed in the armour creative tab, and its chestplate gets 10
 * defense, 7 toughness and 16 × 50 = 800 durability.
 */
package com.github.jalrovia.tensura.item.armor;

import com.github.jalrovia.tensura.item.TensuraArmourMaterials;
import com.github.jalrovia.tensura.item.TensuraCreativeTab;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.item.GeoArmorItem;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Pure magisteel armour for whichever slot is passed in, rendered through GeckoLib.
 */
public class PureMagisteelArmorItem extends GeoArmorItem implements IAnimatable {

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public PureMagisteelArmorItem(EquipmentSlot equipmentSlot) {
        // m_41486_ keeps the dropped item from burning in fire or lava.
        super(TensuraArmourMaterials.PURE_MAGISTEEL, equipmentSlot, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR).m_41486_());
    }

    /**
     * Registers no controllers, so no animation plays.
     */
    @Override
    public void registerControllers(AnimationData animationData) {
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
