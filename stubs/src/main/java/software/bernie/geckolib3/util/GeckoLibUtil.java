// Stand-in for software.bernie.geckolib3.util.GeckoLibUtil: makes the AnimationFactory an animatable keeps.
package software.bernie.geckolib3.util;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GeckoLibUtil {
    public static AnimationFactory createFactory(IAnimatable animatable) {
        return new AnimationFactory(animatable);
    }

    /**
     * Ignores singletonObject, which GeckoLib uses to choose the factory kind.
     */
    public static AnimationFactory createFactory(IAnimatable animatable, boolean singletonObject) {
        return new AnimationFactory(animatable);
    }
}
