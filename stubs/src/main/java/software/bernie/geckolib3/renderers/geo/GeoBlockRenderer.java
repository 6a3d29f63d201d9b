// Stand-in for software.bernie.geckolib3.renderers.geo.GeoBlockRenderer: the host class this program names (not the real one).
package software.bernie.geckolib3.renderers.geo;

public class GeoBlockRenderer<T> {
}
