/*
 * Draws a beam entity as a textured tube from its current position to its collision point, once
 * per colour layer, and calls the beam's own particle hooks along the way. m_7392_ works out both
 * endpoints for the frame, emits start, along-ray and hit particles, and passes the endpoints to
 * renderRays, which calls renderRay once for each entry of beamColorAndSize. The choice of texture
 * frame and the scrolling of the tube texture both follow the beam's f_19797_ tick value, so the
 * animation advances with it.
 */
package com.github.jalrovia.tensura.entity.client.beam;

import com.github.jalrovia.tensura.entity.magic.beam.BeamProjectile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.awt.Color;
import java.util.Arrays;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class BeamProjectileRenderer extends EntityRenderer<BeamProjectile> {

    public BeamProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    @NotNull
    public ResourceLocation m_5478_(BeamProjectile beam) {
        // A null array falls back to BeaconRenderer.f_112102_. Otherwise the frame is f_19797_
        // modulo the array length, so with three textures tick 7 gives index 1 and the frames
        // repeat every three ticks.
        ResourceLocation[] resourceLocations = beam.getTextureLocation();
        if (resourceLocations == null) return BeaconRenderer.f_112102_;
        return Arrays.stream(resourceLocations).toList().get((beam.f_19797_) % resourceLocations.length);
    }

    @Override
    public void m_7392_(BeamProjectile beam, float entityYaw, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {
        // Each coordinate comes from its prev value, its current value and partialTick, the same
        // way as the start position below, so both ends of the beam move between ticks rather than
        // once per tick.
        double collidePosX = Mth.m_14139_(partialTick, beam.prevCollidePosX, beam.collidePosX);
        double collidePosY = Mth.m_14139_(partialTick, beam.prevCollidePosY, beam.collidePosY);
        double collidePosZ = Mth.m_14139_(partialTick, beam.prevCollidePosZ, beam.collidePosZ);
        Vec3 collisionPos = new Vec3(collidePosX, collidePosY, collidePosZ);

        double posX = Mth.m_14139_(partialTick, beam.f_19854_, beam.m_20185_());
        double posY = Mth.m_14139_(partialTick, beam.f_19855_, beam.m_20186_());
        double posZ = Mth.m_14139_(partialTick, beam.f_19856_, beam.m_20189_());
        Vec3 startPos = new Vec3(posX, posY, posZ);

        poseStack.m_85836_();
        // Only the drawing is raised by half of m_20206_; startPos and the particle positions stay
        // in unshifted world coordinates.
        poseStack.m_85837_(0, beam.m_20206_() / 2, 0);

        beam.startParticles(startPos);

        // Ray particles are placed at whole-unit steps along the normalised offset, for i from 1
        // up to floor(distance) - 2. For a distance of 5.7 the loop stops below 4, giving
        // particles at 1, 2 and 3, and any distance under 3 gives none.
        Vec3 offSetToTarget  = collisionPos.m_82546_(startPos);
        for(int i = 1; i < Mth.m_14107_(offSetToTarget.m_82553_()) - 1; i++){
            beam.rayParticles(startPos.m_82549_(offSetToTarget.m_82541_().m_82490_(i)), i);
        }

        renderRays(beam, startPos, collisionPos, partialTick, poseStack, buffer, packedLight);

        // Hit particles are emitted after the rays are queued and before the pose is popped, at
        // the same collision point the tube ends at.
        beam.hitParticles(collidePosX, collidePosY, collidePosZ);

        poseStack.m_85849_();
    }

    public void renderRays(BeamProjectile beam, Vec3 startPos, Vec3 collidePos, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight){
        // One tube is drawn per map entry. Its radius is the entry's Float times getVisualSize,
        // its colour is the Color's 0–255 components including alpha, and the layers are drawn in
        // the map's iteration order.
        for(Map.Entry<Color, Float> entry : beam.beamColorAndSize.entrySet()){
            renderRay(beam, startPos, collidePos, partialTick, poseStack, buffer, packedLight, entry.getValue() * beam.getVisualSize(), entry.getKey().getRed(), entry.getKey().getGreen(), entry.getKey().getBlue(), entry.getKey().getAlpha());
        }
    }

    public void renderRay(BeamProjectile beam, Vec3 start, Vec3 end, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, float size, int red, int green, int blue, int alpha) {
        float gloveHalfWidth = beam.m_20205_() / 2;
        float xDist = (float)(end.m_7096_() - start.m_7096_());
        // yDist drops half the entity width, and the pose is raised by that same amount below, so
        // the two offsets cancel on the y axis.
        float yDist = (float)(end.m_7098_() - start.m_7098_() - gloveHalfWidth);
        float zDist = (float)(end.m_7094_() - start.m_7094_());
        float horizontalDist = Mth.m_14116_(xDist * xDist + zDist * zDist);
        float length = Mth.m_14116_(xDist * xDist + yDist * yDist + zDist * zDist);
        poseStack.m_85836_();
        poseStack.m_85837_(0.0D, gloveHalfWidth, 0.0D);
        // The two rotations aim the local z axis along (xDist, yDist, zDist). The first uses the
        // heading atan2(zDist, xDist) and the second the pitch atan2(horizontalDist, yDist), so
        // vertices at z = 0 and z = length span the beam.
        poseStack.m_85845_(Vector3f.f_122225_.m_122270_((float)(-Math.atan2(zDist, xDist)) - ((float)Math.PI / 2F)));
        poseStack.m_85845_(Vector3f.f_122223_.m_122270_((float)(-Math.atan2(horizontalDist, yDist)) - ((float)Math.PI / 2F)));
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_234338_(this.m_5478_(beam)));
        // The V coordinates slide back by 0.01 per tick, and vEnd lies length / 32 beyond vStart,
        // so the texture repeats every 32 units of length. For length 64 at tick 100 with
        // partialTick 0, vStart is -1 and vEnd is 1.
        float vStart = 0.0F - ((float) beam.f_19797_ + partialTick) * 0.01F;
        float vEnd = length / 32.0F - ((float)beam.f_19797_ + partialTick) * 0.01F;
        // Segment count swings between 8 and 16 with the tick count
        int k = beam.f_19797_ % 16;
        // Remainders above 8 fold back. Remainder 11 gives 8 - 3 = 5, so 13 segments; remainder 0
        // gives 8 and remainder 8 gives 16.
        if (k > 8) {
            k = 8 + (k - 8) * -1;
        }
        int segments = 8 + k;
        float prevX = 0.0F;
        // The first quad, for j = 0, runs from this starting point (0, 0.25 * size) to the j = 0
        // ring point, not from one ring point to another.
        float prevY = 0.25F * size;
        float prevU = 0.0F;

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_85861_();
        Matrix3f matrix3f = pose.m_85864_();

        // Each pass emits one quad from the previous ring point to the point at angle j * 2π /
        // segments, stretching from z = 0 to z = length, so the tube closes when j reaches
        // segments. u grows with j scaled by size, and every vertex carries the same normal (0,
        // -1, 0).
        for(int j = 0; j <= segments; ++j) {
            float x = Mth.m_14031_((float)j * ((float)Math.PI * 2F) / (float)segments) * size;
            float y = Mth.m_14089_((float)j * ((float)Math.PI * 2F) / (float)segments) * size;
            float u = (float)j / (float)segments * size;
            vertexConsumer.m_85982_(matrix4f, prevX, prevY, 0.0F).m_6122_(red, green, blue, alpha).m_7421_(prevU, vStart).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_85977_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            vertexConsumer.m_85982_(matrix4f, prevX, prevY, length).m_6122_(red, green, blue, alpha).m_7421_(prevU, vEnd).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_85977_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            vertexConsumer.m_85982_(matrix4f, x, y, length).m_6122_(red, green, blue, alpha).m_7421_(u, vEnd).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_85977_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            vertexConsumer.m_85982_(matrix4f, x, y, 0.0F).m_6122_(red, green, blue, alpha).m_7421_(u, vStart).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_85977_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            prevX = x;
            prevY = y;
            prevU = u;
        }

        poseStack.m_85849_();
    }
}
