// Stand-in for software.bernie.geckolib3.core.PlayState: the host class this program names (not the real one).
package software.bernie.geckolib3.core;

public class PlayState {
}
