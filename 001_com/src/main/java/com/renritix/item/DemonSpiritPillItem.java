package com.renritix.item;

import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import io.github.jalrovia.tensura.storage.TensuraStorages;
import io.github.jalrovia.tensura.storage.ep.IExistence;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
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

            // Increase EP
            existence.setEP(existence.getEP() + EP_INCREASE);

            // Increase MP
            AttributeInstance maxMagicule = player.getAttribute(TensuraAttributeRegistry.MAX_MAGICULE);
            // Without the attribute, neither the maximum nor the current magicule changes.
            if (maxMagicule != null) {
                // Maximum and current rise together: a base of 2000 becomes 2500, and current
                // gains 500.
                maxMagicule.setBaseValue(maxMagicule.getBaseValue() + MP_INCREASE);
                existence.setMagicule(existence.getMagicule() + MP_INCREASE);
            }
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
