// Stand-in for software.bernie.geckolib3.core.PlayState: what an animation predicate answers.
package software.bernie.geckolib3.core;

public enum PlayState {
    CONTINUE,
    STOP
}
