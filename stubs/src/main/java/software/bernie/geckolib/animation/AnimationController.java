// Stand-in for software.bernie.geckolib.animation.AnimationController: the host class this program names (not the real one).
package software.bernie.geckolib.animation;

public class AnimationController<T> {
}
