// Stand-in for software.bernie.geckolib.model.GeoModel (GeckoLib 4): where an animatable's assets live; nothing is loaded.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getTextureResource(T animatable);
}
