// Stand-in for net.minecraft.world.level.storage.loot.LootParams: the level and parameters of a loot roll (NeoForge era).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;

    LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.params = Map.copyOf(params);
    }

    public ServerLevel getLevel() { return level; }

    // Stand-in for net.minecraft.world.level.storage.loot.LootParams.Builder: collects parameters; a missing one is an error.
    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public ServerLevel getLevel() { return level; }

        public <T> Builder withParameter(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T getParameter(LootContextParam<T> param) {
            Object v = params.get(param);
            if (v == null) throw new java.util.NoSuchElementException(param.toString());
            return (T) v;
        }

        /**
         * Takes no parameter set and checks none, unlike Minecraft's create, which is given a set
         * and throws when a required parameter is missing.
         */
        public LootParams create() { return new LootParams(level, params); }
    }
}
