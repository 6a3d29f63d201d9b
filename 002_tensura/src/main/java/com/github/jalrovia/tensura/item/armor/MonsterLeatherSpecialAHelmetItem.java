package com.github.jalrovia.tensura.item.armor;

import com.github.jalrovia.tensura.item.TensuraArmourMaterials;
import com.github.jalrovia.tensura.item.TensuraCreativeTab;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.item.GeoArmorItem;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Dyeable special monster leather helmet. Its renderer tints the model with the stack's colour
 * (m_41121_), and a worn one lets a dragon peacock ride on the wearer's head.
 */
public class MonsterLeatherSpecialAHelmetItem extends GeoArmorItem implements IAnimatable, DyeableLeatherItem {

    /**
     * There is one factory per item instance, owned by this item. getFactory must hand back this
     * same object every time.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public MonsterLeatherSpecialAHelmetItem() {
        // Head only, so it has 3 defense and 11 × 30 = 330 durability. Unlike the metal armour,
        // m_41486_ is not set. The dye colour comes through DyeableLeatherItem's default methods.
        super(TensuraArmourMaterials.MONSTER_LEATHER_SPECIAL_A, EquipmentSlot.HEAD, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR));
    }

    /**
     * Left empty: no animation controllers are registered.
     */
    @Override
    public void registerControllers(AnimationData animationData) {
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
