// Stand-in for software.bernie.geckolib.animatable.instance.AnimatableInstanceCache: the host class this program names (not the real one).
package software.bernie.geckolib.animatable.instance;

public class AnimatableInstanceCache {
}
