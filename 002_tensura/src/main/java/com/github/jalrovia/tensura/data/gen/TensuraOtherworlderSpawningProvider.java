/*
 * Builds the otherworlder spawning data entries at data-generation time. run creates one
 * OtherworlderSpawning per entity id, each with its spawn chance, and passes each to the consumer
 * supplied by the CustomDataProvider base. Each entry is keyed by its entity id through buildJson.
 */
package com.github.jalrovia.tensura.data.gen;

import com.github.jalrovia.manascore.api.data.gen.CustomDataProvider;
import com.github.jalrovia.tensura.data.pack.OtherworlderSpawning;
import com.google.gson.JsonElement;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.data.event.GatherDataEvent;

public class TensuraOtherworlderSpawningProvider extends CustomDataProvider {
    public TensuraOtherworlderSpawningProvider(GatherDataEvent gatherDataEvent) {
        // This folder string is the same one TensuraData.OTHERWORLDER_SPAWNING reads, so the two
        // must be changed together.
        super("otherworlder_spawning", gatherDataEvent.getGenerator());
    }

    @Override
    public String m_6055_() {
        return "Otherworlder Spawning";
    }

    @Override
    protected void run(BiConsumer<ResourceLocation, Supplier<JsonElement>> consumer) {
        // Each String id such as "tensura:folgen" is parsed into namespace tensura and path
        // folgen; all eight chances here lie between 0.123f and 0.126f.
        OtherworlderSpawning.of("tensura:folgen", 0.125f).buildJson(consumer);
        OtherworlderSpawning.of("tensura:kyoya_tachibana", 0.126f).buildJson(consumer);
        OtherworlderSpawning.of("tensura:kirara_mizutani", 0.126f).buildJson(consumer);
        OtherworlderSpawning.of("tensura:mai_furuki", 0.123f).buildJson(consumer);
        OtherworlderSpawning.of("tensura:mark_lauren", 0.125f).buildJson(consumer);
        OtherworlderSpawning.of("tensura:shin_ryusei", 0.125f).buildJson(consumer);
        OtherworlderSpawning.of("tensura:shinji_tanimura", 0.124f).buildJson(consumer);
        OtherworlderSpawning.of("tensura:shogo_taguchi", 0.126f).buildJson(consumer);
    }
}
