package com.github.jalrovia.tensura.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

/**
 * Holy fire, set by its fire charge. It burns on any solid floor, without needing anything
 * flammable around it.
 */
public class HolyFireBlock extends BaseFireBlock {
    public HolyFireBlock() {
        // Same settings as black fire: no collision, instant break, light 15, no loot, fire damage
        // 1.0.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_().m_60978_(0.0F).m_60953_((state) -> 15).m_60918_(SoundType.f_56742_).m_222994_(), 1.0F);
    }

    @Override
    protected boolean m_7599_(BlockState state) {
        // Every block counts as burnable for this fire.
        return true;
    }

    /**
     * Only into air, standing on a block whose top face is solid.
     */
    public static boolean canBePlacedAt(Level level, BlockPos pos) {
        if (!level.m_8055_(pos).m_60795_()) return false;
        BlockPos below = pos.m_7495_();
        // Needs a sturdy top face below; air and another fire are not enough.
        return level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }
}
