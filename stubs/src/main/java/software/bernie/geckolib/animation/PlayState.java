// Stand-in for software.bernie.geckolib.animation.PlayState (GeckoLib 4): a predicate's answer, keep playing or stop.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE,
    STOP
}
