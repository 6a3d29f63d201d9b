// Stand-in for software.bernie.geckolib.animation.PlayState: the host class this program names (not the real one).
package software.bernie.geckolib.animation;

public class PlayState {
}
