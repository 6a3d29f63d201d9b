// Stand-in for net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher: hands out the renderer of a block entity's type,
// made once from the provider registered for the type (BlockEntityRenderers); none for a type without one.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    /** getRenderer: null when no renderer is registered for the block entity's type. */
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
        BlockEntityRendererProvider<?> provider = BlockEntityRenderers.getProvider(blockEntity.m_58903_());
        if (provider == null) return null;
        // Built on first request; Minecraft builds all renderers when resources reload.
        return (BlockEntityRenderer<E>) renderers.computeIfAbsent(blockEntity.m_58903_(), type -> provider.m_173570_(new BlockEntityRendererProvider.Context()));
    }
}
