package io.github.jalrovia.manascore.race.api;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

/**
 * A race as it sits in the race registry ({@link RaceAPI#getRaceRegistryKey()}).
 */
public abstract class ManasRace {
    /**
     * Fixed at construction; a race's difficulty never changes.
     */
    private final Difficulty difficulty;

    public ManasRace(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public Difficulty getDifficulty() {
        return this.difficulty;
    }

    /**
     * The id this race is registered under; null while it is not in the registry.
     */
    @Nullable
    public ResourceLocation getRegistryName() {
        return RaceAPI.getRaceRegistry().getKey(this);
    }

    /**
     * Translated from {@code <namespace>.race.<path>}; null while the race is not registered.
     */
    @Nullable
    public MutableComponent getName() {
        ResourceLocation id = this.getRegistryName();
        // Example: a race registered as tensura:human is translated from the key
        // tensura.race.human.
        return id == null ? null : Component.translatable(id.getNamespace() + ".race." + id.getPath());
    }

    /**
     * Runs once the race has been set on the entity.
     */
    public void onRaceSet(ManasRaceInstance instance, LivingEntity entity) {
    }

    /**
     * Null means this race has no evolution of this kind. All three evolution hooks return none
     * unless a subclass overrides them.
     */
    @Nullable
    public ManasRace getDefaultEvolution(ManasRaceInstance instance, LivingEntity entity) {
        return null;
    }

    @Nullable
    public ManasRace getAwakeningEvolution(ManasRaceInstance instance, LivingEntity entity) {
        return null;
    }

    @Nullable
    public ManasRace getHarvestFestivalEvolution(ManasRaceInstance instance, LivingEntity entity) {
        return null;
    }

    /**
     * The base race adds no modifiers. removeAttributeModifiers is the matching hook for taking
     * them off again.
     */
    public void addAttributeModifiers(ManasRaceInstance instance, LivingEntity entity) {
    }

    public void removeAttributeModifiers(ManasRaceInstance instance, LivingEntity entity) {
    }

    public enum Difficulty {
        PEACEFUL,
        EASY,
        INTERMEDIATE,
        HARD,
        EXTREME
    }
}
