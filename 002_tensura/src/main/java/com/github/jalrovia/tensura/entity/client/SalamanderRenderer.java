/*
 * Draws salamanders through GeckoLib with SalamanderModel and one fixed texture, and places the
 * held stacks on two weapon bones. renderEarly caches the MAINHAND and OFFHAND stacks and scales
 * the pose stack down. getHeldItemForBone and preRenderItem then read those cached stacks, so they
 * depend on renderEarly having run for the same entity first. Armor, held blocks and per-bone
 * textures return null or do nothing.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.SalamanderEntity;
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

public class SalamanderRenderer extends ExtendedGeoEntityRenderer<SalamanderEntity> {
    /**
     * Cache overwritten on each renderEarly call, holding the stacks of the entity passed most
     * recently.
     */
    protected ItemStack mainHandItem;
    protected ItemStack offHandItem;

    public SalamanderRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SalamanderModel());
        // Same 0.2 as OrcRenderer, against 0.5 in OrcLordRenderer.
        this.f_114477_ = 0.2F;
    }

    @Override
    public ResourceLocation getTextureLocation(SalamanderEntity instance) {
        return new ResourceLocation("tensura", "textures/entity/salamander/salamander.png");
    }

    @Override
    public void renderEarly(SalamanderEntity lizardman, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float partialTicks) {
        // super first, then caching, then scaling, matching the order in the orc renderers.
        super.renderEarly(lizardman, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, partialTicks);
        this.mainHandItem = lizardman.m_6844_(EquipmentSlot.MAINHAND);
        this.offHandItem = lizardman.m_6844_(EquipmentSlot.OFFHAND);
        // Applies a 0.75 factor through m_85841_ unconditionally, with no m_6162_ or evolving
        // branch as in the orc renderers.
        poseStack.m_85841_(0.75F, 0.75F, 0.75F);

    }

    @Override
    protected ItemStack getHeldItemForBone(String boneName, SalamanderEntity currentEntity) {
        return switch (boneName) {
            // The bones are LeftWeapon and RightWeapon; the main hand goes left when m_21526_ is
            // true and right otherwise, and other bones get null.
            case "LeftWeapon" -> currentEntity.m_21526_() ? this.mainHandItem : this.offHandItem;
            case "RightWeapon" -> currentEntity.m_21526_() ? this.offHandItem : this.mainHandItem;
            default -> null;
        };
    }

    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName) {
        return switch (boneName) {
            // Both weapon bones share THIRD_PERSON_RIGHT_HAND, and any other bone gets NONE.
            case "LeftWeapon", "RightWeapon" -> ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
            default -> ItemTransforms.TransformType.NONE;
        };
    }

    @Override
    protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, SalamanderEntity currentEntity, IBone bone) {
        // Matches by reference to the stacks cached in renderEarly, not by item equality.
        if (item == this.mainHandItem) {
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
            if (item.m_41720_() instanceof ShieldItem || item.m_41720_() instanceof TempestScaleShieldItem) stack.m_85837_(0.0D, 0.0D, -0.25D);
        } else if (item == this.offHandItem) {
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
            // A shield in the off hand moves +0.25 on the third m_85837_ argument and turns 180
            // about f_122225_, against -0.25 and no turn in the main hand.
            if (item.m_41720_() instanceof ShieldItem || item.m_41720_() instanceof TempestScaleShieldItem) {
                stack.m_85837_(0.0D, 0.0D, 0.25D);
                stack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
            }
        }

    }

    @Override
    protected void postRenderItem(PoseStack matrixStack, ItemStack item, String boneName, SalamanderEntity currentEntity, IBone bone) {
    }

    @Override
    protected ItemStack getArmorForBone(String boneName, SalamanderEntity currentEntity) {
        // No armor mapping: this method and the next two return null, although isArmorBone still
        // flags names ending in Armor.
        return null;
    }

    @Override
    protected EquipmentSlot getEquipmentSlotForArmorBone(String boneName, SalamanderEntity currentEntity) {
        return null;
    }

    protected ModelPart getArmorPartForBone(String name, HumanoidModel<?> armorModel) {
        return null;
    }

    @Override
    protected BlockState getHeldBlockForBone(String boneName, SalamanderEntity currentEntity) {
        // No held blocks, and the two block hooks below do nothing.
        return null;
    }

    @Override
    protected void preRenderBlock(PoseStack stack, BlockState block, String boneName, SalamanderEntity currentEntity) {

    }

    @Override
    protected void postRenderBlock(PoseStack stack, BlockState block, String boneName, SalamanderEntity currentEntity) {

    }

    @Override
    protected ResourceLocation getTextureForBone(String boneName, SalamanderEntity animatable) {
        return null;
    }

    protected boolean isArmorBone(GeoBone bone) {
        // A suffix check on the bone name, e.g. HeadArmor matches and Head does not.
        return bone.getName().endsWith("Armor");
    }

    public ResourceLocation m_5478_(Entity pEntity) {
        // Routes m_5478_ to getTextureLocation; the cast throws ClassCastException for an entity
        // that is not a SalamanderEntity.
        return this.getTextureLocation((SalamanderEntity)pEntity);
    }
}
