// Stand-in for software.bernie.geckolib3.geo.render.built.GeoModel: the host class this program names (not the real one).
package software.bernie.geckolib3.geo.render.built;

public class GeoModel {
}
