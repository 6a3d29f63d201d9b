// Stand-in for net.minecraft.world.item.context.BlockPlaceContext: placing a block: the target position (the clicked block or the one next to it) and whether it may be replaced.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    /**
     * Always true in this stub, so the target is always the clicked block; Minecraft sets it from
     * whether that block can be replaced.
     */
    protected boolean replaceClicked = true;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this(player.level(), player, hand, stack, hit);
    }

    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
    }

    public BlockPlaceContext(Level level, @org.jetbrains.annotations.Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        this.relativePos = hit.getBlockPos().relative(hit.getDirection());
    }

    /** The clicked block when it can be replaced, else the block next to the clicked face. */
    @Override
    public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : relativePos; }

    public boolean canPlace() { return m_7059_(); }
    /**
     * Always true here; Minecraft checks that the target block can be replaced.
     */
    public boolean m_7059_() { return true; }

    public boolean replacingClickedOnBlock() { return m_7058_(); }
    public boolean m_7058_() { return replaceClicked; }

    /** The directions the player looks along, nearest first (the stand-in host: horizontal facing, then up, down). */
    public Direction getNearestLookingDirection() { return m_7820_(); }
    public Direction m_7820_() { return m_6232_()[0]; }

    public Direction[] getNearestLookingDirections() { return m_6232_(); }
    public Direction[] m_6232_() {
        Direction facing = m_8125_();
        return new Direction[]{facing, Direction.UP, Direction.DOWN, facing.getClockWise(), facing.getCounterClockWise(), facing.getOpposite()};
    }
}
