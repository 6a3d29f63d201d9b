// Stand-in for net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration: "no settings".
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public class NoneFeatureConfiguration implements FeatureConfiguration {
    public static final NoneFeatureConfiguration f_67816_ = new NoneFeatureConfiguration();

    /** Reads any input as the single instance and writes nothing. */
    public static final Codec<NoneFeatureConfiguration> f_67815_ = new Codec<>() {
        @Override
        public <T> DataResult<Pair<NoneFeatureConfiguration, T>> decode(DynamicOps<T> ops, T input) {
            return DataResult.success(Pair.of(f_67816_, input));
        }

        @Override
        public <T> DataResult<T> encode(NoneFeatureConfiguration input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(prefix);
        }
    };
}
