/*
 * Client geometry for the thrown thunder talisman: createBodyLayer describes one flat box, the
 * renderer bakes it by LAYER_LOCATION, and the constructor takes the "talisman" part from the
 * baked root. No per-entity state is kept.
 */
package com.renritix.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.renritix.entity.ThunderTalismanEntity;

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
 * by ThunderTalismanRenderer.
 */
public class ThunderTalismanModel extends EntityModel<ThunderTalismanEntity> {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("renritix", "thunder_talisman"), "main");

    private final ModelPart talisman;

    public ThunderTalismanModel(ModelPart root) {
        // The name must match the one createBodyLayer gives the part.
        this.talisman = root.getChild("talisman");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Spans x -2 to 2 and y -4 to 4 with zero depth, a 4 by 8 pixel sheet centred on the
        // origin, which is a quarter block wide and half a block tall.
        mesh.getRoot().addOrReplaceChild("talisman",
                CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -4.0F, 0.0F, 4.0F, 8.0F, 0.0F),
                PartPose.ZERO);
        // UVs are read against a 16 by 16 texture.
        return LayerDefinition.create(mesh, 16, 16);
    }

    /**
     * Empty: the sheet never animates.
     */
    @Override
    public void setupAnim(ThunderTalismanEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        this.talisman.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
