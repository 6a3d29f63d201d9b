// Stand-in for software.bernie.geckolib3.core.AnimationState: the state a controller's animation is in.
package software.bernie.geckolib3.core;

public enum AnimationState {
    Running,
    Transitioning,
    Stopped
}
