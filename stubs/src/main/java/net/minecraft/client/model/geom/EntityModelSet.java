// Stand-in for net.minecraft.client.model.geom.EntityModelSet: the registered layer definitions; bakeLayer gives a part tree (empty parts, no geometry).
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    public void register(ModelLayerLocation location, LayerDefinition definition) {
        this.roots.put(location, definition);
    }

    /** bakeLayer */
    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = this.roots.get(location);
        // An unregistered layer gives an empty part here; the game throws instead.
        return definition == null ? new ModelPart() : definition.bakeRoot();
    }
}
