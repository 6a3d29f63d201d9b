// Stand-in for software.bernie.geckolib.model.DefaultedEntityGeoModel (GeckoLib 4): an entity model whose asset paths follow from one asset id (texture: textures/entity/<id>.png).
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation assetId;

    public DefaultedEntityGeoModel(ResourceLocation assetId) {
        this.assetId = assetId;
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return ResourceLocation.fromNamespaceAndPath(this.assetId.getNamespace(), "textures/entity/" + this.assetId.getPath() + ".png");
    }
}
