/*
 * Gives IronBarsBlock's connecting-pane behaviour a different material, sound and numeric setting,
 * all fixed in the constructor.
 */
package com.github.jalrovia.tensura.block;

import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class WindowBlock extends IronBarsBlock {
    public WindowBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76275_)
                .m_60978_(0.3F)
                .m_60918_(SoundType.f_56744_)
                .m_60955_());
    }
}
