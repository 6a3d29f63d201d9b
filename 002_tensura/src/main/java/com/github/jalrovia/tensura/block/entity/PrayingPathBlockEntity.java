package com.github.jalrovia.tensura.block.entity;

import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the labyrinth praying path. The block hands its ticker to tick.
 */
public class PrayingPathBlockEntity extends BlockEntity {
    public PrayingPathBlockEntity(BlockPos pos, BlockState state) {
        // As with the other block entities, get() needs the type registered before any praying
        // path is built.
        super(TensuraBlockEntities.PRAYING_PATH.get(), pos, state);
    }

    /**
     * Called every tick for each praying path; the path keeps no state to update.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, PrayingPathBlockEntity blockEntity) {
    }
}
