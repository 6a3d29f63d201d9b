/*
 * Item whose use applies the nourishing qi effect on the server and consumes one talisman unless
 * the player is in creative mode.
 */
package com.renritix.item;

import com.renritix.registry.EffectRegistry;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * 养气符 - Nourishing qi talisman; registered in CultivationItems (stacks of 16). Using one gives
 * the nourishing effect (EffectRegistry.NOURISHING_QI) for 30 seconds and uses the talisman up.
 */
public class NourishingQiTalismanItem extends Item {
    /**
     * Measured in ticks; the effect instance counts it down.
     */
    private static final int DURATION = 600;

    public NourishingQiTalismanItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The effect and the stack change happen only on the server, which syncs them to the
        // client; the client side only reports success.
        if (!level.isClientSide) {
            player.addEffect(new MobEffectInstance(EffectRegistry.NOURISHING_QI, DURATION));
            // Players with instabuild, as in creative mode, keep the talisman.
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }
        // Yields SUCCESS on the client so the hand swings, and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
