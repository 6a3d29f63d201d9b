// Stand-in for software.bernie.geckolib.animation.AnimationState: the host class this program names (not the real one).
package software.bernie.geckolib.animation;

public class AnimationState<T> {
}
