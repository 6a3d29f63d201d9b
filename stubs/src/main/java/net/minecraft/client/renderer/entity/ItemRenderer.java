// Stand-in for net.minecraft.client.renderer.entity.ItemRenderer: item drawing calls that draw nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

/**
 * Both calls draw nothing here, whereas Minecraft's ItemRenderer draws the item's baked model.
 */
public class ItemRenderer {
    /** renderStatic */
    public void m_174269_(ItemStack stack, ItemTransforms.TransformType transformType, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource buffer, int seed) {
    }

    /** renderGuiItem */
    public void m_115218_(ItemStack stack, int x, int y) {
    }
}
