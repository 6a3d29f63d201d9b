// Stand-in for software.bernie.geckolib.model.DefaultedEntityGeoModel (GeckoLib 4): an entity model whose geometry, texture and animation paths follow from one asset id.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation assetId;

    public DefaultedEntityGeoModel(ResourceLocation assetId) {
        this.assetId = assetId;
    }

    private ResourceLocation path(String folder, String suffix) {
        return ResourceLocation.fromNamespaceAndPath(this.assetId.getNamespace(), folder + "/entity/" + this.assetId.getPath() + suffix);
    }

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return path("geo", ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return path("textures", ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return path("animations", ".animation.json");
    }
}
