/*
 * Extends the chested horse model with a horn part and two chest cubes, and draws the horn in its
 * own pass with an optional cycling rainbow tint. m_170483_ builds the layer from the chested
 * horse mesh, adds horn to the root and left_chest and right_chest under body, and uses a 64 by 64
 * texture. The constructor fetches the horn part by that same name, so the two strings must match.
 * renderHorn copies the pose of f_102752_ onto the horn before drawing it. shouldRainbowHorn
 * decides between plain white and the blended dye colour.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.UnicornEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.ChestedHorseModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.DyeColor;

public class UnicornModel<T extends UnicornEntity> extends ChestedHorseModel<T> {
    /**
     * Layer key that UnicornRenderer uses to look up the parts passed to this constructor.
     */
    public static final ModelLayerLocation UNICORN = new ModelLayerLocation(new ResourceLocation("tensura", "unicorn"), "unicorn");
    private final ModelPart horn;

    public UnicornModel(ModelPart modelPart) {
        super(modelPart);
        this.horn = modelPart.m_171324_("horn");
    }


    public static LayerDefinition m_170483_() {
        MeshDefinition meshdefinition = ChestedHorseModel.m_170669_(CubeDeformation.f_171458_);
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The horn is two cubes: a 1x5x1 tip from texture offset (0,0) and a 2x5x2 base from
        // offset (0,6). Both sit at pose (0, -4, -11) on the root.
        partdefinition.m_171599_("horn", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-0.5F, -21.0F, 0.5F, 1.0F, 5.0F, 1.0F, CubeDeformation.f_171458_)
                .m_171514_(0,6)
                .m_171488_(-1.0F, -16.0F, 0.0F, 2.0F, 5.0F, 2.0F, CubeDeformation.f_171458_), PartPose.m_171419_(0.0F, -4.0F, -11.0F));

        PartDefinition partdefinition1 = partdefinition.m_171597_("body");

        // Both chests share one cube builder. They sit at x = 6 and x = -6 and are turned by -pi/2
        // and +pi/2 respectively.
        CubeListBuilder cubelistbuilder = CubeListBuilder.m_171558_().m_171514_(26, 21).m_171481_(-4.0F, 0.0F, -2.0F, 8.0F, 8.0F, 3.0F);
        partdefinition1.m_171599_("left_chest", cubelistbuilder, PartPose.m_171423_(6.0F, -8.0F, 0.0F, 0.0F, (-(float)Math.PI / 2F), 0.0F));
        partdefinition1.m_171599_("right_chest", cubelistbuilder, PartPose.m_171423_(-6.0F, -8.0F, 0.0F, 0.0F, ((float)Math.PI / 2F), 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    public void renderHorn(T entity, PoseStack poseStack, VertexConsumer vertexConsumer, int packedLightIn, int packedOverlayIn, float partialTick) {
        // The horn takes the pose of f_102752_ each time it is drawn, so it follows that part's
        // movement.
        this.horn.m_104315_(this.f_102752_);
        float newRed = 1F, newGreen = 1F, newBlue = 1F;
        if(shouldRainbowHorn(entity)) {
            // The colour index advances once every 25 f_19797_ steps, offset by m_19879_. f is the
            // progress within the current step, from 0 to 1, and blends colour k into the next
            // colour l. For example, with f_19797_ = 60, m_19879_ = 3, partialTick 0 and 16 dye
            // colours: i = 5, k = 5, l = 6, f = 0.4.
            int i = (entity.f_19797_ / 25 + entity.m_19879_());
            int j = DyeColor.values().length;
            int k = i % j;
            int l = (i + 1) % j;
            float f = ((float)(entity.f_19797_ % 25) + partialTick) / 25.0F;
            float[] afloat1 = Sheep.m_29829_(DyeColor.m_41053_(k));
            float[] afloat2 = Sheep.m_29829_(DyeColor.m_41053_(l));
            float red = afloat1[0] * (1.0F - f) + afloat2[0] * f;
            float green = afloat1[1] * (1.0F - f) + afloat2[1] * f;
            float blue = afloat1[2] * (1.0F - f) + afloat2[2] * f;
            // Each channel is raised by 0.5 and capped at 1, so the tint stays pale. For example,
            // 0.3 becomes 0.8 and 0.7 becomes 1.
            newRed = Math.min(1, red + 0.5F);
            newGreen = Math.min(1F, green + 0.5F);
            newBlue = Math.min(1F, blue + 0.5F);
        }
        // Alpha is always 1. Without the rainbow the colour stays 1, 1, 1, so the texture is drawn
        // untinted.
        this.horn.m_104306_(poseStack, vertexConsumer, packedLightIn, packedOverlayIn, newRed, newGreen, newBlue, 1F);
    }

    public boolean shouldRainbowHorn(UnicornEntity unicorn) {
        if(unicorn.getRainbowHornTicks() > 0)
            return true;
        // A unicorn named "jeb_" also gets the rainbow horn
        return unicorn.m_8077_() && "jeb_".equals(unicorn.m_7755_().getString());
    }
}
