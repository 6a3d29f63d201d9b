// Stand-in for net.minecraft.world.level.biome.MobSpawnSettings: a biome's natural spawns (held only; nothing spawns).
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    final List<SpawnerData> spawners = new ArrayList<>();

    public List<SpawnerData> spawners() { return List.copyOf(spawners); }

    // Stand-in for net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData: one spawn entry.
    public static class SpawnerData {
        public final MobCategory category;
        public final EntityType<?> f_48404_;
        public final int weight;
        public final int f_48405_;
        public final int f_48406_;

        public SpawnerData(MobCategory category, EntityType<?> type, int weight, int minCount, int maxCount) {
            this.category = category;
            this.f_48404_ = type;
            this.weight = weight;
            this.f_48405_ = minCount;
            this.f_48406_ = maxCount;
        }

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            this(null, type, weight, minCount, maxCount);
        }
    }

    // Stand-in for net.minecraft.world.level.biome.MobSpawnSettings.Builder: adds spawn entries.
    public static class Builder {
        private final MobSpawnSettings settings = new MobSpawnSettings();

        public Builder m_48376_(MobCategory category, SpawnerData data) {
            // Keeps one flat list and copies each entry with its category in it, while the game
            // files the entry itself under its category.
            settings.spawners.add(new SpawnerData(category, data.f_48404_, data.weight, data.f_48405_, data.f_48406_));
            return this;
        }

        public MobSpawnSettings m_48381_() { return settings; }
    }
}
