/*
 * Defines a head-slot GeckoLib armour item on CRAZY_PIERROT_MASK that removes one mob effect from
 * its wearer on every armour tick and counts as an ender mask.
 */
package com.github.jalrovia.tensura.item.armor;

import com.github.jalrovia.tensura.item.TensuraArmourMaterials;
import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.util.TensuraRarity;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.item.GeoArmorItem;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class CrazyPierrotMaskItem extends GeoArmorItem implements IAnimatable {

    /**
     * Per-instance GeckoLib factory, handed back by getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public CrazyPierrotMaskItem() {
        super(TensuraArmourMaterials.CRAZY_PIERROT_MASK, EquipmentSlot.HEAD, new Item.Properties().m_41491_(TensuraCreativeTab.ARMOUR).m_41497_(TensuraRarity.UNIQUE));
    }

    @Override
    public void onArmorTick(ItemStack stack, Level world, Player player) {
        // Forge calls onArmorTick each tick the mask is worn; the return when world.m_5776_() is
        // true keeps the effect removal to the other side.
        if (world.m_5776_()) return;
        // m_21195_ receives MobEffects.f_19610_ only once m_21023_ confirms it is present;
        // AntiMagicMaskItem handles this same effect plus two more.
        if (player.m_21023_(MobEffects.f_19610_)) player.m_21195_(MobEffects.f_19610_);
    }

    @Override
    public boolean isEnderMask(ItemStack stack, Player player, EnderMan enderMan) {
        // Unconditionally true, so every EnderMan sees the wearer as masked in Forge's check.
        return true;
    }

    @Override
    public void registerControllers(AnimationData animationData) {

    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
