/*
 * Draws a GeckoLib entity scaled by its own size and, during one attack state, adds two coloured
 * beam tubes running from a point on its body to a target block. render lets the superclass draw
 * the model first and then calls renderBeam twice, inner beam first. renderBeam pushes a pose,
 * turns it so the local Z axis faces the target, emits a ring of quads along that axis and pops
 * the pose. The texture comes from CharybdisModel.getLocation, so the renderer and the model share
 * one texture rule.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.CharybdisEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class CharybdisRenderer extends GeoEntityRenderer<CharybdisEntity> {
    public CharybdisRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CharybdisModel());
        this.f_114477_ = 3F;
    }

    /**
     * Returning zero keeps the superclass's death rotation at no tilt, so the body does not topple
     * when it dies.
     */
    protected float getDeathMaxRotation(CharybdisEntity animatable) {
        return 0.0F;
    }

    public ResourceLocation getTextureLocation(CharybdisEntity instance) {
        return CharybdisModel.getLocation(instance);
    }

    public RenderType getRenderType(CharybdisEntity entity, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The scale is a tenth of the entity size on every axis: a size of 30 gives a factor of 3.
        // It is applied to the stack passed in, so it affects the model the superclass draws
        // afterwards.
        float size = 0.1F * entity.getSize();
        stack.m_85841_(size, size, size);
        return RenderType.m_110473_(this.getTextureLocation(entity));
    }

    public void render(CharybdisEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
        // Beams appear only while the misc animation is 3 and a beam target other than
        // BlockPos.f_121853_ is set. The radius 2.5 beam is drawn before the wider radius 4.0
        // beam, which has alpha 155.
        if (entity.getMiscAnimation() == 3 && entity.getBeamTarget() != BlockPos.f_121853_) {
            renderBeam(entity, partialTicks, poseStack, bufferSource, 15728880, 2.5F, 189, 75, 75, 255);
            renderBeam(entity, partialTicks, poseStack, bufferSource, 15728880, 4.0F, 62, 1, 61, 155);
        }

    }

    public static void renderBeam(CharybdisEntity charybdis, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, float size, int red, int green, int blue, int alpha) {
        // Distances are measured from the world position plus the start offset. The pose below is
        // moved by the offset alone, because it already sits at the entity.
        Vec3 offset = charybdis.getBeamStartOffset();
        double x = charybdis.m_20185_() + offset.m_7096_();
        double y = charybdis.m_20186_() + offset.m_7098_();
        double z = charybdis.m_20189_() + offset.m_7094_();
        // Negating turns start minus target into target minus start. A start at (0, 10, 0) and a
        // target at (3, 10, 4) give xDist 3, yDist 0 and zDist 4, so horizontalDist is 5 and
        // totalDist is 5.
        float xDist = (float)(x - charybdis.getBeamTarget().m_123341_()) * -1.0F;
        float yDist = (float)(y - charybdis.getBeamTarget().m_123342_()) * -1.0F;
        float zDist = (float)(z - charybdis.getBeamTarget().m_123343_()) * -1.0F;
        float horizontalDist = Mth.m_14116_(xDist * xDist + zDist * zDist);
        float totalDist = Mth.m_14116_(xDist * xDist + yDist * yDist + zDist * zDist);
        poseStack.m_85836_();
        poseStack.m_85837_(offset.m_7096_(), offset.m_7098_(), offset.m_7094_());
        // Rotate so the local Z axis points from the beam start towards the target
        poseStack.m_85845_(Vector3f.f_122225_.m_122270_((float)(-Math.atan2(zDist, xDist)) - 1.5707964F));
        // The two rotations turn first by the heading in the XZ plane and then by the elevation
        // from horizontalDist and yDist. Each subtracts a quarter turn so the local Z axis ends up
        // along the beam.
        poseStack.m_85845_(Vector3f.f_122223_.m_122270_((float)(-Math.atan2(horizontalDist, yDist)) - 1.5707964F));
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110473_(BeaconRenderer.f_112102_));
        // Both V values drop by 0.01 per tick, which scrolls the texture along the beam. vEnd adds
        // totalDist / 32, so the texture repeats once every 32 blocks: a 64-block beam shows it
        // twice.
        float vStart = 0.0F - ((float)charybdis.f_19797_ + partialTick) * 0.01F;
        float vEnd = totalDist / 32.0F - ((float)charybdis.f_19797_ + partialTick) * 0.01F;
        int segments = 10;
        float prevOffsetX = 0.0F;
        float prevOffsetY = 0.25F;
        float prevU = 0.0F;
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_85861_();
        Matrix3f matrix3f = pose.m_85864_();

        // The beam is a tube of quads placed around a circle of the given size
        for(int segment = 1; segment <= segments; ++segment) {
            // Segment k sits at angle k * 2π / 10, in 36-degree steps. Segment 10 lands on a full
            // turn, and u runs from 0.1 to 1.0 across the ring.
            float offsetX = Mth.m_14031_((float)segment * 6.2831855F / (float)segments) * size;
            float offsetY = Mth.m_14089_((float)segment * 6.2831855F / (float)segments) * size;
            float u = (float)segment / (float)segments;
            // Each quad joins the previous ring point and the current one at z = 0 and z =
            // totalDist. All four vertices carry the same colour, light and a fixed (0, -1, 0)
            // normal.
            vertexConsumer.m_85982_(matrix4f, prevOffsetX, prevOffsetY, 0.0F).m_6122_(red, green, blue, alpha).m_7421_(prevU, vStart).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_85977_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            vertexConsumer.m_85982_(matrix4f, prevOffsetX, prevOffsetY, totalDist).m_6122_(red, green, blue, alpha).m_7421_(prevU, vEnd).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_85977_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            vertexConsumer.m_85982_(matrix4f, offsetX, offsetY, totalDist).m_6122_(red, green, blue, alpha).m_7421_(u, vEnd).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_85977_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            vertexConsumer.m_85982_(matrix4f, offsetX, offsetY, 0.0F).m_6122_(red, green, blue, alpha).m_7421_(u, vStart).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_85977_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            prevOffsetX = offsetX;
            prevOffsetY = offsetY;
            prevU = u;
        }

        // Popping undoes the translation and both rotations, so rendering after the beam is not
        // affected by them.
        poseStack.m_85849_();
    }
}
