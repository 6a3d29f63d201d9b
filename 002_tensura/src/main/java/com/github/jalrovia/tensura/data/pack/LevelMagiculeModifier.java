/*
 * Holds a dimension's magicule modifiers and applies them to base values through
 * DataPackMagiculeModifier.applyAll, with one list for maximum magicule and one for regeneration
 * rate. Unlike the biome entry, it carries no id or priority and has no JSON writer of its own.
 */
package com.github.jalrovia.tensura.data.pack;

import com.github.jalrovia.tensura.api.magicule.MagiculeModifier;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

/**
 * The magicule of a whole level, an entry of the data-pack registry
 * TensuraLevelMagiculeModifier.REGISTRY_KEY keyed by the level's dimension id. MagiculeHandler
 * applies it before the biome modifiers.
 */
public class LevelMagiculeModifier implements MagiculeModifier {
    /**
     * Both lists are required keys, and the group order must match the constructor's parameters.
     * An empty list leaves the base value as it is.
     */
    public static final Codec<LevelMagiculeModifier> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                    Codec.list(DataPackMagiculeModifier.CODEC).fieldOf("maxMagicule").forGetter(LevelMagiculeModifier::getMaxMagiculeModifiers),
                    Codec.list(DataPackMagiculeModifier.CODEC).fieldOf("regenerationRate").forGetter(LevelMagiculeModifier::getRegenerationRateModifiers))
            .apply(instance, LevelMagiculeModifier::new));

    private final List<DataPackMagiculeModifier> maxMagiculeModifiers;
    private final List<DataPackMagiculeModifier> regenerationRateModifiers;

    public LevelMagiculeModifier(List<DataPackMagiculeModifier> maxMagiculeModifiers, List<DataPackMagiculeModifier> regenerationRateModifiers) {
        this.maxMagiculeModifiers = maxMagiculeModifiers;
        this.regenerationRateModifiers = regenerationRateModifiers;
    }

    public double getMaxMagicule(double maxMagicule) {
        return DataPackMagiculeModifier.applyAll(this.maxMagiculeModifiers, maxMagicule);
    }

    /**
     * This list is separate from the maximum-magicule list. A rate of 5 with the single step ADD 2
     * comes back as 7, whatever the other list holds.
     */
    public double getRegenerationRate(double regenerationRate) {
        return DataPackMagiculeModifier.applyAll(this.regenerationRateModifiers, regenerationRate);
    }

    public List<DataPackMagiculeModifier> getMaxMagiculeModifiers() {
        return this.maxMagiculeModifiers;
    }

    public List<DataPackMagiculeModifier> getRegenerationRateModifiers() {
        return this.regenerationRateModifiers;
    }
}
