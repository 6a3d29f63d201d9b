// Stand-in for software.bernie.geckolib.animation.AnimatableManager: the host class this program names (not the real one).
package software.bernie.geckolib.animation;

public class AnimatableManager {
}
