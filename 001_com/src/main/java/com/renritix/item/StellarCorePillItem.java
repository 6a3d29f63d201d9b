package com.renritix.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Stellar core pill; eaten as food with the properties CultivationItems gives it. Eating one
 * starts a 12000-tick item cooldown, which PlayerEvents keeps across death and relog.
 */
public class StellarCorePillItem extends Item {
    /**
     * 12000 ticks at 20 ticks a second is ten minutes.
     */
    private static final int COOLDOWN = 12000;

    public StellarCorePillItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (entity instanceof Player player) {
            // The cooldown starts before the food is eaten, and only for players; any other entity
            // that eats one gets no cooldown.
            player.getCooldowns().addCooldown(this, COOLDOWN);
        }
        return super.finishUsingItem(stack, level, entity);
    }
}
