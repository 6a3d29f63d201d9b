/*
 * Draws the Akash entity through GeckoLib's extended renderer, which can attach held items, blocks
 * and armor to named bones. Only held items are supplied. renderEarly stores the entity's MAINHAND
 * and OFFHAND stacks in fields each frame. getHeldItemForBone hands those stacks to the LeftItem
 * and RightItem bones, and preRenderItem orients them. The armor, block and per-bone texture hooks
 * return null or do nothing. The item hooks read only what renderEarly last stored, so they depend
 * on it having run for the current entity.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.AkashEntity;
import com.github.jalrovia.tensura.item.custom.TempestScaleShieldItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.ExtendedGeoEntityRenderer;

public class AkashRenderer extends ExtendedGeoEntityRenderer<AkashEntity> {

    /**
     * Set in renderEarly; preRenderItem compares incoming stacks to these by reference to decide
     * which hand it is drawing.
     */
    protected ItemStack mainHandItem;
    protected ItemStack offHandItem;

    public AkashRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new AkashModel());
        this.f_114477_ = 0.5f;
    }

    @Override
    protected float getDeathMaxRotation(AkashEntity animatable) {
        // A maximum of 0 means the death pose adds no rotation to the body.
        return 0f;
    }

    @Override
    public ResourceLocation getTextureLocation(AkashEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/akash/akash.png");
    }


    @Override
    public void renderEarly(AkashEntity akash, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float partialTicks) {
        super.renderEarly(akash, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, partialTicks);
        // Refreshed on every render so the bone hooks see the current equipment rather than a
        // stack from an earlier frame.
        this.mainHandItem = akash.m_6844_(EquipmentSlot.MAINHAND);
        this.offHandItem = akash.m_6844_(EquipmentSlot.OFFHAND);
    }

    @Override
    protected ItemStack getHeldItemForBone(String boneName, AkashEntity currentEntity) {
        return switch (boneName) {
            // When m_21526_ is true the sides swap: LeftItem gets the main-hand stack and
            // RightItem the off-hand one; otherwise LeftItem shows the off-hand stack. Any other
            // bone name gets null.
            case "LeftItem" -> currentEntity.m_21526_() ? this.mainHandItem : this.offHandItem;
            case "RightItem" -> currentEntity.m_21526_() ? this.offHandItem : this.mainHandItem;
            default -> null;
        };
    }

    @Override
    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName) {
        return switch (boneName) {
            // Both hand bones use the same THIRD_PERSON_RIGHT_HAND transform, the left one
            // included; every other bone gets NONE.
            case "LeftItem", "RightItem" -> ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
            default -> ItemTransforms.TransformType.NONE;
        };
    }

    @Override
    protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, AkashEntity currentEntity, IBone bone) {
        // The match is by reference, not by stack contents, and if both fields hold the same stack
        // this first branch wins. Both hands get the same -90 rotation; a ShieldItem or
        // TempestScaleShieldItem then gets a hand-specific shift.
        if (item == mainHandItem) {
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90f));
            if (item.m_41720_() instanceof ShieldItem || item.m_41720_() instanceof TempestScaleShieldItem) stack.m_85837_(0f, 0f, -0.25f);
        } else if (item == offHandItem) {
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90f));
            if (item.m_41720_() instanceof ShieldItem || item.m_41720_() instanceof TempestScaleShieldItem) {
                // The off-hand shield shifts +0.25 instead of -0.25 and is then turned 180 using
                // f_122225_, so it faces the opposite way from a main-hand shield.
                stack.m_85837_(0f, 0f, 0.25f);
                stack.m_85845_(Vector3f.f_122225_.m_122240_(180f));
            }
        }
    }

    @Override
    protected void postRenderItem(PoseStack matrixStack, ItemStack item, String boneName, AkashEntity currentEntity, IBone bone) {

    }

    /**
     * No armor, block or per-bone texture is supplied here; these hooks return null or stay empty.
     */
    @Override
    protected ItemStack getArmorForBone(String boneName, AkashEntity currentEntity) {
        return null;
    }

    @Override
    protected EquipmentSlot getEquipmentSlotForArmorBone(String boneName, AkashEntity currentEntity) {
        return null;
    }

    @Override
    protected ModelPart getArmorPartForBone(String name, HumanoidModel<?> armorModel) {
        return null;
    }

    @Override
    protected BlockState getHeldBlockForBone(String boneName, AkashEntity currentEntity) {
        return null;
    }

    @Override
    protected void preRenderBlock(PoseStack stack, BlockState block, String boneName, AkashEntity currentEntity) {

    }

    @Override
    protected void postRenderBlock(PoseStack stack, BlockState block, String boneName, AkashEntity currentEntity) {

    }

    @Override
    protected ResourceLocation getTextureForBone(String boneName, AkashEntity animatable) {
        return null;
    }

    @Override
    protected boolean isArmorBone(GeoBone bone) {
        // Bones count as armor purely by the Armor suffix in their name, for example a bone named
        // LeftArmArmor.
        return bone.getName().endsWith("Armor");
    }
}
