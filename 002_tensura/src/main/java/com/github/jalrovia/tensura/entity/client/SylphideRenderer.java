/*
 * Draws the Sylphide through GeckoLib's extended renderer, with items shown in its hands and no
 * armor or held blocks. renderEarly caches the main-hand and off-hand stacks each frame.
 * getHeldItemForBone hands those cached stacks to the "LeftItem" and "RightItem" bones, and
 * preRenderItem identifies them by reference to orient each one. The texture switches on the
 * entity's name through getSylphideTexture, a static method SylphideModel also calls.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.SylphideEntity;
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

public class SylphideRenderer extends ExtendedGeoEntityRenderer<SylphideEntity> {
    /**
     * Both are refreshed by renderEarly, and preRenderItem compares against them with ==, so they
     * must be the same objects that getHeldItemForBone returned.
     */
    protected ItemStack mainHandItem;
    protected ItemStack offHandItem;

    public SylphideRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SylphideModel());
        this.f_114477_ = 0.5F;
    }

    /**
     * Returns 0 for every Sylphide, whatever its state.
     */
    protected float getDeathMaxRotation(SylphideEntity animatable) {
        return 0.0F;
    }

    public ResourceLocation getTextureLocation(SylphideEntity instance) {
        return getSylphideTexture(instance);
    }

    /**
     * The null check guards the getString call. The name is compared without regard to case, so
     * "Velra" and "VELRA" both pick the goth texture; no name, or any other name, gives the
     * default.
     */
    public static ResourceLocation getSylphideTexture(SylphideEntity instance) {
        return instance.m_7770_() != null && instance.m_7770_().getString().equalsIgnoreCase("velra") ?
                new ResourceLocation("tensura", "textures/entity/sylphide/sylphide_goth.png") :
                new ResourceLocation("tensura", "textures/entity/sylphide/sylphide.png");
    }

    /**
     * The super call runs first, then both hands are captured for this frame before any bone asks
     * for an item.
     */
    public void renderEarly(SylphideEntity sylphide, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float partialTicks) {
        super.renderEarly(sylphide, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, partialTicks);
        this.mainHandItem = sylphide.m_6844_(EquipmentSlot.MAINHAND);
        this.offHandItem = sylphide.m_6844_(EquipmentSlot.OFFHAND);
    }

    protected ItemStack getHeldItemForBone(String boneName, SylphideEntity currentEntity) {
        ItemStack stack;
        switch (boneName) {
            case "LeftItem":
                // m_21526_() swaps which cached stack each hand bone gets: when true, "LeftItem"
                // shows the main hand and "RightItem" the off hand, and when false the reverse.
                // Other bones get no item.
                stack = currentEntity.m_21526_() ? this.mainHandItem : this.offHandItem;
                break;
            case "RightItem":
                stack = currentEntity.m_21526_() ? this.offHandItem : this.mainHandItem;
                break;
            default:
                stack = null;
        }

        return stack;
    }

    /**
     * Both hand bones use the same right-hand transform; orientation differences between the hands
     * are handled in preRenderItem.
     */
    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName) {
        ItemTransforms.TransformType type;
        switch (boneName) {
            case "LeftItem":
            case "RightItem":
                type = ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
                break;
            default:
                type = ItemTransforms.TransformType.NONE;
        }

        return type;
    }

    protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, SylphideEntity currentEntity, IBone bone) {
        // Items are matched by reference, so the main-hand branch is tested first. Both hands get
        // the same -90 rotation call.
        if (item == this.mainHandItem) {
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
            // Shields, vanilla or TempestScaleShieldItem, get an offset of -0.25 in the main hand
            // and +0.25 in the off hand. The off-hand shield also gets a 180-degree turn about
            // f_122225_, so the two hands mirror each other.
            if (item.m_41720_() instanceof ShieldItem || item.m_41720_() instanceof TempestScaleShieldItem) {
                stack.m_85837_(0.0D, 0.0D, -0.25D);
            }
        } else if (item == this.offHandItem) {
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
            if (item.m_41720_() instanceof ShieldItem || item.m_41720_() instanceof TempestScaleShieldItem) {
                stack.m_85837_(0.0D, 0.0D, 0.25D);
                stack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
            }
        }

    }

    protected void postRenderItem(PoseStack matrixStack, ItemStack item, String boneName, SylphideEntity currentEntity, IBone bone) {
    }

    /**
     * Returning null from every armor hook means no armor is drawn on this entity.
     */
    protected ItemStack getArmorForBone(String boneName, SylphideEntity currentEntity) {
        return null;
    }

    protected EquipmentSlot getEquipmentSlotForArmorBone(String boneName, SylphideEntity currentEntity) {
        return null;
    }

    protected ModelPart getArmorPartForBone(String name, HumanoidModel<?> armorModel) {
        return null;
    }

    protected BlockState getHeldBlockForBone(String boneName, SylphideEntity currentEntity) {
        return null;
    }

    protected void preRenderBlock(PoseStack stack, BlockState block, String boneName, SylphideEntity currentEntity) {
    }

    protected void postRenderBlock(PoseStack stack, BlockState block, String boneName, SylphideEntity currentEntity) {
    }

    protected ResourceLocation getTextureForBone(String boneName, SylphideEntity animatable) {
        return null;
    }

    /**
     * Bones ending in "Armor" are still marked as armor bones, but the armor hooks above give them
     * nothing to draw.
     */
    protected boolean isArmorBone(GeoBone bone) {
        return bone.getName().endsWith("Armor");
    }

    /**
     * The argument must be a SylphideEntity, or the cast throws ClassCastException.
     */
    public ResourceLocation m_5478_(Entity entity) {
        return this.getTextureLocation((SylphideEntity) entity);
    }
}
