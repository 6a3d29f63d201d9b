/*
 * Supplies the shared model layer and base renderer for sphere-shaped magic projectiles.
 * createBodyLayer defines a part named Sphere, and the constructor bakes it from the MAGIC_SPHERE
 * layer. Each frame then draws that part with a time-driven wobble, scaled by the projectile's
 * visual size. The texture is picked per tick from the projectile's own texture list, which gives
 * a frame animation. Subclasses such as the aura bullet reuse the sphere field with their own
 * pose.
 */
package com.github.jalrovia.tensura.entity.client.projectile;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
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
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class MagicSphereRenderer<T extends TensuraProjectile> extends EntityRenderer<T> {
    /**
     * The constructor looks up its baked model by this layer key.
     */
    public static final ModelLayerLocation MAGIC_SPHERE = new ModelLayerLocation(new ResourceLocation("tensura", "magic_sphere"), "main");
    protected final ModelPart sphere;

    public MagicSphereRenderer(EntityRendererProvider.Context context) {
        super(context);
        ModelPart modelpart = context.m_174023_(MAGIC_SPHERE);
        // The child name has to match the "Sphere" part added in createBodyLayer, or the lookup
        // fails.
        this.sphere = modelpart.m_171324_("Sphere");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();
        // Two cubes share the part: an inner 12-unit cube at texture offset (0, 28) and an outer
        // 14-unit cube at offset (0, 0), inflated by 1, both mapped onto the 64 by 64 texture
        // declared below.
        partDefinition.m_171599_("Sphere", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-6.0F, 1.0F, -6.0F, 12.0F, 12.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-7.0F, 0.0F, -7.0F, 14.0F, 14.0F, 14.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(meshDefinition, 64, 64);
    }

    public void m_7392_(T projectile, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource source, int light) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (player == null || !projectile.m_20177_(player)) {
            poseStack.m_85836_();
            // Adding the partial tick to the tick count makes the wobble move smoothly between
            // ticks.
            float time = (float)projectile.f_19797_ + partialTicks;
            poseStack.m_85836_();
            // Each angle swings between -90 and 90 degrees. At time 0, speedX is 90 and speedY is
            // 0, so after the 0.45 factor the first rotation is 40.5 degrees about X. The Z angle
            // uses the same cosine shifted by a fixed phase, so it does not move in step with X.
            float speedX = Mth.m_14089_(0.05F * time * 2.0F) * 90.0F;
            float speedY = Mth.m_14031_(0.05F * time * 2.0F) * 90.0F;
            float speedZ = Mth.m_14089_(0.05F * time * 2.0F + 5464.0F) * 90.0F;
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(speedX * 0.45F));
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(speedY * 0.45F));
            poseStack.m_85845_(Vector3f.f_122227_.m_122240_(speedZ * 0.45F));
            float scale = projectile.getVisualSize();
            poseStack.m_85841_(scale, scale, scale);
            VertexConsumer vertexConsumer = source.m_6299_(RenderType.m_110473_(this.m_5478_(projectile)));
            // A fixed packed light value is passed instead of the light parameter, so the sphere
            // does not change with the surrounding light.
            this.sphere.m_104301_(poseStack, vertexConsumer, 15728880, OverlayTexture.f_118083_);
            poseStack.m_85849_();
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(speedZ));
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(speedX));
            poseStack.m_85845_(Vector3f.f_122227_.m_122240_(speedY));
            poseStack.m_85849_();
            // The base renderer runs after both pose entries are popped, with the original
            // arguments.
            super.m_7392_(projectile, yaw, partialTicks, poseStack, source, light);
        }
    }

    @Override
    public ResourceLocation m_5478_(T projectile) {
        // A null array falls back to a blank texture. Otherwise the tick count is taken modulo the
        // array length, so with three textures tick 7 picks index 1 and the texture changes every
        // tick.
        ResourceLocation[] resourceLocations = projectile.getTextureLocation();
        if (resourceLocations == null) return new ResourceLocation("tensura", "textures/blank_texture.png");
        return Arrays.stream(resourceLocations).toList().get((projectile.f_19797_) % resourceLocations.length);
    }
}
