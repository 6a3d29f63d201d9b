// Stand-in for software.bernie.geckolib3.core.manager.AnimationData: the controllers an animatable registered, by name.
package software.bernie.geckolib3.core.manager;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib3.core.controller.AnimationController;

/**
 * Only controllers here; GeckoLib's also keeps bone snapshots and ticks.
 */
public class AnimationData {
    private final Map<String, AnimationController> animationControllers = new LinkedHashMap<>();

    public AnimationController addAnimationController(AnimationController value) {
        this.animationControllers.put(value.getName(), value);
        return value;
    }

    public Map<String, AnimationController> getAnimationControllers() {
        return this.animationControllers;
    }
}
