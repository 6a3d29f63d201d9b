/*
 * Renders Ifrit-style humanoid NPCs through GeckoLib's extended entity renderer. Held items are
 * drawn at the LeftItem and RightItem bones, and nothing is drawn for armor, blocks or per-bone
 * textures. Each frame, renderEarly stores the main-hand and off-hand stacks in fields.
 * getHeldItemForBone then maps those stacks to bones, swapping sides by m_21526_, and
 * preRenderItem tells the hands apart by comparing identity against the same fields. renderEarly
 * therefore has to run before the item hooks in a frame for them to see the current stacks.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;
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

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.ExtendedGeoEntityRenderer;

public class IfritRenderer<T extends HumanoidNPCEntity & IAnimatable> extends ExtendedGeoEntityRenderer<T> {
    //Current Items
    protected ItemStack mainHandItem;
    protected ItemStack offHandItem;

    public IfritRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new IfritModel<>());
        this.f_114477_ = 0.5F;
    }

    //Rotations
    protected float getDeathMaxRotation(T entityLivingBaseIn) {
        // Zero keeps the body from tipping sideways during the death animation.
        return 0.0F;
    }

    @Override
    public ResourceLocation getTextureLocation(T instance) {
        return new ResourceLocation("tensura", "textures/entity/ifrit/ifrit.png");
    }

    @Override
    public void renderEarly(T ifrit, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float partialTicks) {
        super.renderEarly(ifrit, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, partialTicks);
        // Both hands are read with m_6844_ on every call, so the fields follow the entity
        // currently being drawn.
        this.mainHandItem = ifrit.m_6844_(EquipmentSlot.MAINHAND);
        this.offHandItem = ifrit.m_6844_(EquipmentSlot.OFFHAND);
    }

    @Override
    protected ItemStack getHeldItemForBone(String boneName, T currentEntity) {
        return switch (boneName) {
            // When m_21526_ is true the sides swap: LeftItem shows the main-hand stack and
            // RightItem the off-hand. Otherwise LeftItem gets the off-hand. Any other bone gets
            // null, meaning no item there.
            case "LeftItem" -> currentEntity.m_21526_() ? this.mainHandItem : this.offHandItem;
            case "RightItem" -> currentEntity.m_21526_() ? this.offHandItem : this.mainHandItem;
            default -> null;
        };
    }

    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName) {
        return switch (boneName) {
            // Both hand bones share the right-hand third-person transform; the differences between
            // sides are made in preRenderItem instead.
            case "LeftItem", "RightItem" -> ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
            default -> ItemTransforms.TransformType.NONE;
        };
    }

    @Override
    protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, T currentEntity, IBone bone) {
        // The hand is decided by reference equality with the stored stacks, not by equals. If the
        // same object sat in both fields, the main-hand branch would win.
        if (item == mainHandItem) {
            // Every held item first gets the same -90 degree turn through m_122240_ and m_85845_;
            // only shields then get a hand-specific adjustment.
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
            // Both vanilla ShieldItem and TempestScaleShieldItem count as shields here.
            if (item.m_41720_() instanceof ShieldItem || item.m_41720_() instanceof TempestScaleShieldItem) {
                // Main-hand shields move 0.25 toward negative z.
                stack.m_85837_(0.0D, 0.0D, -0.25D);
            }
        } else if (item == offHandItem) {
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
            if (item.m_41720_() instanceof ShieldItem|| item.m_41720_() instanceof TempestScaleShieldItem) {
                // Off-hand shields move 0.25 the other way and are then turned 180 degrees about
                // f_122225_, so the two hands mirror each other.
                stack.m_85837_(0.0D, 0.0D, 0.25D);
                stack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
            }
        }
    }

    @Override
    protected void postRenderItem(PoseStack matrixStack, ItemStack item, String boneName, T currentEntity, IBone bone) {
    }

    //No Armor right now
    @Override
    protected ItemStack getArmorForBone(String boneName, T currentEntity) {
        // Null for every bone, so no armor stack is drawn, whatever the entity wears.
        return null;
    }

    @Override
    protected EquipmentSlot getEquipmentSlotForArmorBone(String boneName, T currentEntity) {
        // Null for every bone, since no armor is drawn.
        return null;
    }

    protected ModelPart getArmorPartForBone(String name, HumanoidModel<?> armorModel) {
        return null;
    }

    //Blocks won't be rendered
    @Override
    protected BlockState getHeldBlockForBone(String boneName, T currentEntity) {
        // Null for every bone, so no block is drawn and the two block hooks below stay empty.
        return null;
    }

    @Override
    protected void preRenderBlock(PoseStack stack, BlockState block, String boneName, T currentEntity) {
    }

    @Override
    protected void postRenderBlock(PoseStack stack, BlockState block, String boneName, T currentEntity) {
    }

    @Override
    protected ResourceLocation getTextureForBone(String boneName, T animatable) {
        // Null for every bone, so no bone is given its own texture.
        return null;
    }

    protected boolean isArmorBone(GeoBone bone) {
        // Any bone whose name ends in "Armor" counts as an armor bone; for example "HeadArmor"
        // does, but "ArmorHead" does not.
        return bone.getName().endsWith("Armor");
    }
}
