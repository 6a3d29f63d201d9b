// Stand-in for net.minecraft.world.inventory.ContainerLevelAccess: the level and position a menu is tied to, if any.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    /** Tied to nothing: nothing runs. */
    ContainerLevelAccess NULL = new ContainerLevelAccess() {
        @Override
        public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function) { return Optional.empty(); }
    };
    ContainerLevelAccess f_39287_ = NULL;

    static ContainerLevelAccess create(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            @Override
            public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function) { return Optional.ofNullable(function.apply(level, pos)); }
        };
    }
    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) { return create(level, pos); }

    <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function);

    default <T> Optional<T> m_39298_(BiFunction<Level, BlockPos, T> function) { return evaluate(function); }

    default <T> T evaluate(BiFunction<Level, BlockPos, T> function, T fallback) { return evaluate(function).orElse(fallback); }
    default <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T fallback) { return evaluate(function, fallback); }

    default void execute(BiConsumer<Level, BlockPos> action) {
        evaluate((level, pos) -> {
            action.accept(level, pos);
            return Optional.empty();
        });
    }
    default void m_39292_(BiConsumer<Level, BlockPos> action) { execute(action); }
}
