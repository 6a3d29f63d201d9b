// Stand-in for software.bernie.geckolib3.core.IAnimatable: an object with GeckoLib animation controllers and a factory holding them.
package software.bernie.geckolib3.core;

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public interface IAnimatable {
    void registerControllers(AnimationData data);

    AnimationFactory getFactory();
}
