// Stand-in for net.minecraft.client.model.geom.builders.PartDefinition: a part's cubes, pose and named child definitions; bakes to a ModelPart tree.
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final CubeListBuilder cubes;
    private final PartPose partPose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(CubeListBuilder cubes, PartPose partPose) {
        this.cubes = cubes;
        this.partPose = partPose;
    }

    /** addOrReplaceChild */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose partPose) {
        PartDefinition child = new PartDefinition(cubes, partPose);
        PartDefinition old = this.children.put(name, child);
        if (old != null) child.children.putAll(old.children);
        return child;
    }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose partPose) {
        return this.m_171599_(name, cubes, partPose);
    }

    /** getChild */
    public PartDefinition m_171597_(String name) {
        return this.children.get(name);
    }

    /** bake */
    public ModelPart m_171583_(int texWidth, int texHeight) {
        Map<String, ModelPart> baked = new HashMap<>();
        this.children.forEach((name, def) -> baked.put(name, def.m_171583_(texWidth, texHeight)));
        // No cubes are baked here, so the texture size goes unused. The game bakes each cube with
        // that size.
        ModelPart part = new ModelPart(baked);
        part.m_104227_(this.partPose.f_171405_, this.partPose.f_171406_, this.partPose.f_171407_);
        part.m_171327_(this.partPose.f_171408_, this.partPose.f_171409_, this.partPose.f_171410_);
        return part;
    }
}
