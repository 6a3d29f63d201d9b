/*
 * Client geometry for the monster gathering talisman: createBodyLayer describes one flat box, the
 * renderer bakes it by LAYER_LOCATION, and the constructor takes the "talisman" part from the
 * baked root. No per-entity state is kept, so one instance serves every talisman.
 */
package com.renritix.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.renritix.entity.MonsterGatheringTalismanEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * A single flat paper sheet. The layer is registered in MortalCultivation.ClientModEvents and baked
 * by MonsterGatheringTalismanRenderer.
 */
public class MonsterGatheringTalismanModel extends EntityModel<MonsterGatheringTalismanEntity> {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("renritix", "monster_gathering_talisman"), "main");

    private final ModelPart talisman;

    public MonsterGatheringTalismanModel(ModelPart root) {
        // The name must match the one createBodyLayer gives the part.
        this.talisman = root.getChild("talisman");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Spans x -4 to 4 and y -6.5 to 6.5 with zero depth, an 8 by 13 pixel sheet centred on the
        // origin, which is half a block wide and 13/16 of a block tall.
        mesh.getRoot().addOrReplaceChild("talisman",
                CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -6.5F, 0.0F, 8.0F, 13.0F, 0.0F),
                PartPose.ZERO);
        return LayerDefinition.create(mesh, 32, 32);
    }

    /**
     * Empty, so the sheet is drawn in whatever pose the renderer sets.
     */
    @Override
    public void setupAnim(MonsterGatheringTalismanEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        this.talisman.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
