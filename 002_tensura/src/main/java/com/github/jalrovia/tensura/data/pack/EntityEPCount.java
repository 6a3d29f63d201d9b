/*
 * Holds one entity's EP range, plus an optional list of skills and an optional evolution target,
 * and maps it to and from JSON through CODEC. Generators build entries with the of factories and
 * call buildJson; TensuraData.ENTITY_EP decodes the same shape back. When skills or evolution is
 * missing, decoding falls back to the shared noSkill list and the tensura:none id.
 */
package com.github.jalrovia.tensura.data.pack;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class EntityEPCount {
    // Declared before CODEC so the optional-field defaults are already set when the codec is built
    public static List<ResourceLocation> noSkill = new ArrayList<>();
    /**
     * The evolution used when none is given, and the value decoding falls back to when the
     * evolution key is absent.
     */
    public static final ResourceLocation noEvo = new ResourceLocation("tensura:none");

    /**
     * The JSON keys are entity, minEP, maxEP, skills and evolution. On encoding, a value equal to
     * its default is left out, so an entry built with the three-argument of writes only entity,
     * minEP and maxEP.
     */
    public static final Codec<EntityEPCount> CODEC = RecordCodecBuilder.create(instance -> instance.group(ResourceLocation.f_135803_.fieldOf("entity").forGetter(EntityEPCount::getEntity),
                    Codec.INT.fieldOf("minEP").forGetter(EntityEPCount::getMinEP),
                    Codec.INT.fieldOf("maxEP").forGetter(EntityEPCount::getMaxEP),
                    Codec.list(ResourceLocation.f_135803_).optionalFieldOf("skills", noSkill).forGetter(EntityEPCount::getSkills),
                    ResourceLocation.f_135803_.optionalFieldOf("evolution", noEvo).forGetter(EntityEPCount::getEvolution))
            .apply(instance, EntityEPCount::new));

    private final ResourceLocation entity;
    private final int minEP;
    private final int maxEP;
    private final List<ResourceLocation> skills;
    private final ResourceLocation evolution;

    public static EntityEPCount of(ResourceLocation entityType, int minEP, int maxEP) {
        // Passes the static noSkill list itself rather than a new list.
        return new EntityEPCount(entityType, minEP, maxEP, noSkill, noEvo);
    }

    public static EntityEPCount of(ResourceLocation entityType, int minEP, int maxEP, List<ResourceLocation> skills) {
        return new EntityEPCount(entityType, minEP, maxEP, skills, noEvo);
    }

    public static EntityEPCount of(ResourceLocation entityType, int minEP, int maxEP, ResourceLocation evolution) {
        return new EntityEPCount(entityType, minEP, maxEP, noSkill, evolution);
    }

    public static EntityEPCount of(ResourceLocation entityType, int minEP, int maxEP, List<ResourceLocation> skills, ResourceLocation evolution) {
        return new EntityEPCount(entityType, minEP, maxEP, skills, evolution);
    }

    /**
     * Encoding runs only when the consumer calls the supplier; if it fails, an
     * IllegalStateException carrying toString is thrown.
     */
    public void buildJson(BiConsumer<ResourceLocation, Supplier<JsonElement>> consumer) {
        consumer.accept(this.entity, () -> CODEC.encodeStart(JsonOps.INSTANCE, this).result().orElseThrow(() -> new IllegalStateException("Could not serialize " + this)));
    }

    /**
     * The parameter order must match the field order in CODEC's group, because the codec builds
     * instances through this constructor.
     */
    public EntityEPCount(ResourceLocation entity, int minEP, int maxEP, List<ResourceLocation> skills, ResourceLocation evolution) {
        this.entity = entity;
        this.minEP = minEP;
        this.maxEP = maxEP;
        this.skills = skills;
        this.evolution = evolution;
    }

    public ResourceLocation getEntity() {
        return this.entity;
    }

    public int getMinEP() {
        return this.minEP;
    }

    public int getMaxEP() {
        return this.maxEP;
    }

    public List<ResourceLocation> getSkills() {
        return this.skills;
    }

    public ResourceLocation getEvolution() {
        return this.evolution;
    }

    @Override
    public String toString() {
        // Also used in the message when buildJson fails to encode.
        return "EntityEPCount(entity=" + this.getEntity() + ", minEP=" + this.getMinEP() + ", maxEP=" + this.getMaxEP() + ", skills=" + this.getSkills() + ", evolution=" + this.getEvolution() + ")";
    }
}
