/*
 * Draws the orc lord through GeckoLib with OrcLordModel and one fixed texture, and places the
 * entity's two held stacks on its hand bones. renderEarly caches the MAINHAND and OFFHAND stacks
 * into fields and applies extra scaling to the pose stack. getHeldItemForBone and preRenderItem
 * then read those fields, so item placement depends on renderEarly having run for the same entity
 * first. Armor, held blocks and per-bone textures are turned off by methods that return null or do
 * nothing.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.OrcLordEntity;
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

public class OrcLordRenderer extends ExtendedGeoEntityRenderer<OrcLordEntity> {
    /**
     * Cache written on each renderEarly call, so these fields hold the stacks of the entity passed
     * most recently.
     */
    protected ItemStack mainHandItem;
    protected ItemStack offHandItem;

    public OrcLordRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new OrcLordModel());
        // Sets the inherited f_114477_ to 0.5, against 0.2 in the orc and salamander renderers.
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation getTextureLocation(OrcLordEntity instance) {
        // The same texture for each orc lord, with no variant lookup as in OrcRenderer.
        return new ResourceLocation("tensura", "textures/entity/orc/orc_lord.png");
    }

    @Override
    public void renderEarly(OrcLordEntity orc, PoseStack poseStack, float partialTick, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float partialTicks) {
        // super runs before the caching and scaling, so the m_85841_ calls below act on top of
        // what the base renderEarly has already applied.
        super.renderEarly(orc, poseStack, partialTick, bufferSource, buffer, packedLight, packedOverlay, red, green, blue, partialTicks);
        // getHeldItemForBone hands out these cached stacks, and preRenderItem compares against
        // them by reference.
        this.mainHandItem = orc.m_6844_(EquipmentSlot.MAINHAND);
        this.offHandItem = orc.m_6844_(EquipmentSlot.OFFHAND);
        // When m_6162_ is true the pose stack gets a uniform 0.5 factor, which multiplies with the
        // evolving factor below, e.g. 0.5 × 1.25 = 0.625.
        if (orc.m_6162_()) poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        // Scale up while evolving
        int tick = 40 - orc.getEvolving();
        // The factor grows as getEvolving counts down: getEvolving 30 gives tick 10 and scale 1 +
        // 0.5 × 10/40 = 1.125, and getEvolving 1 gives tick 39 and scale 1.4875. At 0, or at 40
        // and above, one of the two tests fails and no extra scaling is applied.
        if (orc.getEvolving() > 0 && tick > 0) {
            final float scale = 1.0F + 0.5F * ((float) tick / 40.0F);
            poseStack.m_85841_(scale, scale, scale);
        }
    }

    @Override
    protected ItemStack getHeldItemForBone(String boneName, OrcLordEntity currentEntity) {
        // When m_21526_ is true the main-hand stack goes to LeftItem and the off-hand stack to
        // RightItem; otherwise the sides swap. Any other bone name gets null.
        return switch (boneName) {
            case "LeftItem" -> currentEntity.m_21526_() ? this.mainHandItem : this.offHandItem;
            case "RightItem" -> currentEntity.m_21526_() ? this.offHandItem : this.mainHandItem;
            default -> null;
        };
    }

    /**
     * Both hand bones, the left one included, use THIRD_PERSON_RIGHT_HAND, so any difference
     * between the sides has to come from preRenderItem.
     */
    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName) {
        return switch (boneName) {
            case "LeftItem", "RightItem" -> ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
            default -> ItemTransforms.TransformType.NONE;
        };
    }

    @Override
    protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, OrcLordEntity currentEntity, IBone bone) {
        // Matches by reference against the stacks cached in renderEarly, not by item equality; a
        // stack that matches neither gets no adjustment.
        if (item == this.mainHandItem) {
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
            // A shield of either class is shifted -0.25 along the third m_85837_ argument in the
            // main hand, while the off-hand branch uses +0.25 and adds a 180 turn about f_122225_.
            if (item.m_41720_() instanceof ShieldItem || item.m_41720_() instanceof TempestScaleShieldItem) stack.m_85837_(0.0D, 0.0D, -0.25D);
        } else if (item == this.offHandItem) {
            stack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
            if (item.m_41720_() instanceof ShieldItem || item.m_41720_() instanceof TempestScaleShieldItem) {
                stack.m_85837_(0.0D, 0.0D, 0.25D);
                stack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
            }
        }

    }

    @Override
    protected void postRenderItem(PoseStack matrixStack, ItemStack item, String boneName, OrcLordEntity currentEntity, IBone bone) {
    }

    /**
     * No armor bones are mapped: this method and the next two return null, even though isArmorBone
     * still flags bones whose names end in Armor.
     */
    @Override
    protected ItemStack getArmorForBone(String boneName, OrcLordEntity currentEntity) {
        return null;
    }

    @Override
    protected EquipmentSlot getEquipmentSlotForArmorBone(String boneName, OrcLordEntity currentEntity) {
        return null;
    }

    protected ModelPart getArmorPartForBone(String name, HumanoidModel<?> armorModel) {
        return null;
    }

    /**
     * No held blocks, and the two block hooks below do nothing.
     */
    @Override
    protected BlockState getHeldBlockForBone(String boneName, OrcLordEntity currentEntity) {
        return null;
    }

    @Override
    protected void preRenderBlock(PoseStack stack, BlockState block, String boneName, OrcLordEntity currentEntity) {

    }

    @Override
    protected void postRenderBlock(PoseStack stack, BlockState block, String boneName, OrcLordEntity currentEntity) {

    }

    @Override
    protected ResourceLocation getTextureForBone(String boneName, OrcLordEntity animatable) {
        return null;
    }

    protected boolean isArmorBone(GeoBone bone) {
        // A plain suffix check: HeadArmor matches, while a name such as ArmorBelly does not.
        return bone.getName().endsWith("Armor");
    }

    /**
     * Routes the inherited m_5478_ to getTextureLocation; the cast throws ClassCastException for
     * any entity that is not an OrcLordEntity.
     */
    public ResourceLocation m_5478_(Entity pEntity) {
        return this.getTextureLocation((OrcLordEntity)pEntity);
    }
}
