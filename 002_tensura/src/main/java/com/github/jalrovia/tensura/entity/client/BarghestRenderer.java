/*
 * Draws the barghest with GeckoLib. getTextureLocation cycles through eight adult or eight baby
 * texture frames, chosen by m_6162_ and advanced by the tick count f_19797_. The model is shown at
 * half size when m_6162_ is true. getRenderType fetches the texture through getTextureLocation
 * itself, so the animated frame is what actually gets drawn.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.BarghestEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class BarghestRenderer extends GeoEntityRenderer<BarghestEntity> {
    /**
     * Both arrays hold eight frames, so the adult and baby loops share the same 16-tick cycle,
     * with frame i shown on ticks 2i and 2i+1 of each loop.
     */
    protected static final ResourceLocation[] TEXTURES = new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/barghest/barghest_0.png"), new ResourceLocation("tensura", "textures/entity/barghest/barghest_1.png"), new ResourceLocation("tensura", "textures/entity/barghest/barghest_2.png"), new ResourceLocation("tensura", "textures/entity/barghest/barghest_3.png"), new ResourceLocation("tensura", "textures/entity/barghest/barghest_4.png"), new ResourceLocation("tensura", "textures/entity/barghest/barghest_5.png"), new ResourceLocation("tensura", "textures/entity/barghest/barghest_6.png"), new ResourceLocation("tensura", "textures/entity/barghest/barghest_7.png")};
    protected static final ResourceLocation[] TEXTURES_BABY = new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/barghest/barghest_baby_0.png"), new ResourceLocation("tensura", "textures/entity/barghest/barghest_baby_1.png"), new ResourceLocation("tensura", "textures/entity/barghest/barghest_baby_2.png"), new ResourceLocation("tensura", "textures/entity/barghest/barghest_baby_3.png"), new ResourceLocation("tensura", "textures/entity/barghest/barghest_baby_4.png"), new ResourceLocation("tensura", "textures/entity/barghest/barghest_baby_5.png"), new ResourceLocation("tensura", "textures/entity/barghest/barghest_baby_6.png"), new ResourceLocation("tensura", "textures/entity/barghest/barghest_baby_7.png")};

    public BarghestRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BarghestModel());
        this.f_114477_ = 1.0f;
    }

    // Cycles through the animated texture frames, one frame every two ticks
    public ResourceLocation getTextureLocation(BarghestEntity instance) {
        // The index is f_19797_ halved by integer division and then wrapped by the array length.
        // At f_19797_ = 37, 37 / 2 = 18 and 18 % 8 = 2, so barghest_baby_2 is returned here, or
        // barghest_2 on the next line for an adult.
        if (instance.m_6162_()) return Arrays.stream(TEXTURES_BABY).toList().get(instance.f_19797_ / 2 % TEXTURES_BABY.length);
        return Arrays.stream(TEXTURES).toList().get((instance.f_19797_ / 2) % TEXTURES.length);
    }

    public RenderType getRenderType(BarghestEntity dog, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The 0.5 scale is applied to the pose stack before the RenderType is returned, halving
        // every dimension when m_6162_ is true. The textureLocation argument is ignored in favour
        // of the current animated frame.
        if (dog.m_6162_()) stack.m_85841_(0.5f, 0.5f, 0.5f);
        return RenderType.m_110473_(getTextureLocation(dog));
    }
}
