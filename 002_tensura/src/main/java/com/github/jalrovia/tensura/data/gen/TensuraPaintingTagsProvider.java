/*
 * Puts the mod's seven painting variants into one vanilla painting-variant tag during data
 * generation; the event constructor fixes the mod id to "tensura" and takes the generator and file
 * helper from the GatherDataEvent.
 */
package com.github.jalrovia.tensura.data.gen;

import com.github.jalrovia.tensura.registry.items.TensuraPaintingVariants;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.PaintingVariantTagsProvider;
import net.minecraft.tags.PaintingVariantTags;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.Nullable;

public class TensuraPaintingTagsProvider extends PaintingVariantTagsProvider {
    public TensuraPaintingTagsProvider(GatherDataEvent event) {
        // Delegates to the general constructor with the mod id fixed, so both paths build the same
        // provider.
        this(event.getGenerator(), "tensura", event.getExistingFileHelper());
    }

    public TensuraPaintingTagsProvider(DataGenerator gen, String modId, @Nullable ExistingFileHelper fileHelper) {
        super(gen, modId, fileHelper);
    }

    protected void m_6577_() {
        // All seven variants are chained onto the single builder returned for
        // PaintingVariantTags.f_215870_, so adding a painting means appending one more call here.
        this.m_206424_(PaintingVariantTags.f_215870_).m_126582_(TensuraPaintingVariants.BLUMUND.get()).m_126582_(TensuraPaintingVariants.FILTWOOD.get()).m_126582_(TensuraPaintingVariants.FULBROSIA.get()).m_126582_(TensuraPaintingVariants.SUNFLOWER.get()).m_126582_(TensuraPaintingVariants.RAJA.get()).m_126582_(TensuraPaintingVariants.INGRASSIA.get()).m_126582_(TensuraPaintingVariants.WORLD_MAP.get());
    }
}
