/*
 * Defines the horned rabbit as a plain EntityModel rather than a GeckoLib one. createBodyLayer
 * builds a mesh with two named parts, body and head, and the constructor picks those same two
 * parts out of the baked root by name. Rendering passes the pose stack, buffer, light, overlay and
 * colour to body and then head, and m_6973_ is empty, so nothing here moves either part between
 * frames.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.HornedRabbitEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * The horned rabbit's model, baked from the HORNED_RABBIT layer that createBodyLayer defines.
 */
public class HornedRabbitModel<T extends HornedRabbitEntity> extends EntityModel<T> {
    /**
     * Key for this model's layer, in namespace tensura with path horned_rabbit and layer name
     * main.
     */
    public static final ModelLayerLocation HORNED_RABBIT = new ModelLayerLocation(new ResourceLocation("tensura", "horned_rabbit"), "main");
    private final ModelPart body;
    private final ModelPart head;

    /**
     * Each name must match a top-level part added in createBodyLayer.
     */
    public HornedRabbitModel(ModelPart root) {
        // Both fields are final and set once here, so the parts fetched now are the only ones this
        // model ever draws.
        this.body = root.m_171324_("body");
        this.head = root.m_171324_("head");
    }

    /**
     * Only the parts this model reads are defined; they carry no boxes.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        // The mesh is paired with 64 and 32, the texture size that any boxes later added to these
        // parts would be mapped against.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    /**
     * Left empty: no entity state, limb swing, age or head angle is read, so both parts keep their
     * defined pose every frame.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Body is drawn before head with identical arguments; a part added in createBodyLayer and
        // fetched in the constructor must also be drawn here to show.
        this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
