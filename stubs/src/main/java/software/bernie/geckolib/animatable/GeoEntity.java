// Stand-in for software.bernie.geckolib.animatable.GeoEntity (GeckoLib 4): marks an entity as animated by GeckoLib; nothing is animated.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
