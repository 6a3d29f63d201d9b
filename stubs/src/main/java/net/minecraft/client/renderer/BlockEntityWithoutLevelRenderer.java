// Stand-in for net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer: the custom item renderer hook; renders nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

public class BlockEntityWithoutLevelRenderer {
    /**
     * The game's constructor also takes the render dispatcher and the entity model set.
     */
    public BlockEntityWithoutLevelRenderer() {
    }

    /** renderByItem */
    public void m_108829_(ItemStack stack, ItemTransforms.TransformType transformType, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
    }
}
