// Stand-in for net.minecraft.world.level.storage.loot.LootContext: the level, random and parameters a loot roll sees.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final ServerLevel level;
    private final RandomSource random;
    private final Map<LootContextParam<?>, Object> params;

    LootContext(ServerLevel level, RandomSource random, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.random = random;
        this.params = Map.copyOf(params);
    }

    public ServerLevel m_78952_() { return level; }

    public RandomSource m_230907_() { return random; }

    @SuppressWarnings("unchecked")
    public <T> T m_78953_(LootContextParam<T> param) { return (T) params.get(param); }

    public boolean m_78936_(LootContextParam<?> param) { return params.containsKey(param); }

    /** Which entity a predicate looks at. */
    public enum EntityTarget {
        THIS, KILLER, DIRECT_KILLER, KILLER_PLAYER
    }

    // Stand-in for net.minecraft.world.level.storage.loot.LootContext.Builder: the level plus parameters.
    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder m_78972_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public ServerLevel m_78962_() { return level; }

        @SuppressWarnings("unchecked")
        public <T> T m_78970_(LootContextParam<T> param) { return (T) params.get(param); }

        /**
         * Always rolls with the level's random and checks no required parameters, unlike
         * Minecraft's create, which takes a parameter set it validates and can use a given random
         * or seed.
         */
        public LootContext create() { return new LootContext(level, level.m_213780_(), params); }
    }
}
