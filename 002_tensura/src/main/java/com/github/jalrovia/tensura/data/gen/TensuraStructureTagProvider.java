package com.github.jalrovia.tensura.data.gen;

import com.github.jalrovia.tensura.data.TensuraTags;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.StructureTagsProvider;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Marks structures that carry the NO_WINGED_CAT tag; code that reads
 * TensuraTags.Structures.NO_WINGED_CAT decides what that means.
 */
public class TensuraStructureTagProvider extends StructureTagsProvider {
    /**
     * Creates a new instance of this data provider.
     *
     * @param generator   The {@linkplain DataGenerator} instance provided by the event you are initializing this provider in.
     * @param modId       The mod ID of the current mod.
     * @param helper      The existing file helper provided by the event you are initializing this provider in.
     */
    public TensuraStructureTagProvider(DataGenerator generator, String modId, @Nullable ExistingFileHelper helper) {
        super(generator, modId, helper);
    }

    /**
     * Convenience form that fixes the mod ID to "tensura" and takes generator and file helper from
     * the event.
     */
    public TensuraStructureTagProvider(GatherDataEvent gatherDataEvent) {
        this(gatherDataEvent.getGenerator(), "tensura", gatherDataEvent.getExistingFileHelper());
    }

    @Override
    protected void m_6577_() {
        // Only this one built-in structure is tagged; others are added by chaining more entries.
        this.m_206424_(TensuraTags.Structures.NO_WINGED_CAT).m_211101_(BuiltinStructures.f_209861_);
    }
}
