// Stand-in for software.bernie.geckolib.animatable.GeoEntity: the host class this program names (not the real one).
package software.bernie.geckolib.animatable;

public interface GeoEntity {
}
