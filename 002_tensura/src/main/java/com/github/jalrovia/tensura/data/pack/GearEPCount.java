/*
 * Describes one item's EP range, its EP gain rate and the item it evolves into, and converts it to
 * and from JSON through CODEC. Generators build entries with of and call buildJson, which keys the
 * deferred JSON by the item id. TensuraData.GEAR_EP decodes the same shape.
 */
package com.github.jalrovia.tensura.data.pack;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;

public class GearEPCount {
    /**
     * All five keys are required, so decoding fails if any is missing, evolvingItem included;
     * gainEP is a double, while the two EP bounds are ints.
     */
    public static final Codec<GearEPCount> CODEC = RecordCodecBuilder.create(instance -> instance.group(ResourceLocation.f_135803_.fieldOf("item").forGetter(GearEPCount::getItem),
                    Codec.INT.fieldOf("minEP").forGetter(GearEPCount::getMinEP),
                    Codec.INT.fieldOf("maxEP").forGetter(GearEPCount::getMaxEP),
                    Codec.DOUBLE.fieldOf("gainEP").forGetter(GearEPCount::getGainEP),
                    ResourceLocation.f_135803_.fieldOf("evolvingItem").forGetter(GearEPCount::getEvolvingItem))
            .apply(instance, GearEPCount::new));

    private final ResourceLocation item;
    private final int minEP;
    private final int maxEP;
    private final double gainEP;
    private final ResourceLocation evolvingItem;

    public static GearEPCount of(ResourceLocation item, int minEP, int maxEP, double gainEP, ResourceLocation evolvingItem) {
        return new GearEPCount(item, minEP, maxEP, gainEP, evolvingItem);
    }

    public static GearEPCount of(ResourceLocation item, int minEP, int maxEP, double gainEP) {
        // The default evolving item is the string form of Items.f_41852_ parsed back into a
        // ResourceLocation. The codec has no default for it, so this value is always written out.
        return new GearEPCount(item, minEP, maxEP, gainEP, new ResourceLocation(Items.f_41852_.toString()));
    }

    public void buildJson(BiConsumer<ResourceLocation, Supplier<JsonElement>> consumer) {
        // The JSON is produced lazily, only when the consumer asks for it; an encode failure
        // throws IllegalStateException naming this entry.
        consumer.accept(this.item, () -> CODEC.encodeStart(JsonOps.INSTANCE, this).result().orElseThrow(() -> new IllegalStateException("Could not serialize " + this)));
    }

    /**
     * The parameter order must match CODEC's field order, because the codec builds instances
     * through this constructor.
     */
    public GearEPCount(ResourceLocation item, int minEP, int maxEP, double gainEP, ResourceLocation evolvingItem) {
        this.item = item;
        this.minEP = minEP;
        this.maxEP = maxEP;
        this.gainEP = gainEP;
        this.evolvingItem = evolvingItem;
    }

    public ResourceLocation getItem() {
        return this.item;
    }

    public int getMinEP() {
        return this.minEP;
    }

    public int getMaxEP() {
        return this.maxEP;
    }

    public double getGainEP() {
        return this.gainEP;
    }

    public ResourceLocation getEvolvingItem() {
        return this.evolvingItem;
    }

    @Override
    public String toString() {
        return "GearEPCount(item=" + this.getItem() + ", minEP=" + this.getMinEP() + ", maxEP=" + this.getMaxEP() + ", gainEP=" + this.getGainEP() + ", evolvingItem=" + this.getEvolvingItem() + ")";
    }
}
