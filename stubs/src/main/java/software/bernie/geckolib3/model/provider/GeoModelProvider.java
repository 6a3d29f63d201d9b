// Stand-in for software.bernie.geckolib3.model.provider.GeoModelProvider: names a model's geo and texture files and keeps a (bone-tree) GeoModel per geo file; nothing is loaded.
package software.bernie.geckolib3.model.provider;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public class GeoModelProvider<T> {
    private final Map<ResourceLocation, GeoModel> models = new HashMap<>();

    public ResourceLocation getModelResource(T object) {
        // Null here; GeckoLib declares both resource getters abstract.
        return null;
    }

    public ResourceLocation getTextureResource(T object) {
        return null;
    }

    /** The model for a geo file: an empty bone tree kept per location. */
    public GeoModel getModel(ResourceLocation location) {
        return this.models.computeIfAbsent(location, l -> new GeoModel());
    }
}
