package com.renritix.item;

import com.renritix.entity.ThunderTalismanEntity;
import com.renritix.registry.EntityRegistry;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * 引雷符 - Thunder talisman; registered in CultivationItems (stacks of 8). Using one throws a
 * ThunderTalismanEntity from the eyes along the look, as a snowball is thrown (1.5 blocks a tick).
 */
public class ThunderTalismanItem extends Item {
    public ThunderTalismanItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide) {
            ThunderTalismanEntity talisman = new ThunderTalismanEntity(EntityRegistry.THUNDER_TALISMAN_ENTITY.get(), level);
            // Starts 0.1 below eye height, on the player's own x and z.
            talisman.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
            // The owner is set before the entity enters the level.
            talisman.setOwner(player);
            // The look vector has length 1, so the speed is exactly 1.5 in the looked-at
            // direction; the player's own motion is not added.
            talisman.setDeltaMovement(player.getLookAngle().scale(1.5));
            level.addFreshEntity(talisman);
            // Creative players keep the talisman.
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
