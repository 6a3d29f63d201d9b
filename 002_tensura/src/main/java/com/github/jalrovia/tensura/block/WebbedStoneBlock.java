/*
 * Defines a stone-material block with no behaviour of its own; everything comes from the property
 * chain given to SimpleBlock.
 */
package com.github.jalrovia.tensura.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

public class WebbedStoneBlock extends SimpleBlock{
    public WebbedStoneBlock() {
        // Unlike WebBlock, this chain also sets m_60924_, so five predicate setters take
        // SimpleBlock::always.
        super(BlockBehaviour.Properties.m_60944_(Material.f_76278_, MaterialColor.f_76409_)
                .m_60913_(2.0F, 6.0F)
                .m_60956_(0.8F)
                .m_60967_(0.9F)
                .m_60918_(SoundType.f_56742_)
                .m_60922_(SimpleBlock::always)
                .m_60924_(SimpleBlock::always)
                .m_60971_(SimpleBlock::always)
                .m_60960_(SimpleBlock::always)
        );
    }
}
