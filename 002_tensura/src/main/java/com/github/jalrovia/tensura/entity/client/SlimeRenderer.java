/*
 * Draws slimes through GeckoLib's extended renderer, picking a texture per entity and tinting and
 * sizing the model each frame. getTextureLocation decides the texture, and getRenderType and
 * m_5478_ both reuse it. render computes a colour cycle for slimes named "jeb_" and scales by
 * getSize() before handing off to super.render. renderEarly caches the head-slot item, which the
 * armor hooks later read for the single bone "HeadArmor". Held items, held blocks and per-bone
 * textures are all turned off by returning null.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.MetalSlimeEntity;
import com.github.jalrovia.tensura.entity.SlimeEntity;
import com.github.jalrovia.tensura.entity.variant.SlimeVariant;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.ExtendedGeoEntityRenderer;

public class SlimeRenderer extends ExtendedGeoEntityRenderer<SlimeEntity> {
    /**
     * Set in renderEarly on each frame and read by getArmorForBone; it is null until renderEarly
     * first runs.
     */
    protected ItemStack helmetItem;

    public SlimeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SlimeModel());
        // This value only lasts until the first render call, which replaces f_114477_ with 0.2
        // times the slime's size.
        this.f_114477_ = 0.4F;
    }

    public ResourceLocation getTextureLocation(SlimeEntity slime) {
        // The class must match MetalSlimeEntity exactly, so subclasses fall through. The check
        // comes first, so a metal slime named "jeb_" still gets a metal texture.
        if (slime.getClass() == MetalSlimeEntity.class) {
            return shouldBeGolden(slime) ?
                    new ResourceLocation("tensura", "textures/entity/slime/slime_metal_golden.png") :
                    new ResourceLocation("tensura", "textures/entity/slime/slime_metal.png");
        } else if (slime.m_8077_() && "jeb_".equals(slime.m_7755_().getString())) {
            return new ResourceLocation("tensura", "textures/entity/slime/slime_no_color.png");
        } else {
            // Any other slime takes whatever texture the variant map holds for getVariant().
            return SlimeVariant.LOCATION_BY_VARIANT.get(slime.getVariant());
        }
    }

    /**
     * An unnamed slime is never golden. The name is compared without regard to case, so "corvin"
     * or "CORVINTALON" match, but "Corvin Talon" with a space does not.
     */
    public static boolean shouldBeGolden(SlimeEntity slime) {
        if (!slime.m_8077_()) return false;
        if ("Corvin".equalsIgnoreCase(slime.m_7755_().getString())) return true;
        return "CorvinTalon".equalsIgnoreCase(slime.m_7755_().getString());
    }

    public RenderType getRenderType(SlimeEntity slime, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110473_(this.getTextureLocation(slime));
    }

    /**
     * Both arguments are ignored; the overlay comes from the renderer's current animatable, with 0
     * in place of u.
     */
    public int getPackedOverlay(LivingEntity entity, float u) {
        return getOverlay((SlimeEntity) this.animatable, 0.0F);
    }

    public void render(GeoModel model, SlimeEntity slime, float partialTick, RenderType type, PoseStack poseStack, @Nullable MultiBufferSource bufferSource, @Nullable VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        float newRed = red;
        float newGreen = green;
        float newBlue = blue;
        // Each step of 25 in f_19797_ moves one dye colour along, offset by m_19879_(), and v
        // blends toward the next colour. For example, with f_19797_ 60, m_19879_() 3 and
        // partialTick 0.5: i is 5, v is 10.5/25, which is 0.42, and the colours at indices 5 % j
        // and 6 % j are mixed 58/42.
        if (slime.m_8077_() && "jeb_".equals(slime.m_7755_().getString())) {
            int i = slime.f_19797_ / 25 + slime.m_19879_();
            int j = DyeColor.values().length;
            float v = ((float) (slime.f_19797_ % 25) + partialTick) / 25.0F;
            float[] afloat1 = Sheep.m_29829_(DyeColor.m_41053_(i % j));
            float[] afloat2 = Sheep.m_29829_(DyeColor.m_41053_((i + 1) % j));
            float r = afloat1[0] * (1.0F - v) + afloat2[0] * v;
            float g = afloat1[1] * (1.0F - v) + afloat2[1] * v;
            float b = afloat1[2] * (1.0F - v) + afloat2[2] * v;
            // Adding 0.5 and capping at 1 lightens the blend: a channel of 0.3 becomes 0.8 and 0.7
            // becomes 1.0, so no channel drops below 0.5.
            newRed = Math.min(1.0F, r + 0.5F);
            newGreen = Math.min(1.0F, g + 0.5F);
            newBlue = Math.min(1.0F, b + 0.5F);
        }

        // Both values grow linearly with getSize(): size 2 gives f_114477_ 0.4 and a factor of
        // 0.175 × 2 = 0.35 on each axis. They are applied before super.render, so the red, green
        // and blue passed on are the cycled ones for "jeb_" slimes and the originals otherwise.
        this.f_114477_ = 0.2F * slime.getSize();
        poseStack.m_85841_(0.175F * slime.getSize(), 0.175F * slime.getSize(), 0.175F * slime.getSize());
        super.render(model, slime, partialTick, type, poseStack, bufferSource, buffer, packedLight, packedOverlay, newRed, newGreen, newBlue, alpha);
    }

    public void renderEarly(SlimeEntity slime, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float partialTicks) {
        super.renderEarly(slime, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, partialTicks);
        // The super call comes first, then the head item is captured for this frame so
        // getArmorForBone sees the current equipment.
        this.helmetItem = slime.m_6844_(EquipmentSlot.HEAD);
    }

    /**
     * Returning null for every bone means no held items are drawn, so the item hooks below have
     * nothing to act on.
     */
    protected ItemStack getHeldItemForBone(String boneName, SlimeEntity currentEntity) {
        return null;
    }

    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName) {
        return ItemTransforms.TransformType.NONE;
    }

    protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, SlimeEntity currentEntity, IBone bone) {
    }

    protected void postRenderItem(PoseStack matrixStack, ItemStack item, String boneName, SlimeEntity currentEntity, IBone bone) {
    }

    /**
     * This method, getEquipmentSlotForArmorBone and getArmorPartForBone must agree on the name
     * "HeadArmor"; any other bone gets null from all three.
     */
    protected ItemStack getArmorForBone(String boneName, SlimeEntity currentEntity) {
        if (boneName.equals("HeadArmor")) {
            return this.helmetItem;
        }

        return null;
    }

    protected EquipmentSlot getEquipmentSlotForArmorBone(String boneName, SlimeEntity currentEntity) {
        if (boneName.equals("HeadArmor")) {
            return EquipmentSlot.HEAD;
        }
        return null;
    }

    protected ModelPart getArmorPartForBone(String name, HumanoidModel<?> armorModel) {
        if (name.equals("HeadArmor")) {
            return armorModel.f_102808_;
        }
        return null;
    }

    protected BlockState getHeldBlockForBone(String boneName, SlimeEntity currentEntity) {
        return null;
    }

    protected void preRenderBlock(PoseStack stack, BlockState block, String boneName, SlimeEntity currentEntity) {
    }

    protected void postRenderBlock(PoseStack stack, BlockState block, String boneName, SlimeEntity currentEntity) {
    }

    protected ResourceLocation getTextureForBone(String boneName, SlimeEntity animatable) {
        return null;
    }

    /**
     * Any bone name ending in "Armor" counts, even ones the three armor hooks above return null
     * for.
     */
    protected boolean isArmorBone(GeoBone bone) {
        return bone.getName().endsWith("Armor");
    }

    /**
     * The argument must be a SlimeEntity, or the cast throws ClassCastException.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return this.getTextureLocation((SlimeEntity) entity);
    }
}
