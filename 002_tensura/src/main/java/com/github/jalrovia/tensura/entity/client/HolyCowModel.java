/*
 * Builds and animates a blocky cow model. createBodyLayer describes the mesh as six named
 * top-level parts (body, head and four legs), some with child parts, and the constructor looks
 * those six names up in the root it is given. m_6973_ sets head and leg rotations from look and
 * movement values. m_7695_ then passes the six stored parts the same pose stack, buffer, light,
 * overlay and colour.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.HolyCowEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class HolyCowModel<T extends HolyCowEntity> extends EntityModel<T> {
    /**
     * HolyCowRenderer passes this key to context.m_174023_ to get the root part handed to the
     * constructor.
     */
    public static final ModelLayerLocation HOLY_COW = new ModelLayerLocation(new ResourceLocation("tensura", "holy_cow"), "main");
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;

    /**
     * Each lookup name must equal a name given to partdefinition.m_171599_ in createBodyLayer, so
     * a rename must be made in both places together. Child parts such as alb, mitre and head_r1
     * are not stored as fields.
     */
    public HolyCowModel(ModelPart root) {
        this.body = root.m_171324_("body");
        this.head = root.m_171324_("head");
        this.leg0 = root.m_171324_("leg0");
        this.leg1 = root.m_171324_("leg1");
        this.leg2 = root.m_171324_("leg2");
        this.leg3 = root.m_171324_("leg3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(18, 4).m_171488_(-6.0F, -10.0F, -7.0F, 12.0F, 18.0F, 10.0F, new CubeDeformation(0.0F)).m_171514_(52, 0).m_171488_(-2.0F, 2.0F, -8.0F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 2.0F, 1.5708F, 0.0F, 0.0F));

        // alb is added under body rather than the root, so the constructor does not look it up and
        // it is reached only through body.
        body.m_171599_("alb", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-6.5F, -6.0F, -15.75F, 13.0F, 13.0F, 19.0F, new CubeDeformation(0.0F)).m_171514_(64, 41).m_171488_(-6.5F, -10.0F, -15.75F, 13.0F, 4.0F, 19.0F, new CubeDeformation(0.0F)).m_171514_(64, 20).m_171488_(-6.5F, -8.5F, -15.75F, 13.0F, 1.0F, 19.0F, new CubeDeformation(0.1F)).m_171514_(70, 23).m_171488_(-1.5F, -10.1F, -8.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -6.0F, 8.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 4.0F, -8.0F));

        // mitre, and head_r1 beneath it, are children of head. They are neither stored nor
        // rendered on their own in this class.
        PartDefinition mitre = head.m_171599_("mitre", CubeListBuilder.m_171558_().m_171514_(65, 0).m_171488_(-3.0F, -29.0F, -14.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(71, 20).m_171488_(-1.5F, -29.5F, -14.1F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 20.0F, 8.0F));

        mitre.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(66, 0).m_171488_(-0.9F, -0.9F, -3.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(-0.001F)), PartPose.m_171423_(0.0F, -30.5F, -11.0F, 0.0F, 0.0F, 0.7854F));

        // All four legs use texture offset 0,16 and a 4×12×4 box. leg0 and leg2 sit at x -4 and
        // leg1 and leg3 at x +4. leg2 and leg3 sit at z -6, on the head's side (head is at z -8),
        // while leg0 and leg1 sit at z 7.
        partdefinition.m_171599_("leg0", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, 12.0F, 7.0F));

        // leg1 and leg3 add m_171480_() before their box and m_171555_(false) after it, which leg0
        // and leg2 do not.
        partdefinition.m_171599_("leg1", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(4.0F, 12.0F, 7.0F));

        partdefinition.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -1.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, 12.0F, -6.0F));

        partdefinition.m_171599_("leg3", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -1.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(4.0F, 12.0F, -6.0F));
        return LayerDefinition.m_171565_(meshdefinition, 128, 64);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only these six parts are passed to m_104306_, each with identical arguments, so the
        // given colour and alpha apply to every one.
        this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leg0.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leg1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leg2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leg3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // 0.017453292 is π/180, turning the degree values for pitch and yaw into radians; a yaw of
        // 90 gives about 1.5708. Pitch goes into f_104203_ and yaw into f_104204_.
        this.head.f_104203_ = pHeadPitch * 0.017453292F;
        this.head.f_104204_ = pNetHeadYaw * 0.017453292F;
        // Every leg uses pLimbSwing × 0.6662 scaled by 1.4 × pLimbSwingAmount, so a
        // pLimbSwingAmount of 0 zeroes all four. leg1 and leg2 add π to the argument. That pairs
        // the diagonal legs leg0 with leg3 and leg1 with leg2.
        this.leg0.f_104203_ = Mth.m_14089_(pLimbSwing * 0.6662F) * 1.4F * pLimbSwingAmount;
        this.leg1.f_104203_ = Mth.m_14089_(pLimbSwing * 0.6662F + 3.1415927F) * 1.4F * pLimbSwingAmount;
        this.leg2.f_104203_ = Mth.m_14089_(pLimbSwing * 0.6662F + 3.1415927F) * 1.4F * pLimbSwingAmount;
        this.leg3.f_104203_ = Mth.m_14089_(pLimbSwing * 0.6662F) * 1.4F * pLimbSwingAmount;
    }
}
