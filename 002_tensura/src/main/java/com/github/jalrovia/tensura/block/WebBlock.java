/*
 * Defines a block with no behaviour of its own; its material, map colour, sound and numeric tuning
 * all come from the property chain passed to SimpleBlock.
 */
package com.github.jalrovia.tensura.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

public class WebBlock extends SimpleBlock{
    public WebBlock() {
        // Each of the four predicate setters in this chain receives the same SimpleBlock::always
        // reference.
        super(BlockBehaviour.Properties.m_60944_(Material.f_76311_, MaterialColor.f_76401_)
                .m_60913_(8.0F, 12.0F)
                .m_60956_(0.4F)
                .m_60967_(0.8F)
                .m_60918_(SoundType.f_56745_)
                .m_60922_(SimpleBlock::always)
                .m_60971_(SimpleBlock::always)
                .m_60960_(SimpleBlock::always)
        );
    }
}
