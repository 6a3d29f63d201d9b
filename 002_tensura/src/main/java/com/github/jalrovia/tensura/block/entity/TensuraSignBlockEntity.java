/*
 * Sign block entity that reports its type from the SIGN registry entry instead of the type the
 * base sign class would report.
 */
package com.github.jalrovia.tensura.block.entity;

import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TensuraSignBlockEntity extends SignBlockEntity {

    public TensuraSignBlockEntity(BlockPos worldPosition, BlockState blockState) {
        super(worldPosition, blockState);
    }

    /**
     * Overriding the type getter makes these signs resolve to the registered SIGN type.
     */
    @Override
    public BlockEntityType<?> m_58903_() {
        return (BlockEntityType) TensuraBlockEntities.SIGN.get();
    }
}
