// Stand-in for software.bernie.geckolib3.core.controller.AnimationController: the host class this program names (not the real one).
package software.bernie.geckolib3.core.controller;

public class AnimationController<T> {
}
