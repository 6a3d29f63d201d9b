/*
 * Writes one magicule modifier JSON entry per biome during data generation. `run` passes each
 * hand-tuned biome with a base and a regen amount to `magiculeModifier`. That method wraps each
 * amount in a single ADD `DataPackMagiculeModifier`, has `BiomeMagiculeModifier.buildJson` emit
 * the entry through the shared sink, and returns the id so `run` can record it. After the explicit
 * entries, `run` walks every key in the Forge biome registry and writes zero-valued ADD entries
 * for ids not yet recorded, so each registered biome gets exactly one generated entry.
 */
package com.github.jalrovia.tensura.data.gen;

import com.github.jalrovia.manascore.api.data.gen.CustomDataProvider;
import com.github.jalrovia.tensura.data.pack.BiomeMagiculeModifier;
import com.github.jalrovia.tensura.data.pack.DataPackMagiculeModifier;
import com.github.jalrovia.tensura.registry.biome.TensuraBiomes;
import com.github.jalrovia.tensura.registry.magicule.TensuraBiomeMagiculeModifier;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class TensuraBiomeMagiculeModifiersProvider extends CustomDataProvider {
    public TensuraBiomeMagiculeModifiersProvider(GatherDataEvent gatherDataEvent) {
        // The output folder is the two strings read from
        // `TensuraBiomeMagiculeModifier.REGISTRY_KEY` joined with a slash, so generated entries
        // sit under a folder named after that registry key.
        super(String.format("%s/%s", TensuraBiomeMagiculeModifier.REGISTRY_KEY.m_135782_().m_135827_(), TensuraBiomeMagiculeModifier.REGISTRY_KEY.m_135782_().m_135815_()) , gatherDataEvent.getGenerator());
    }

    @Override
    public String m_6055_() {return "Tensura biome modifiers";}

    @Override
    protected void run(BiConsumer<ResourceLocation, Supplier<JsonElement>> biConsumer) {
        // Collects the id of every biome given explicit values; the registry loop below relies on
        // it to skip them, so each explicit call must run before that loop.
        List<ResourceLocation> biomeList = new ArrayList<>();
        // Each call emits its entry immediately and returns the biome id for the list; here 1500.0
        // becomes the base ADD amount and 10.0 the regen ADD amount.
        biomeList.add(magiculeModifier(biConsumer, Biomes.f_48151_.m_135782_(), 1500.0D, 10.0D));
        biomeList.add(magiculeModifier(biConsumer, Biomes.f_220594_.m_135782_(), 2000.0D, 20.0D));
        biomeList.add(magiculeModifier(biConsumer, Biomes.f_48175_.m_135782_(), 2500.0D, 30.0D));
        biomeList.add(magiculeModifier(biConsumer, Biomes.f_48200_.m_135782_(), 4500.0D, 50.0D));
        biomeList.add(magiculeModifier(biConsumer, Biomes.f_48209_.m_135782_(), 1500.0D, 20.0D));
        biomeList.add(magiculeModifier(biConsumer, Biomes.f_48201_.m_135782_(), 3500.0D, 40.0D));
        biomeList.add(magiculeModifier(biConsumer, Biomes.f_48165_.m_135782_(), 4500.0D, 25.0D));
        biomeList.add(magiculeModifier(biConsumer, Biomes.f_48163_.m_135782_(), 4500.0D, 25.0D));
        biomeList.add(magiculeModifier(biConsumer, Biomes.f_48164_.m_135782_(), 4500.0D, 25.0D));

        // The mod's own biomes take their ids from their registry objects; all four use regen 50.0
        // and differ only in base, from 500.0 to 3500.0.
        biomeList.add(magiculeModifier(biConsumer, TensuraBiomes.UNDERWORLD_BARRENS.getId(), 3500.0D, 50.0D));
        biomeList.add(magiculeModifier(biConsumer, TensuraBiomes.UNDERWORLD_RED_SANDS.getId(), 1500.0D, 50.0D));
        biomeList.add(magiculeModifier(biConsumer, TensuraBiomes.UNDERWORLD_SANDS.getId(), 500.0D, 50.0D));
        biomeList.add(magiculeModifier(biConsumer, TensuraBiomes.UNDERWORLD_SPIKES.getId(), 2500.0D, 50.0D));

        // Every other registered biome gets a neutral modifier
        for (ResourceLocation biomeId : ForgeRegistries.BIOMES.getKeys()) {
            // `ResourceLocation` equality decides the match, so an id already written above is not
            // written again with zero values.
            if (biomeList.contains(biomeId)) continue;
            BiomeMagiculeModifier biomeMagiculeModifier = new BiomeMagiculeModifier(
                    biomeId,
                    -1,
                    List.of(new DataPackMagiculeModifier(DataPackMagiculeModifier.Mode.ADD, 0.0D)),
                    List.of(new DataPackMagiculeModifier(DataPackMagiculeModifier.Mode.ADD, 0.0D))
            );

            // Both lists hold a single ADD of 0.0, so these biomes still get an entry while adding
            // nothing to base or regen.
            biomeMagiculeModifier.buildJson(biConsumer);
        }
    }

    /**
     * `base` and `regen` each go into an immutable one-element list with ADD mode, alongside the
     * same -1 argument the neutral entries use.
     */
    private ResourceLocation magiculeModifier(BiConsumer<ResourceLocation, Supplier<JsonElement>> biConsumer, ResourceLocation biomeId, double base, double regen) {
        BiomeMagiculeModifier biomeMagiculeModifier = new BiomeMagiculeModifier(
                biomeId,
                -1,
                List.of(new DataPackMagiculeModifier(DataPackMagiculeModifier.Mode.ADD, base)),
                List.of(new DataPackMagiculeModifier(DataPackMagiculeModifier.Mode.ADD, regen))
        );
        biomeMagiculeModifier.buildJson(biConsumer);
        return biomeId;
    }

    /**
     * String overload that builds a `ResourceLocation` from text and delegates, so both overloads
     * produce identical entries.
     */
    private ResourceLocation magiculeModifier(BiConsumer<ResourceLocation, Supplier<JsonElement>> biConsumer, String biome, double base, double regen) {
        ResourceLocation biomeId = new ResourceLocation(biome);
        return magiculeModifier(biConsumer, biomeId, base, regen);
    }
}
