/*
 * Draws the Undine as a GeckoLib model with items attached to its hand bones. renderEarly runs
 * first in each frame and stores the main-hand and off-hand stacks in fields. getHeldItemForBone
 * then gives those stacks to the LeftItem and RightItem bones. preRenderItem tells the hands apart
 * by comparing each item with the same stored references before turning it into place. Armor, held
 * blocks and per-bone textures are turned off here by returning null or doing nothing.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.UndineEntity;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.ExtendedGeoEntityRenderer;

public class UndineRenderer extends ExtendedGeoEntityRenderer<UndineEntity> {
    /**
     * These fields are overwritten on every renderEarly call and hold meaningful stacks only after
     * it has run for the current frame.
     */
    protected ItemStack mainHandItem;
    protected ItemStack offHandItem;

    public UndineRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new UndineModel());
        this.f_114477_ = 0.5f;
    }

    @Override
    protected float getDeathMaxRotation(UndineEntity animatable) {
        // A maximum of zero means no rotation is applied while the death animation plays.
        return 0;
    }

    @Override
    public ResourceLocation getTextureLocation(UndineEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/undine/undine.png");
    }

    @Override
    public void renderEarly(UndineEntity undine, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float partialTicks) {
        // The super call runs first, and the stacks are cached after it, so the item hooks later
        // in the frame see this entity's current equipment.
        super.renderEarly(undine, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, partialTicks);
        this.mainHandItem = undine.m_6844_(EquipmentSlot.MAINHAND);
        this.offHandItem = undine.m_6844_(EquipmentSlot.OFFHAND);
    }

    @Override
    protected ItemStack getHeldItemForBone(String boneName, UndineEntity currentEntity) {
        // When m_21526_ returns true, the hands swap bones: the main hand goes to LeftItem and the
        // off hand to RightItem. Otherwise the main hand goes to RightItem. Any other bone gets
        // null, so nothing is drawn there.
        return switch (boneName) {
            case "LeftItem" -> currentEntity.m_21526_() ? mainHandItem : offHandItem;
            case "RightItem" -> currentEntity.m_21526_() ? offHandItem : mainHandItem;
            default -> null;
        };
    }

    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName) {
        // Both hand bones use the third-person right-hand transform whichever side they are on,
        // and any other bone gets NONE.
        switch(boneName) {
            case "LeftItem":
            case "RightItem": {
                return ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
            }
            default: {
                return ItemTransforms.TransformType.NONE;
            }
        }
    }

    @Override
    protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, UndineEntity currentEntity, IBone bone) {
        // The hand is decided by identity (==) against the cached stacks, not by boneName. If both
        // hands hold the same stack instance, the main-hand branch wins.
        if(item == this.mainHandItem) {
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90F));
            // Shields, whether vanilla ShieldItem or TempestScaleShieldItem, get an extra offset
            // along the third axis. That offset is -0.25 in the main hand. In the off hand it is
            // +0.25 and is followed by a further 180 turn about f_122225_.
            if (item.m_41720_() instanceof ShieldItem || item.m_41720_() instanceof TempestScaleShieldItem) {
                stack.m_85837_(0, 0, -0.25);
            }
        } else if(item == this.offHandItem) {
            // The off hand gets the same -90 turn about f_122223_ that the main hand gets.
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90F));
            if (item.m_41720_() instanceof ShieldItem || item.m_41720_() instanceof TempestScaleShieldItem) {
                stack.m_85837_(0, 0, 0.25);
                stack.m_85845_(Vector3f.f_122225_.m_122240_(180F));
            }
        }
    }

    @Override
    protected void postRenderItem(PoseStack matrixStack, ItemStack item, String boneName, UndineEntity currentEntity, IBone bone) {
    }

    @Override
    protected ItemStack getArmorForBone(String boneName, UndineEntity currentEntity) {
        return null;
    }

    @Override
    protected EquipmentSlot getEquipmentSlotForArmorBone(String boneName, UndineEntity currentEntity) {
        return null;
    }

    protected ModelPart getArmorPartForBone(String name, HumanoidModel<?> armorModel) {
        return null;
    }

    @Override
    protected BlockState getHeldBlockForBone(String boneName, UndineEntity currentEntity) {
        return null;
    }

    @Override
    protected void preRenderBlock(PoseStack stack, BlockState block, String boneName, UndineEntity currentEntity) {
    }

    @Override
    protected void postRenderBlock(PoseStack stack, BlockState block, String boneName, UndineEntity currentEntity) {
    }

    @Override
    protected ResourceLocation getTextureForBone(String boneName, UndineEntity animatable) {
        return null;
    }

    /**
     * A bone counts as an armor bone when its name ends in "Armor", for example "LeftArmArmor".
     * Because getArmorForBone returns null, such bones receive no stack.
     */
    protected boolean isArmorBone(GeoBone bone) {
        return bone.getName().endsWith("Armor");
    }

    public ResourceLocation m_5478_(Entity entity) {
        // The entity is cast straight to UndineEntity, so passing any other entity throws
        // ClassCastException.
        return this.getTextureLocation((UndineEntity)entity);
    }
}
