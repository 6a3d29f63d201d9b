/*
 * Makes an item behave as a shield. Using it starts a use of up to 72000 ticks with the BLOCK
 * animation, and canPerformAction reports the default Forge shield actions. The constructor
 * registers ArmorItem's dispenser behaviour for the item.
 */
package com.github.jalrovia.tensura.item.templates;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class SimpleShieldItem extends Item {
    public SimpleShieldItem(Item.Properties pProperties) {
        super(pProperties);
        // Registration runs inside the constructor, so each new instance is registered with
        // DispenserBlock as it is created.
        DispenserBlock.m_52672_(this, ArmorItem.f_40376_);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction);
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack stack = pPlayer.m_21120_(pHand);
        // Use starts unconditionally, with no ammo or cooldown check, and the held stack is
        // returned through m_19096_.
        pPlayer.m_6672_(pHand);
        return InteractionResultHolder.m_19096_(stack);
    }
}
