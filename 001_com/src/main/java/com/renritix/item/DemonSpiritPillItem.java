package com.renritix.item;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import io.github.jalrovia.tensura.storage.TensuraStorages;
import io.github.jalrovia.tensura.storage.ep.IExistence;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Edible pill that permanently raises EP and maximum magicule.
 */
public class DemonSpiritPillItem extends Item {
    private static final double EP_INCREASE = 1000.0;
    private static final double MP_INCREASE = 500.0;

    public DemonSpiritPillItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        // Super runs first so the normal eating result, including consuming the stack, is kept and
        // returned.
        ItemStack result = super.finishUsingItem(stack, level, livingEntity);

        if (!level.isClientSide && livingEntity instanceof Player player) {
            IExistence existence = TensuraStorages.getExistenceFrom(player);

            // A player's EP is its maximum aura plus maximum magicule, which the base mod sets
            // again from its base aura and base magicule (growth, the death penalty), so the gain
            // is kept there: 500 maximum magicule and the other 500 EP as aura. Current magicule
            // rises with its maximum.
            TensuraPlayerCapability.getFrom(player).ifPresent(cap -> {
                cap.setBaseAura(cap.getBaseAura() + EP_INCREASE - MP_INCREASE, player);
                cap.setBaseMagicule(cap.getBaseMagicule() + MP_INCREASE, player);
            });
            existence.setMagicule(existence.getMagicule() + MP_INCREASE);
            // One dirty mark covers both the EP and the magicule changes.
            existence.markDirty();
        }

        return result;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.EAT;
    }
}
