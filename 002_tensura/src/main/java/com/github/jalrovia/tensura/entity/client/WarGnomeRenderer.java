/*
 * Renders the war gnome with GeckoLib's extended geo renderer and WarGnomeModel, and only held
 * items are drawn on bones. renderEarly caches the main-hand and off-hand stacks in fields.
 * getHeldItemForBone gives those stacks to the RightItem and LeftItem bones. preRenderItem tells
 * the hands apart by comparing the stack it receives to the cached fields by reference. Armor,
 * held blocks and per-bone textures get null or empty hooks, so none are supplied here.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.WarGnomeEntity;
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

public class WarGnomeRenderer extends ExtendedGeoEntityRenderer<WarGnomeEntity> {
    public WarGnomeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WarGnomeModel());
        this.f_114477_ = 1F;
    }

    @Override
    protected float getDeathMaxRotation(WarGnomeEntity animatable) {
        return 0F;
    }

    @Override
    public ResourceLocation getTextureLocation(WarGnomeEntity instance) {
        return new ResourceLocation("tensura","textures/entity/war_gnome/war_gnome.png");
    }

    /**
     * The match is on the suffix and is case-sensitive: "HeadArmor" counts, but "ArmorHead" and
     * "headarmor" do not.
     */
    protected boolean isArmorBone(GeoBone bone) {
        return bone.getName().endsWith("Armor");
    }

    /**
     * These fields hold the stacks read in the latest renderEarly call and stay null until that
     * method first runs.
     */
    protected ItemStack mainHandItem;
    protected ItemStack offHandItem;
    @Override
    public void renderEarly(WarGnomeEntity warGnome, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float partialTicks) {
        super.renderEarly(warGnome, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, partialTicks);
        // The stacks are stored so the per-bone hooks below can compare against these exact
        // objects.
        this.mainHandItem = warGnome.m_6844_(EquipmentSlot.MAINHAND);
        this.offHandItem = warGnome.m_6844_(EquipmentSlot.OFFHAND);
    }

    @Override
    protected ItemStack getArmorForBone(String boneName, WarGnomeEntity currentEntity) {
        return null;
    }

    @Override
    protected EquipmentSlot getEquipmentSlotForArmorBone(String boneName, WarGnomeEntity currentEntity) {
        return null;
    }

    @Override
    protected ItemStack getHeldItemForBone(String boneName, WarGnomeEntity currentEntity) {
        return switch (boneName){
            // When m_21526_ is true the stacks swap sides, so RightItem gets the off-hand stack
            // and LeftItem the main-hand one; any other bone name gets null.
            case "RightItem" -> currentEntity.m_21526_() ? offHandItem : mainHandItem;
            case "LeftItem" -> currentEntity.m_21526_() ? mainHandItem : offHandItem;
            default -> null;
        };
    }

    protected ModelPart getArmorPartForBone(String name, HumanoidModel<?> armorModel) {
        return null;
    }

    @Override
    protected BlockState getHeldBlockForBone(String boneName, WarGnomeEntity currentEntity) {
        return null;
    }

    @Override
    protected void preRenderBlock(PoseStack stack, BlockState block, String boneName, WarGnomeEntity currentEntity) {

    }

    @Override
    protected void postRenderBlock(PoseStack stack, BlockState block, String boneName, WarGnomeEntity currentEntity) {

    }

    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName) {
        return switch (boneName){
            // Both hand bones, the left one included, use the right-hand third-person transform,
            // and every other bone gets NONE.
            case "LeftItem", "RightItem" -> ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
            default -> ItemTransforms.TransformType.NONE;
        };
    }

    @Override
    protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, WarGnomeEntity currentEntity, IBone bone) {
        // The check uses identity, not equals, so only the objects cached in renderEarly match and
        // any other stack is left unchanged; if one object sat in both fields, the main-hand
        // branch would win.
        if (item == this.mainHandItem) {
            stack.m_85841_(2.0F, 2.0F, 2.0F);
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
            // Main-hand shields, whether ShieldItem or TempestScaleShieldItem, get an extra 180
            // turn on f_122225_ and -0.25 as the third offset, after the shared 2.0F and -90
            // calls.
            if (item.m_41720_() instanceof ShieldItem || item.m_41720_() instanceof TempestScaleShieldItem) {
                stack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
                stack.m_85837_(0.0D, 0.0D, -0.25D);
            }
        } else if (item == this.offHandItem) {
            stack.m_85841_(2.0F, 2.0F, 2.0F);
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
            // Off-hand shields skip the 180 turn and take +0.25, the opposite sign of the
            // main-hand case.
            if (item.m_41720_() instanceof ShieldItem || item.m_41720_() instanceof TempestScaleShieldItem) {
                stack.m_85837_(0.0D, 0.0D, 0.25D);
            }
        }
    }

    @Override
    protected void postRenderItem(PoseStack matrixStack, ItemStack item, String boneName, WarGnomeEntity currentEntity, IBone bone) {

    }

    @Override
    protected ResourceLocation getTextureForBone(String boneName, WarGnomeEntity animatable) {
        return null;
    }
}
