/*
 * Right-clicking opens the smithing bench menu for the player, built on the server through a Forge
 * screen-opening call. The menu gets a level access for this block's position, and no block entity
 * is involved.
 */
package com.github.jalrovia.tensura.block;

import com.github.jalrovia.tensura.menu.SmithingBenchMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * Opens the smithing bench menu. The same title is kept when its tabs switch to the vanilla
 * smithing table or the anvil on this block.
 */
public class SmithingBenchBlock extends Block {
    /**
     * Translatable title; the client's language resolves it.
     */
    public static final Component TITLE = Component.m_237115_("container.tensura.smithing_bench");

    public SmithingBenchBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(3.5F, 6.0F));
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (pPlayer instanceof ServerPlayer serverPlayer) {
            // The level access ties the menu to this position, so it can look at the block and
            // where it stands.
            NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider((pContainerId, pInventory, player) ->
                    new SmithingBenchMenu(pContainerId, pInventory, ContainerLevelAccess.m_39289_(pLevel, pPos)), TITLE));
        }
        // Both sides report success: success on the client, consume on the server, while only the
        // server opens the menu.
        return InteractionResult.m_19078_(pLevel.f_46443_);
    }
}
