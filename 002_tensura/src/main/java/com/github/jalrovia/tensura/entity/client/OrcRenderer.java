/*
 * Draws orcs through GeckoLib with OrcModel, choosing the texture by variant and putting the
 * entity's held and worn stacks on named bones. renderEarly caches all six equipment stacks into
 * fields and scales the pose stack. getHeldItemForBone, preRenderItem and the armor lookups then
 * read those fields, so they reflect the entity most recently passed to renderEarly. Armor uses
 * three lookups keyed by bone name, for the stack, the equipment slot and the part of the humanoid
 * armor model, and isArmorBone selects bones whose names end in Armor. Held blocks and per-bone
 * textures return null or do nothing.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.OrcEntity;
import com.github.jalrovia.tensura.entity.variant.OrcVariant;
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

public class OrcRenderer extends ExtendedGeoEntityRenderer<OrcEntity> {
    /**
     * Cache with one field per equipment slot, overwritten on each renderEarly call.
     */
    protected ItemStack mainHandItem;
    protected ItemStack offHandItem;
    protected ItemStack helmetItem;
    protected ItemStack chestplateItem;
    protected ItemStack leggingsItem;
    protected ItemStack bootsItem;

    public OrcRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new OrcModel());
        // 0.2 here, against 0.5 in OrcLordRenderer.
        this.f_114477_ = 0.2F;
    }

    @Override
    public ResourceLocation getTextureLocation(OrcEntity instance) {
        // The texture comes from OrcVariant.LOCATION_BY_VARIANT keyed by getVariant, the same
        // lookup OrcModel uses.
        return  OrcVariant.LOCATION_BY_VARIANT.get(instance.getVariant());
    }

    @Override
    public void renderEarly(OrcEntity orc, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float partialTicks) {
        super.renderEarly(orc, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, partialTicks);
        // All six slots are cached before any bone is handled, because the held-item and armor
        // lookups below only read these fields.
        this.mainHandItem = orc.m_6844_(EquipmentSlot.MAINHAND);
        this.offHandItem = orc.m_6844_(EquipmentSlot.OFFHAND);
        this.helmetItem = orc.m_6844_(EquipmentSlot.HEAD);
        this.chestplateItem = orc.m_6844_(EquipmentSlot.CHEST);
        this.leggingsItem = orc.m_6844_(EquipmentSlot.LEGS);
        this.bootsItem = orc.m_6844_(EquipmentSlot.FEET);
        // Same m_6162_ halving as OrcLordRenderer; combined with the evolving factor, getEvolving
        // 20 gives tick 20, scale 1.25 and a total of 0.5 × 1.25 = 0.625.
        if (orc.m_6162_()) poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        // Scale up while evolving
        int tick = 40 - orc.getEvolving();
        // Skipped when getEvolving is 0 or at least 40, since then either the first test fails or
        // tick is 0 or negative.
        if (orc.getEvolving() > 0 && tick > 0) {
            final float scale = 1.0F + 0.5F * ((float) tick / 40.0F);
            poseStack.m_85841_(scale, scale, scale);
        }
    }

    @Override
    protected ItemStack getHeldItemForBone(String boneName, OrcEntity currentEntity) {
        return switch (boneName) {
            // Bone names here are leftHand and rightHand in lower camel case; the main hand goes
            // left when m_21526_ is true and right otherwise.
            case "leftHand" -> currentEntity.m_21526_() ? this.mainHandItem : this.offHandItem;
            case "rightHand" -> currentEntity.m_21526_() ? this.offHandItem : this.mainHandItem;
            default -> null;
        };
    }

    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName) {
        return switch (boneName) {
            // Both hands share THIRD_PERSON_RIGHT_HAND, and any other bone gets NONE.
            case "leftHand", "rightHand" -> ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
            default -> ItemTransforms.TransformType.NONE;
        };
    }

    @Override
    protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, OrcEntity currentEntity, IBone bone) {
        // Matches by reference to the stacks cached in renderEarly, so a stack that was not cached
        // there gets no adjustment.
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
    protected void postRenderItem(PoseStack matrixStack, ItemStack item, String boneName, OrcEntity currentEntity, IBone bone) {
    }

    @Override
    protected ItemStack getArmorForBone(String boneName, OrcEntity currentEntity) {
        // Both boot bones share the boots stack and both leg bones the leggings; the two arm bones
        // and ChestArmor all show the chestplate stack. A name not listed gives null.
        return switch (boneName) {
            case "LeftBootArmor", "RightBootArmor" -> bootsItem;
            case "LeftLegArmor", "RightLegArmor" -> leggingsItem;
            case "RightArmArmor", "LeftArmArmor", "ChestArmor" -> chestplateItem;
            case "HeadArmor" -> helmetItem;
            default -> null;
        };
    }

    @Override
    protected EquipmentSlot getEquipmentSlotForArmorBone(String boneName, OrcEntity currentEntity) {
        // The slots follow the same bone groups as getArmorForBone except for the arm bones, which
        // get a hand slot picked by m_21526_: LeftArmArmor gets MAINHAND when m_21526_ is false,
        // RightArmArmor gets MAINHAND when it is true, and each gets OFFHAND otherwise.
        return switch (boneName) {
            case "LeftBootArmor", "RightBootArmor" -> EquipmentSlot.FEET;
            case "LeftLegArmor", "RightLegArmor" -> EquipmentSlot.LEGS;
            case "LeftArmArmor" -> !currentEntity.m_21526_() ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
            case "RightArmArmor" -> currentEntity.m_21526_() ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
            case "ChestArmor" -> EquipmentSlot.CHEST;
            case "HeadArmor" -> EquipmentSlot.HEAD;
            default -> null;
        };
    }

    protected ModelPart getArmorPartForBone(String name, HumanoidModel<?> armorModel) {
        // Each armor bone is mapped to a field of the given HumanoidModel; a boot bone and the leg
        // bone on the same side share one field, so both draw from the same model part.
        return switch (name) {
            case "LeftBootArmor", "LeftLegArmor" -> armorModel.f_102814_;
            case "RightBootArmor", "RightLegArmor" -> armorModel.f_102813_;
            case "RightArmArmor" -> armorModel.f_102811_;
            case "LeftArmArmor" -> armorModel.f_102812_;
            case "ChestArmor" -> armorModel.f_102810_;
            case "HeadArmor" -> armorModel.f_102808_;
            default -> null;
        };
    }

    /**
     * No held blocks, and the two block hooks below do nothing.
     */
    @Override
    protected BlockState getHeldBlockForBone(String boneName, OrcEntity currentEntity) {
        return null;
    }

    @Override
    protected void preRenderBlock(PoseStack stack, BlockState block, String boneName, OrcEntity currentEntity) {

    }

    @Override
    protected void postRenderBlock(PoseStack stack, BlockState block, String boneName, OrcEntity currentEntity) {

    }

    @Override
    protected ResourceLocation getTextureForBone(String boneName, OrcEntity animatable) {
        // No per-bone texture for any bone name.
        return null;
    }

    protected boolean isArmorBone(GeoBone bone) {
        // Each bone name handled by getArmorForBone ends in Armor and passes this test; the
        // ArmorBelly bone that OrcModel toggles does not.
        return bone.getName().endsWith("Armor");
    }

    public ResourceLocation m_5478_(Entity pEntity) {
        // Routes m_5478_ to getTextureLocation; the cast throws ClassCastException for an entity
        // that is not an OrcEntity.
        return this.getTextureLocation((OrcEntity)pEntity);
    }
}
