// Stand-in for software.bernie.geckolib3.renderers.geo.GeoItemRenderer: the host class this program names (not the real one).
package software.bernie.geckolib3.renderers.geo;

public class GeoItemRenderer<T> {
}
