package com.github.jalrovia.manascore.api.world.gen.biome;

import java.util.function.Consumer;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

/**
 * Chains the spawns of a biome.
 */
public class MobSpawnHelper {
    private final MobSpawnSettings.Builder builder = new MobSpawnSettings.Builder();

    /**
     * Runs a group of spawns (such as a BiomeDefaultFeatures method) on the settings.
     */
    public MobSpawnHelper apply(Consumer<MobSpawnSettings.Builder> group) {
        // The group works on the same builder, so its spawns join those from addSpawn, in call
        // order.
        group.accept(this.builder);
        return this;
    }

    /**
     * A spawn of the type with the given weight, in groups of minCount to maxCount.
     */
    public MobSpawnHelper addSpawn(MobCategory category, EntityType<?> type, int weight, int minCount, int maxCount) {
        // Counts are passed on as given; keeping minCount no greater than maxCount is up to the
        // caller.
        this.builder.m_48376_(category, new MobSpawnSettings.SpawnerData(type, weight, minCount, maxCount));
        return this;
    }

    public MobSpawnSettings finishMobSpawnSettings() {
        return this.builder.m_48381_();
    }
}
