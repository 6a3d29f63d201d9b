// Stand-in for net.minecraft.world.level.block.entity.SignBlockEntity: a sign's block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    public SignBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.f_58924_, pos, state);
    }
}
