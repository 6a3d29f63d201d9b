// Stand-in for net.minecraft.world.level.block.BaseFireBlock: where fire may go and which fire state to place; a fire
// names the damage it deals and what it burns on.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseFireBlock extends Block {
    private final float fireDamage;

    public BaseFireBlock(BlockBehaviour.Properties properties, float fireDamage) {
        super(properties);
        this.fireDamage = fireDamage;
    }

    /** canBurn: whether this fire can stand on the given block. */
    protected abstract boolean m_7599_(BlockState state);

    public static BlockState m_49245_(BlockGetter level, BlockPos pos) {
        // Ignores the position; Minecraft picks the fire state from the surroundings.
        return Blocks.f_50083_.m_49966_();
    }

    public static boolean m_49255_(Level level, BlockPos pos, Direction direction) {
        return level.m_8055_(pos).m_60795_();
    }
}
