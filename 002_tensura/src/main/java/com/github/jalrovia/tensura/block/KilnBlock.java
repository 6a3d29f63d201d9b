/*
 * Both halves are one block told apart by the PART property, and each method reads PART first to
 * decide whether it acts as the base or the top. A kiln is always placed as the base, and the top
 * appears through the placement hook. The neighbour-update hook keeps the pair together. Only the
 * base gets a block entity and a ticker, so the kiln's state and work live in one place, and the
 * top forwards every use to the block below it.
 */
package com.github.jalrovia.tensura.block;

import com.github.jalrovia.tensura.block.entity.KilnBlockEntity;
import com.github.jalrovia.tensura.block.state.properties.KilnPart;
import com.github.jalrovia.tensura.menu.KilnMenu;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * The kiln, two blocks high: the base holds the kiln's block entity and the top stands on it. The
 * base puts the top above itself when placed, and a part whose other half is gone goes too. Using
 * either part opens the base's kiln menu.
 */
public class KilnBlock extends BaseEntityBlock {
    /**
     * BASE or TOP. The default state is BASE, so only the placement hook ever makes a TOP.
     */
    public static final EnumProperty<KilnPart> PART = EnumProperty.m_61587_("part", KilnPart.class);
    public static final Component TITLE = Component.m_237115_("container.tensura.kiln");

    public KilnBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(3.5F, 6.0F));
        // A kiln an item places is always the base; the top is added later by the placement hook.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(PART, KilnPart.BASE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(PART);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
        // The top goes up only from the base, and only into air; if the space above is taken, no
        // top is placed. Flag 3 sends a block update and syncs the change to clients.
        if (pState.m_61143_(PART) == KilnPart.BASE && pLevel.m_8055_(pPos.m_7494_()).m_60795_()) {
            pLevel.m_7731_(pPos.m_7494_(), pState.m_61124_(PART, KilnPart.TOP), 3);
        }
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pPos, BlockPos pNeighborPos) {
        KilnPart part = pState.m_61143_(PART);
        // The base checks the block above and the top checks the block below. The neighbour must
        // be a kiln of the other part, or this half turns to air. For example, breaking the base
        // leaves air below the top, so the top goes too; a base with another base above it also
        // counts as broken.
        if (pDirection == (part == KilnPart.BASE ? Direction.UP : Direction.DOWN)
                && !(pNeighborState.m_60713_(this) && pNeighborState.m_61143_(PART) != part)) return Blocks.f_50016_.m_49966_();
        return super.m_7417_(pState, pDirection, pNeighborState, pLevel, pPos, pNeighborPos);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // The top has no block entity, so nothing is saved or ticked for it.
        return pState.m_61143_(PART) == KilnPart.BASE ? new KilnBlockEntity(pPos, pState) : null;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // A click on the top is handled as a click on the base below it.
        BlockPos basePos = pState.m_61143_(PART) == KilnPart.TOP ? pPos.m_7495_() : pPos;
        // The screen opens only on the server and only if a kiln block entity sits at the base.
        // The base's position goes into the opening packet's extra data.
        if (pPlayer instanceof ServerPlayer serverPlayer && pLevel.m_7702_(basePos) instanceof KilnBlockEntity kiln) {
            NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider((pContainerId, pInventory, player) -> new KilnMenu(pContainerId, pInventory, kiln), TITLE), buf -> buf.m_130064_(basePos));
        }
        // Success on the client, consume on the server.
        return InteractionResult.m_19078_(pLevel.f_46443_);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pType) {
        // A ticker is returned only for the kiln's block entity type, so only the base ticks.
        return m_152132_(pType, TensuraBlockEntities.KILN.get(), KilnBlockEntity::tick);
    }
}
