/*
 * Renders the chaos eater projectile as a textured ball that faces along its motion and wobbles
 * over time, plus two coloured beams that link it back to its owner. The texture is picked per
 * tick from the projectile's frame array. createBodyLayer defines the single ball cube that the
 * constructor looks up. Both pose pops happen before the base renderer and renderRay run, so the
 * beams start from the entity's unrotated origin.
 */
package com.github.jalrovia.tensura.entity.client.misc;

import com.github.jalrovia.tensura.entity.magic.misc.ChaosEaterProjectile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ChaosEaterRenderer extends EntityRenderer<ChaosEaterProjectile> {
    /**
     * The constructor bakes from this location, so createBodyLayer has to be registered under it
     * for the "Ball" lookup to succeed.
     */
    public static final ModelLayerLocation CHAOS_EATER = new ModelLayerLocation(new ResourceLocation("tensura", "chaos_eater"), "main");

    private final ModelPart eater;

    public ChaosEaterRenderer(EntityRendererProvider.Context context) {
        super(context);
        ModelPart modelPart = context.m_174023_(CHAOS_EATER);
        this.eater = modelPart.m_171324_("Ball");
    }

    @Override
    public ResourceLocation m_5478_(ChaosEaterProjectile instance) {
        // A null array falls back to the blank texture; otherwise, with 4 frames, tick 10 selects
        // index 10 % 4 = 2.
        ResourceLocation[] resourceLocations = instance.getTextureLocation();
        if(resourceLocations == null) return new ResourceLocation("tensura", "textures/blank_texture.png");
        // Cycle through the texture frames by the entity's tick count
        return Arrays.stream(resourceLocations).toList().get(instance.f_19797_ % resourceLocations.length);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();
        // The ball is one 6×6×6 cube whose texture starts at (0, 32) on the 48×44 sheet declared
        // below.
        partDefinition.m_171599_("Ball", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-3.0F, -3.0F, -5.3333F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 6.0F, 0.3333F));
        return LayerDefinition.m_171565_(meshDefinition, 48, 44);
    }

    @Override
    public void m_7392_(ChaosEaterProjectile entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int light) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Drawing is skipped only when a local player exists and the projectile is invisible to
        // them; with no player it still draws.
        if (minecraft.f_91074_ == null || !entity.m_20177_(minecraft.f_91074_)) {
            poseStack.m_85836_();
            float scale = entity.getVisualSize();
            poseStack.m_85841_(scale, scale, scale);
            Vec3 motion = entity.m_20184_();
            // The motion vector is turned into degrees (57.2957… per radian) so the ball follows
            // its flight: moving along +X gives yRot -90 and xRot 0, since atan2(1, 0) is 90°.
            float xRot = -((float) (Mth.m_14136_(motion.m_165924_(), motion.f_82480_) * 57.29577636718750F) - 90F);
            float yRot = -((float) (Mth.m_14136_(motion.f_82481_, motion.f_82479_) * 57.29577636718750F) + 90F);
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(yRot));
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(xRot));

            float time = entity.f_19797_ + partialTicks;

            poseStack.m_85836_();
            // Each swirl angle swings between -90 and 90 degrees over time, and only 45% of it is
            // applied, so at time 0 the X tilt is 90 × 0.45 = 40.5 degrees.
            float swirlX = Mth.m_14089_(0.05F * time * 2) * 90F;
            float swirlY = Mth.m_14031_(0.05F * time * 2) * 90F;
            float swirlZ = Mth.m_14089_(0.05F * time * 2 + 5464) * 90F;
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(swirlX * 0.45F));
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(swirlY * 0.45F));
            poseStack.m_85845_(Vector3f.f_122227_.m_122240_(swirlZ * 0.45F));


            VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110473_(m_5478_(entity)));
            // 15728880 is full brightness
            this.eater.m_104301_(poseStack, consumer, 15728880, OverlayTexture.f_118083_);
            poseStack.m_85849_();

            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(swirlZ));
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(swirlX));
            poseStack.m_85845_(Vector3f.f_122227_.m_122240_(swirlY));

            // This pops the scale and facing rotation before the base renderer and the beams run.
            poseStack.m_85849_();
            super.m_7392_(entity, yaw, partialTicks, poseStack, bufferSource, light);

            // The owner is the beams' far end. The first beam is a narrow opaque core and the
            // second a wider, mostly transparent sheath around it.
            if(entity.m_37282_() != null){
                renderRay(entity,entity.m_37282_(),partialTicks,poseStack,bufferSource,15728880,0.3F,38,23,19,255);
                renderRay(entity,entity.m_37282_(),partialTicks,poseStack,bufferSource,15728880,0.4f,78,2,9,30);
            }
        }
    }

    /**
     * Draws one beam as an eight-sided open tube from the projectile to the owner's eye position
     * plus the projectile's start offset. The pose is turned toward that point, and the tube runs
     * along local +Z for the straight-line distance.
     */
    public static void renderRay(ChaosEaterProjectile eater, Entity owner, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, float size, int red, int green, int blue, int alpha){
        float gloveHalfWidth = eater.m_20205_() / 2;
        Vec3 offset = owner.m_146892_().m_82549_(eater.getStartOffset());
        double x = offset.m_7096_();
        double y = offset.m_7098_();
        double z = offset.m_7094_();

        float xDist = (float)(x - Mth.m_14139_(partialTick, eater.f_19854_, eater.m_20185_()));
        // The projectile end is raised by half its width, matching the translate below, so the
        // beam leaves from its middle; positions are interpolated with the partial tick.
        float yDist = (float)(y - Mth.m_14139_(partialTick, eater.f_19855_, eater.m_20186_()) - (double)gloveHalfWidth);
        float zDist = (float)(z - Mth.m_14139_(partialTick, eater.f_19856_, eater.m_20189_()));
        float horizontalDist = Mth.m_14116_(xDist * xDist + zDist * zDist);
        float distance = Mth.m_14116_(xDist * xDist + yDist * yDist + zDist * zDist);

        poseStack.m_85836_();
        poseStack.m_85837_(0, (double)gloveHalfWidth, 0);
        // Yaw, then pitch, each offset by π/2, aim local +Z at the target so the quads run from z
        // = 0 to z = distance.
        poseStack.m_85845_(Vector3f.f_122225_.m_122270_((float)(-Math.atan2((double)zDist, (double)xDist)) - 1.5707964F));
        poseStack.m_85845_(Vector3f.f_122223_.m_122270_((float)(-Math.atan2((double)horizontalDist, (double)yDist)) - 1.5707964F));

        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110473_(BeaconRenderer.f_112102_));
        float v = 0.0F - ((float)eater.f_19797_ + partialTick) * 0.01F;
        // The texture scrolls by 0.01 per tick, and v1 − v is distance / 32, so it repeats every
        // 32 blocks: a 16-block beam spans half a repeat.
        float v1 = Mth.m_14116_(xDist * xDist + yDist * yDist + zDist * zDist) / 32.0F - ((float)eater.f_19797_ + partialTick) * 0.01F;

        int steps = 8;
        float xPrev = 0.0f;
        float yPrev = 0.25f;
        float uPrev = 0.0f;
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_85861_();
        Matrix3f matrix3f = pose.m_85864_();

        // Each step draws one side quad from the previous point to the current point on a circle
        // of radius size; 8 steps reach angle 2π and close the ring, while u runs from 0 to 1
        // around it.
        for(int j = 1; j <= steps; ++j) {
            float x1 = Mth.m_14031_((float) j * ((float)Math.PI * 2F) / (float) steps) * size;
            float y1 = Mth.m_14089_((float) j * ((float)Math.PI * 2F) / (float) steps) * size;
            float u = (float) j / (float) steps;
            consumer.m_85982_(matrix4f, xPrev, yPrev, 0.0F).m_6122_(red, green, blue, alpha).m_7421_(uPrev, v).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_85977_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            consumer.m_85982_(matrix4f, xPrev, yPrev, distance).m_6122_(red, green, blue, alpha).m_7421_(uPrev, v1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_85977_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            consumer.m_85982_(matrix4f, x1, y1, distance).m_6122_(red, green, blue, alpha).m_7421_(u, v1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_85977_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            consumer.m_85982_(matrix4f, x1, y1, 0.0F).m_6122_(red, green, blue, alpha).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_85977_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
            xPrev = x1;
            yPrev = y1;
            uPrev = u;
        }

        poseStack.m_85849_();
    }
}
