// Stand-in for net.minecraft.world.entity.SpawnPlacements: per entity type, where it may spawn (placement type) and the rule that
// must pass; kept in a map (types with no entry: NO_RESTRICTIONS, always allowed).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public class SpawnPlacements {
    public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS, IN_LAVA }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }

    private record Data(Type placement, SpawnPredicate<?> predicate) {}

    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    public static synchronized <T extends Entity> void register(EntityType<T> type, Type placement, SpawnPredicate<T> predicate) {
        // A second registration for the same type silently replaces the first here; the game's
        // register throws an IllegalStateException on a duplicate.
        DATA.put(type, new Data(placement, predicate));
    }

    public static synchronized Type getPlacementType(EntityType<?> type) {
        Data d = DATA.get(type);
        return d == null ? Type.NO_RESTRICTIONS : d.placement();
    }
    public static Type m_21752_(EntityType<?> type) { return getPlacementType(type); }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        Data d;
        synchronized (SpawnPlacements.class) { d = DATA.get(type); }
        return d == null || ((SpawnPredicate<T>) d.predicate()).test(type, level, reason, pos, random);
    }
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return checkSpawnRules(type, level, reason, pos, random);
    }
}
