// Stand-in for net.minecraft.world.entity.item.FallingBlockEntity: a falling block: the block state it carries, its fall time, drop flags, block-entity data and start position (no falling physics).
package net.minecraft.world.entity.item;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends net.minecraft.world.entity.Entity {
    /** blockState */
    public BlockState f_31946_;
    /** time */
    public int f_31942_;
    /** dropItem */
    public boolean f_31943_ = true;
    /** cancelDrop */
    protected boolean f_31947_;
    /** blockData */
    @Nullable
    public CompoundTag f_31944_;
    private BlockPos startPos = BlockPos.f_121853_;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        this(null, level);
        this.f_31946_ = state;
        this.setPos(x, y, z);
        this.xo = this.f_19854_ = x;
        this.yo = this.f_19855_ = y;
        this.zo = this.f_19856_ = z;
        this.m_31959_(this.blockPosition());
    }

    /** fall: a falling entity for the block at pos, added to the level. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, state);
        // Minecraft leaves the block's fluid behind and clears waterlogging from the carried
        // state; this stub just removes the block.
        level.removeBlock(pos, false);
        level.addFreshEntity(entity);
        return entity;
    }

    /** setStartPos */
    public void m_31959_(BlockPos pos) { this.startPos = pos; }

    /** callOnBrokenAfterFall */
    public void m_149650_(Block block, BlockPos pos) {}
}
