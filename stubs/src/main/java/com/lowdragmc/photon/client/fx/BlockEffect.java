// Stand-in for com.lowdragmc.photon.client.fx.BlockEffect: a Photon effect bound to a block position.
package com.lowdragmc.photon.client.fx;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockEffect extends FXEffect {
    private final BlockPos pos;

    public BlockEffect(FX fx, Level level, BlockPos pos) {
        super(fx, level);
        this.pos = pos;
    }
}
