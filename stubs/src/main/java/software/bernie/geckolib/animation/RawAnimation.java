// Stand-in for software.bernie.geckolib.animation.RawAnimation (GeckoLib 4): an ordered list of (animation name, loop) stages built fluently.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        stages.add(new Stage(animationName, false));
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        stages.add(new Stage(animationName, true));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return stages;
    }

    /**
     * Holds a boolean loop flag; GeckoLib's Stage carries a LoopType and wait ticks.
     */
    public record Stage(String animationName, boolean loop) {
    }
}
