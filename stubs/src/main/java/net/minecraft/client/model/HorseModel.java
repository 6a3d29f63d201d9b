// Stand-in for net.minecraft.client.model.HorseModel: a horse model with its body part.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public class HorseModel<T extends AbstractHorse> extends EntityModel<T> {
    protected final ModelPart f_102752_;

    public HorseModel(ModelPart root) {
        this.f_102752_ = root.m_171324_("body");
    }

    /** createBodyMesh */
    public static MeshDefinition m_170669_(CubeDeformation deformation) {
        MeshDefinition mesh = new MeshDefinition();
        // Only an empty body part is built here. The game's mesh adds cubes for the body, head,
        // legs and the other horse parts.
        mesh.m_171576_().m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 11.0F, 5.0F));
        return mesh;
    }
}
