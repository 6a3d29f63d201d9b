// Stand-in for net.minecraft.client.model.geom.builders.LayerDefinition: a mesh with its texture size; bakeRoot builds the part tree.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;
    private final int texWidth;
    private final int texHeight;

    private LayerDefinition(MeshDefinition mesh, int texWidth, int texHeight) {
        this.mesh = mesh;
        this.texWidth = texWidth;
        this.texHeight = texHeight;
    }

    /** create */
    public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) {
        return new LayerDefinition(mesh, texWidth, texHeight);
    }

    public static LayerDefinition create(MeshDefinition mesh, int texWidth, int texHeight) {
        return m_171565_(mesh, texWidth, texHeight);
    }

    /** bakeRoot */
    public ModelPart bakeRoot() {
        // Bakes from the mesh root, but in this stub the result has poses and children and no cube
        // geometry.
        return this.mesh.m_171576_().m_171583_(this.texWidth, this.texHeight);
    }
}
