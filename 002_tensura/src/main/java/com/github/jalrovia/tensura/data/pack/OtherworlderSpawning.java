/*
 * Pairs an entity id with the chance of it spawning as an otherworlder, and converts it to and
 * from JSON through CODEC. TensuraOtherworlderSpawningProvider writes entries through buildJson,
 * and TensuraData.OTHERWORLDER_SPAWNING reads them back.
 */
package com.github.jalrovia.tensura.data.pack;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class OtherworlderSpawning {
    /**
     * The chance field is stored under the key spawnChance, for example
     * {"id":"tensura:folgen","spawnChance":0.125}. Both keys are required.
     */
    public static final Codec<OtherworlderSpawning> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                    ResourceLocation.f_135803_.fieldOf("id").forGetter(OtherworlderSpawning::getId),
                    Codec.FLOAT.fieldOf("spawnChance").forGetter(OtherworlderSpawning::getChance))
            .apply(instance, OtherworlderSpawning::new));

    private final ResourceLocation id;
    private final float chance;

    public static OtherworlderSpawning of(ResourceLocation entityType, float spawnChance) {
        return new OtherworlderSpawning(entityType, spawnChance);
    }

    /**
     * Parses a "namespace:path" string; the ResourceLocation constructor throws if the string
     * holds characters not allowed in an id.
     */
    public static OtherworlderSpawning of(String entityType, float spawnChance) {
        return new OtherworlderSpawning(new ResourceLocation(entityType), spawnChance);
    }

    public void buildJson(BiConsumer<ResourceLocation, Supplier<JsonElement>> consumer) {
        // The output is keyed by the entity id, and the JSON is encoded only when the supplier is
        // called.
        consumer.accept(this.id, () -> CODEC.encodeStart(JsonOps.INSTANCE, this).result().orElseThrow(() -> new IllegalStateException("Could not serialize " + this)));
    }

    public OtherworlderSpawning(ResourceLocation id, float chance) {
        this.id = id;
        this.chance = chance;
    }

    public ResourceLocation getId() {
        return this.id;
    }

    public float getChance() {
        return this.chance;
    }

    @Override
    public String toString() {
        return "OtherworlderSpawning(id=" + this.getId() + ", chance=" + this.getChance() + ")";
    }
}
