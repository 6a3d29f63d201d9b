// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType: makes block entities for its valid blocks.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    /** The type vanilla signs use. */
    public static final BlockEntityType<SignBlockEntity> f_58924_ = new BlockEntityType<>(SignBlockEntity::new, Set.of());

    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public T m_155264_(BlockPos pos, BlockState state) { return factory.m_155267_(pos, state); }

    public T create(BlockPos pos, BlockState state) { return m_155264_(pos, state); }

    /**
     * The sign type's valid-block set is empty, so this is false for every sign state, unlike
     * Minecraft.
     */
    public boolean m_155262_(BlockState state) { return validBlocks.contains(state.m_60734_()); }

    public boolean isValid(BlockState state) { return m_155262_(state); }

    /** Makes one block entity for a position and state. */
    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    // Stand-in for net.minecraft.world.level.block.entity.BlockEntityType.Builder: a factory and its blocks.
    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            // Set.of throws on a repeated block; Minecraft's builder accepts repeats.
            return new Builder<>(factory, Set.of(blocks));
        }

        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return of(factory, blocks);
        }

        /** The data-fixer type argument is unused here. */
        public BlockEntityType<T> build(Object dataType) { return new BlockEntityType<>(factory, validBlocks); }

        public BlockEntityType<T> m_58966_(Object dataType) { return build(dataType); }
    }
}
