// Stand-in for software.bernie.geckolib3.core.manager.AnimationData: the host class this program names (not the real one).
package software.bernie.geckolib3.core.manager;

public class AnimationData {
}
