/*
 * Generates fluid tag data for the "tensura" namespace by adding both hot spring water fluids to
 * one vanilla fluid tag.
 */
package com.github.jalrovia.tensura.data.gen;

import com.github.jalrovia.tensura.registry.fluids.TensuraFluids;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.FluidTagsProvider;
import net.minecraft.tags.FluidTags;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.Nullable;

public class TensuraFluidTagProvider extends FluidTagsProvider {
    public TensuraFluidTagProvider(DataGenerator generatorIn, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(generatorIn, modId, existingFileHelper);
    }

    /**
     * Used during data gathering: takes the generator and file helper from the event and fixes the
     * mod id to "tensura".
     */
    public TensuraFluidTagProvider(GatherDataEvent event) {
        this(event.getGenerator(), "tensura", event.getExistingFileHelper());
    }

    @Override
    protected void m_6577_() {
        // Both the source and the flowing variant are listed because they are separate fluids, and
        // tagging only one would leave the other outside the tag.
        this.m_206424_(FluidTags.f_13131_)
                .m_126584_(TensuraFluids.SOURCE_HOT_SPRING_WATER.get(),
                        TensuraFluids.FLOWING_HOT_SPRING_WATER.get());
    }
}
