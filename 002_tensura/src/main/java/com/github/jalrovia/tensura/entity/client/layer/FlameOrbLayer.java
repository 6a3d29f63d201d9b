/*
 * Draws one numbered orb of a MadOgreOrbsEntity through GeckoLib. The orb number given at
 * construction picks both the model file and whether the orb is drawn. Several instances with
 * different numbers can be added to one renderer, and each shows its orb once getSpheres() reaches
 * that number, with a flame texture that cycles through seven frames as the entity ages.
 */
package com.github.jalrovia.tensura.entity.client.layer;

import com.github.jalrovia.tensura.entity.magic.misc.MadOgreOrbsEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Arrays;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

public class FlameOrbLayer extends GeoLayerRenderer<MadOgreOrbsEntity> {
    private final int orb;
    protected static final ResourceLocation[] TEXTURES = new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/projectiles/flame_orb/flame_orb_0.png"), new ResourceLocation("tensura", "textures/entity/projectiles/flame_orb/flame_orb_1.png"), new ResourceLocation("tensura", "textures/entity/projectiles/flame_orb/flame_orb_2.png"), new ResourceLocation("tensura", "textures/entity/projectiles/flame_orb/flame_orb_3.png"), new ResourceLocation("tensura", "textures/entity/projectiles/flame_orb/flame_orb_4.png"), new ResourceLocation("tensura", "textures/entity/projectiles/flame_orb/flame_orb_5.png"), new ResourceLocation("tensura", "textures/entity/projectiles/flame_orb/flame_orb_6.png")};


    public FlameOrbLayer(IGeoRenderer<MadOgreOrbsEntity> entityRendererIn, int orb) {
        super(entityRendererIn);
        this.orb = orb;
    }

    /**
     * The frame index is f_19797_ / 2 modulo 7, so each frame is held for two ticks and the cycle
     * repeats every 14 ticks; tick 15 gives 7 % 7 = 0, which is flame_orb_0.png.
     */
    public ResourceLocation getTextureResource(MadOgreOrbsEntity orbs) {
        return Arrays.stream(TEXTURES).toList().get((orbs.f_19797_ / 2) % TEXTURES.length);
    }

    public ResourceLocation getModel(){
        // An orb value of 3 gives geo/projectile/orb_3.geo.json; the location is rebuilt on each
        // call.
        return new ResourceLocation("tensura", "geo/projectile/orb_" + orb + ".geo.json");
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, MadOgreOrbsEntity orbs, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The orb is skipped only while getSpheres() is below orb, so orb 2 appears at two or more
        // spheres.
        if(orbs.getSpheres() < orb) return;
        matrixStackIn.m_85836_();
        RenderType cameo = RenderType.m_110473_(this.getTextureResource(orbs));
        // The white colour arguments leave the texture's colours unchanged, and the same render
        // type is used both for the render call and for the buffer fetched from bufferIn.
        this.getRenderer().render(this.getEntityModel().getModel(this.getModel()), orbs, partialTicks, cameo, matrixStackIn, bufferIn, bufferIn.m_6299_(cameo), packedLightIn, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        matrixStackIn.m_85849_();
    }
}
