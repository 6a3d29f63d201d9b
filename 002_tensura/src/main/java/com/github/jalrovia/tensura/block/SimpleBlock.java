package com.github.jalrovia.tensura.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

/**
 * Plain block base. The Material constructor starts the properties from the material and lets the
 * caller finish them through a BlockProperties step.
 */
public class SimpleBlock extends Block {
    public SimpleBlock(Material material, BlockProperties properties) {
        // The material's properties are built first, then the caller's step finishes them.
        super(properties.create(BlockBehaviour.Properties.m_60939_(material)));
    }

    public SimpleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * State check that holds for every state and place, for the three-argument predicates.
     */
    public static boolean always(BlockState state, BlockGetter level, BlockPos pos) {
        // Shaped like the vanilla state predicates so it can be passed as a method reference.
        return true;
    }

    /**
     * Spawn check form of always: every entity type may spawn here.
     */
    public static boolean always(BlockState state, BlockGetter level, BlockPos pos, EntityType<?> entityType) {
        return true;
    }

    /**
     * One step that finishes the properties a material started.
     */
    @FunctionalInterface
    public interface BlockProperties {
        BlockBehaviour.Properties create(BlockBehaviour.Properties properties);
    }
}
