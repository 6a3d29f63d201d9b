// Stand-in for software.bernie.geckolib3.item.GeoArmorItem: the host class this program names (not the real one).
package software.bernie.geckolib3.item;

public class GeoArmorItem {
}
