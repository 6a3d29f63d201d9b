// Stand-in for software.bernie.geckolib3.core.event.predicate.AnimationEvent: the host class this program names (not the real one).
package software.bernie.geckolib3.core.event.predicate;

public class AnimationEvent<T> {
}
