// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider: makes a block-entity renderer from a context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> m_173570_(Context context);

    class Context {
        public Context() {
        }
    }
}
