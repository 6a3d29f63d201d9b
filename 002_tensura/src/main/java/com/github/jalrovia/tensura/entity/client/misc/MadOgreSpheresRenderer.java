/*
 * Renders the mad ogre orbs with GeckoLib through MadOgreSpheresModel, stacking six FlameOrbLayer
 * instances on a blank base texture. The model is scaled by the entity's initial size when its
 * render type is requested.
 */
package com.github.jalrovia.tensura.entity.client.misc;

import com.github.jalrovia.tensura.entity.client.layer.FlameOrbLayer;
import com.github.jalrovia.tensura.entity.magic.misc.MadOgreOrbsEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class MadOgreSpheresRenderer extends GeoEntityRenderer<MadOgreOrbsEntity> {
    public MadOgreSpheresRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new MadOgreSpheresModel());
        // Layers are added in index order, 1 through 6, and each gets this renderer as its parent.
        this.addLayer(new FlameOrbLayer(this,1));
        this.addLayer(new FlameOrbLayer(this,2));
        this.addLayer(new FlameOrbLayer(this,3));
        this.addLayer(new FlameOrbLayer(this,4));
        this.addLayer(new FlameOrbLayer(this,5));
        this.addLayer(new FlameOrbLayer(this,6));
    }
    @Override
    public ResourceLocation getTextureLocation(MadOgreOrbsEntity instance) {
        return new ResourceLocation("tensura", "textures/blank_texture.png");
    }

    @Override
    public RenderType getRenderType(MadOgreOrbsEntity spheres, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // As a side effect, the passed stack is scaled by getInitSize on all three axes before the
        // render type is returned, so the scale applies to whatever is drawn with that stack
        // afterwards.
        stack.m_85841_(spheres.getInitSize(), spheres.getInitSize(), spheres.getInitSize());
        return RenderType.m_110473_(this.getTextureLocation(spheres));
    }

}
