// Stand-in for net.minecraft.client.model.geom.builders.MeshDefinition: the root part definition of a model.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(CubeListBuilder.m_171558_(), PartPose.f_171404_);

    public PartDefinition getRoot() {
        return this.root;
    }

    /** getRoot */
    public PartDefinition m_171576_() {
        return this.root;
    }
}
