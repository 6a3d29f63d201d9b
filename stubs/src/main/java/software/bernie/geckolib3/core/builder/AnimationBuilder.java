// Stand-in for software.bernie.geckolib3.core.builder.AnimationBuilder: the host class this program names (not the real one).
package software.bernie.geckolib3.core.builder;

public class AnimationBuilder {
}
