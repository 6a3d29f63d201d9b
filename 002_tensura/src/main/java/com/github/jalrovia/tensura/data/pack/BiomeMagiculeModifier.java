/*
 * Holds one biome's magicule modifiers, decoded by CODEC, and turns a base value into the biome's
 * value by running a list of DataPackMagiculeModifier steps over it. Maximum magicule and
 * regeneration rate each have their own list and are worked out independently. The same codec also
 * writes the entry back out as JSON through buildJson, so reading and writing cannot drift apart.
 * Nothing changes after construction.
 */
package com.github.jalrovia.tensura.data.pack;

import com.github.jalrovia.tensura.api.magicule.MagiculeModifier;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * The magicule a biome gives the chunks it covers, an entry of the data-pack registry
 * TensuraBiomeMagiculeModifier.REGISTRY_KEY keyed by the biome's id. MagiculeHandler weights each
 * biome's result by its share of the chunk.
 */
public class BiomeMagiculeModifier implements MagiculeModifier {
    /**
     * All four keys are required, so a file missing any of them fails to decode. The group order
     * must match the constructor's parameters, because apply passes the decoded values to it by
     * position.
     */
    public static final Codec<BiomeMagiculeModifier> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                    ResourceLocation.f_135803_.fieldOf("biome").forGetter(BiomeMagiculeModifier::getBiome),
                    Codec.INT.fieldOf("priority").forGetter(BiomeMagiculeModifier::getPriority),
                    Codec.list(DataPackMagiculeModifier.CODEC).fieldOf("maxMagicule").forGetter(BiomeMagiculeModifier::getMaxMagiculeModifiers),
                    Codec.list(DataPackMagiculeModifier.CODEC).fieldOf("regenerationRate").forGetter(BiomeMagiculeModifier::getRegenerationRateModifiers))
            .apply(instance, BiomeMagiculeModifier::new));

    private final ResourceLocation biome;
    private final int priority;
    /**
     * Either list may be empty, and then the matching getter returns its argument unchanged.
     */
    private final List<DataPackMagiculeModifier> maxMagiculeModifiers;
    private final List<DataPackMagiculeModifier> regenerationRateModifiers;

    /**
     * The data provider writes priority -1 for every biome.
     */
    public BiomeMagiculeModifier(ResourceLocation biome, int priority, List<DataPackMagiculeModifier> maxMagiculeModifiers, List<DataPackMagiculeModifier> regenerationRateModifiers) {
        this.biome = biome;
        this.priority = priority;
        this.maxMagiculeModifiers = maxMagiculeModifiers;
        this.regenerationRateModifiers = regenerationRateModifiers;
    }

    /**
     * With the list ADD 1500 then ADD -500, a base of 1000 becomes 2500 and then 2000.
     */
    public double getMaxMagicule(double maxMagicule) {
        return DataPackMagiculeModifier.applyAll(this.maxMagiculeModifiers, maxMagicule);
    }

    public double getRegenerationRate(double regenerationRate) {
        return DataPackMagiculeModifier.applyAll(this.regenerationRateModifiers, regenerationRate);
    }

    /**
     * Keyed by the biome id, so each biome gets one file.
     */
    public void buildJson(BiConsumer<ResourceLocation, Supplier<JsonElement>> consumer) {
        // The supplier encodes only when the consumer calls it. If encoding fails at that point,
        // the exception names the entry through toString, which shows the biome and priority but
        // not the modifier lists.
        consumer.accept(this.biome, () -> CODEC.encodeStart(JsonOps.INSTANCE, this).result().orElseThrow(() -> new IllegalStateException("Could not serialize " + this)));
    }

    public ResourceLocation getBiome() {
        return this.biome;
    }

    public int getPriority() {
        return this.priority;
    }

    public List<DataPackMagiculeModifier> getMaxMagiculeModifiers() {
        return this.maxMagiculeModifiers;
    }

    public List<DataPackMagiculeModifier> getRegenerationRateModifiers() {
        return this.regenerationRateModifiers;
    }

    @Override
    public String toString() {
        return "BiomeMagiculeModifier(biome=" + this.biome + ", priority=" + this.priority + ")";
    }
}
