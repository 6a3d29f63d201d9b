// Stand-in for software.bernie.geckolib.animation.AnimationController (GeckoLib 4): a named controller holding its predicate and the animation last set on it; nothing plays.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final int transitionLength;
    protected final AnimationStateHandler<T> stateHandler;
    protected RawAnimation currentAnimation;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return name;
    }

    public T getAnimatable() {
        return animatable;
    }

    public int getTransitionLength() {
        return transitionLength;
    }

    /**
     * This only stores the animation; GeckoLib stops the controller when given null or an
     * animation with no stages.
     */
    public void setAnimation(RawAnimation rawAnimation) {
        this.currentAnimation = rawAnimation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    /** Runs the predicate once with a fresh state and returns what it answered. */
    public PlayState handle() {
        return stateHandler.handle(new AnimationState<>(animatable, this));
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
