/*
 * Adds the mod's gearsmith POI type to one vanilla POI type tag during data generation, with the
 * mod id fixed to "tensura" when built from the event.
 */
package com.github.jalrovia.tensura.data.gen;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.PoiTypeTagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.PoiTypeTags;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.Nullable;

public class TensuraPoiTypesProvider extends PoiTypeTagsProvider {

    public TensuraPoiTypesProvider(GatherDataEvent event) {
        this(event.getGenerator(), "tensura", event.getExistingFileHelper());
    }

    public TensuraPoiTypesProvider(DataGenerator generator, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(generator, modId, existingFileHelper);
    }

    protected void m_6577_() {
        // The POI type is named by a literal id rather than a registry object, so the string must
        // match the registered name exactly.
        this.m_206424_(PoiTypeTags.f_215875_).m_176839_(new ResourceLocation("tensura", "gearsmith_poi"));
    }
}
