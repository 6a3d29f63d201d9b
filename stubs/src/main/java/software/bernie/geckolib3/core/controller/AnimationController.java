// Stand-in for software.bernie.geckolib3.core.controller.AnimationController: a named controller holding its predicate, the animation last set, a reload flag and its state; nothing is played.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    protected final T animatable;
    protected final IAnimationPredicate<T> animationPredicate;
    private final String name;
    public double transitionLengthTicks;
    /**
     * Only ever Stopped in this stub: nothing here sets Running or Transitioning.
     */
    protected AnimationState animationState = AnimationState.Stopped;
    private AnimationBuilder currentAnimationBuilder;
    private boolean needsAnimationReload;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.animationPredicate = animationPredicate;
    }

    /** Keeps the builder as the current animation (a reload mark is used up by it). */
    public void setAnimation(AnimationBuilder builder) {
        if (builder == null || builder.getRawAnimationList().isEmpty()) {
            this.currentAnimationBuilder = null;
            this.animationState = AnimationState.Stopped;
            return;
        }
        // A changed or reload-marked builder is only stored, unlike GeckoLib, which also queues
        // its animations and sets the state to Transitioning.
        if (this.needsAnimationReload || !builder.equals(this.currentAnimationBuilder)) {
            this.currentAnimationBuilder = builder;
            this.needsAnimationReload = false;
        }
    }

    public AnimationBuilder getCurrentAnimationBuilder() {
        return this.currentAnimationBuilder;
    }

    public void markNeedsReload() {
        this.needsAnimationReload = true;
    }

    public AnimationState getAnimationState() {
        return this.animationState;
    }

    public String getName() {
        return this.name;
    }

    public IAnimationPredicate<T> getAnimationPredicate() {
        return this.animationPredicate;
    }

    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
