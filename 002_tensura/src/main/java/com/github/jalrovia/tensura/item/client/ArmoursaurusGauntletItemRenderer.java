/*
 * Renders the armoursaurus gauntlet with GeckoLib. Before each item render it shows one of two
 * model bones, so left-hand views draw allFlip while every other view draws all.
 */
package com.github.jalrovia.tensura.item.client;

import com.github.jalrovia.tensura.item.custom.ArmoursaurusGauntletItem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class ArmoursaurusGauntletItemRenderer extends GeoItemRenderer<ArmoursaurusGauntletItem> {
    public ArmoursaurusGauntletItemRenderer() {
        super(new ArmoursaurusGauntletItemModel());
    }

    @Override
    public void m_108829_(ItemStack itemStack, ItemTransforms.TransformType transformType, PoseStack matrixStack, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        // Bone toggling is skipped while the animation processor has no model renderers, but
        // rendering still passes to the parent.
        if (!this.modelProvider.getAnimationProcessor().getModelRendererList().isEmpty()) {
            // Both bones are set on every call, so no hidden state carries over from the previous
            // view. For example, FIRST_PERSON_LEFT_HAND hides all and shows allFlip, while GUI
            // shows all and hides allFlip.
            if (transformType != ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND && transformType != ItemTransforms.TransformType.FIRST_PERSON_LEFT_HAND) {
                this.modelProvider.getBone("all").setHidden(false);
                this.modelProvider.getBone("allFlip").setHidden(true);
            } else {
                this.modelProvider.getBone("all").setHidden(true);
                this.modelProvider.getBone("allFlip").setHidden(false);
            }
        }
        super.m_108829_(itemStack, transformType, matrixStack, bufferIn, combinedLightIn, combinedOverlayIn);
    }
}
