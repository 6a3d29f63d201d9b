package com.github.jalrovia.tensura.api.entity.subclass;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * A mob big enough to crush the terrain it moves through. Blocks are broken only where
 * breakableBlocks allows; a hostile giant also needs the mob griefing rule, while a ridden one
 * breaks at its rider's wish.
 */
public interface IGiantMob {
    /**
     * Whether the giant may break this block; by default the Forge destroy-block event decides.
     */
    default boolean breakableBlocks(LivingEntity entity, BlockPos pos, BlockState state) {
        return ForgeEventFactory.onEntityDestroyBlock(entity, pos, state);
    }

    /**
     * Whether a broken block leaves its item.
     */
    default boolean dropBlockLoot(LivingEntity entity, BlockState state) {
        return true;
    }

    default void breakBlocks(LivingEntity entity, float range, boolean hostile) {
        this.breakBlocks(entity, range, hostile, 0, null, true);
    }

    default void breakBlocks(LivingEntity entity, float range, boolean hostile, int yOffset, @Nullable SimpleContainer container) {
        this.breakBlocks(entity, range, hostile, yOffset, container, true);
    }

    /**
     * Breaks every breakable block in the bounding box grown by range, from yOffset blocks above
     * the feet upward. Loot, when dropped, goes into the container first and onto the ground when
     * it does not fit.
     */
    default void breakBlocks(LivingEntity entity, float range, boolean hostile, int yOffset, @Nullable SimpleContainer container, boolean dropLoot) {
        Level level = entity.f_19853_;
        if (level.f_46443_) return;
        // With hostile false, the griefing event is never asked.
        if (hostile && !ForgeEventFactory.getMobGriefingEvent(level, entity)) return;
        int minX = (int) Math.floor(entity.m_20191_().minX - range);
        // The bottom is not lowered by range, so the floor under the giant stays. With box minY
        // 64.2, maxY 67.5, yOffset 1 and range 2, y runs from 65 to 69.
        int minY = (int) Math.floor(entity.m_20191_().minY) + yOffset;
        int minZ = (int) Math.floor(entity.m_20191_().minZ - range);
        int maxX = (int) Math.floor(entity.m_20191_().maxX + range);
        int maxY = (int) Math.floor(entity.m_20191_().maxY + range);
        int maxZ = (int) Math.floor(entity.m_20191_().maxZ + range);
        // All bounds are inclusive, so the number of blocks tried grows with the cube of range.
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    this.breakBlock(entity, new BlockPos(x, y, z), container, dropLoot);
                }
            }
        }
    }

    /**
     * Digs the blocks ahead of the giant along its look, width wide and reach deep, starting
     * yOffset blocks above the feet; with downward set it digs the blocks below as well.
     */
    default void digBlocks(LivingEntity entity, float width, int yOffset, float reach, boolean downward, @Nullable SimpleContainer container) {
        if (entity.f_19853_.f_46443_) return;
        var look = entity.m_20154_();
        // The front point lies half the width plus reach ahead of the centre. Only x and z follow
        // the look; height comes from the feet.
        double frontX = entity.m_20185_() + look.f_82479_ * (entity.m_20205_() / 2.0 + reach);
        double frontZ = entity.m_20189_() + look.f_82481_ * (entity.m_20205_() / 2.0 + reach);
        // Width is rounded up and used as a half-width: width 1.5 gives offsets -2 to 2, a square
        // 5 blocks across.
        int half = (int) Math.ceil(width);
        // downward adds one layer below the feet.
        int bottom = (int) Math.floor(entity.m_20186_()) + yOffset - (downward ? 1 : 0);
        int top = (int) Math.floor(entity.m_20186_() + entity.m_20206_());
        for (int x = -half; x <= half; x++) {
            for (int y = bottom; y <= top; y++) {
                for (int z = -half; z <= half; z++) {
                    // BlockPos built from doubles floors each coordinate.
                    this.breakBlock(entity, new BlockPos(frontX + x, y, frontZ + z), container, true);
                }
            }
        }
    }

    private void breakBlock(LivingEntity entity, BlockPos pos, @Nullable SimpleContainer container, boolean dropLoot) {
        Level level = entity.f_19853_;
        BlockState state = level.m_8055_(pos);
        // These checks run before breakableBlocks, so the Forge event never fires for skipped
        // states.
        if (state.m_60795_() || state.m_60713_(Blocks.f_50752_) || !state.m_60819_().m_76178_()) return;
        if (!this.breakableBlocks(entity, pos, state)) return;
        // The loot choice is made from the state read before removal.
        boolean loot = dropLoot && this.dropBlockLoot(entity, state);
        // false makes the world drop nothing itself; the only item is the single block item made
        // below.
        level.m_46961_(pos, false);
        if (!loot) return;
        // This is one item of the block itself, not its loot table. A block with no item gives an
        // empty stack, and nothing drops.
        ItemStack stack = new ItemStack(state.m_60734_().m_5456_());
        if (stack.m_41619_()) return;
        // Only what the container leaves over reaches the ground.
        if (container != null) stack = container.m_19173_(stack);
        if (!stack.m_41619_()) entity.m_5552_(stack, 0.0F);
    }

    /**
     * Clears the fluid of the given tag within radius of the giant, yOffset blocks up from its feet;
     * a hostile giant needs the mob griefing rule. Returns whether any was cleared.
     */
    default boolean removeFluid(LivingEntity entity, TagKey<Fluid> fluid, float radius, boolean hostile, int yOffset) {
        Level level = entity.f_19853_;
        if (level.f_46443_) return false;
        if (hostile && !ForgeEventFactory.getMobGriefingEvent(level, entity)) return false;
        boolean changed = false;
        // The sphere is centred yOffset blocks above the feet block.
        BlockPos center = entity.m_20183_().m_6630_(yOffset);
        int r = (int) Math.ceil(radius);
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    // Squared distances: radius 2.5 allows up to 6.25, so offset (2,1,1) at 6 is
                    // cleared and (2,2,0) at 8 is skipped.
                    if (pos.m_123331_(center) > radius * radius) continue;
                    if (!level.m_6425_(pos).m_205070_(fluid)) continue;
                    // Flag 3 both updates neighbours and sends the change to clients.
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                    changed = true;
                }
            }
        }
        return changed;
    }

    /**
     * Whether the mob is pushing against a wall, or, with vertical set, against a floor or ceiling.
     */
    default boolean isColliding(LivingEntity entity, boolean vertical) {
        // && binds tighter than ||, so the horizontal flag alone is enough.
        return entity.f_19862_ || vertical && entity.f_19863_;
    }
}
