// Stand-in for software.bernie.geckolib3.model.AnimatedGeoModel: the host class this program names (not the real one).
package software.bernie.geckolib3.model;

public class AnimatedGeoModel<T> {
}
