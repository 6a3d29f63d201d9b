// Stand-in for net.minecraft.world.item.context.DirectionalPlaceContext: a block placement with no player, facing a given way.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class DirectionalPlaceContext extends BlockPlaceContext {
    private final Direction direction;

    public DirectionalPlaceContext(Level level, BlockPos pos, Direction direction, ItemStack stack, Direction face) {
        super(level, null, InteractionHand.MAIN_HAND, stack, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
        this.direction = direction;
    }

    @Override
    public BlockPos m_8083_() { return m_43718_().getBlockPos(); }

    @Override
    public Direction m_8125_() { return direction.getAxis() == Direction.Axis.Y ? Direction.NORTH : direction; }

    /**
     * This gives four directions, unlike the game's six covering every direction, so the inherited
     * nearest direction is this one where the game gives down.
     */
    @Override
    public Direction[] m_6232_() { return new Direction[]{direction, Direction.UP, Direction.DOWN, direction.getOpposite()}; }
}
