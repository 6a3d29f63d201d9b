// Stand-in for software.bernie.geckolib3.model.AnimatedGeoModel: a GeoModelProvider that also names the animation file and holds the bones (AnimationProcessor) its custom animations move; nothing is animated.
package software.bernie.geckolib3.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> {
    private final AnimationProcessor processor = new AnimationProcessor();

    public ResourceLocation getAnimationResource(T animatable) {
        // Null here; GeckoLib declares the animation resource getter abstract.
        return null;
    }

    public void setCustomAnimations(T animatable, int instanceId, AnimationEvent animationEvent) {
    }

    public AnimationProcessor getAnimationProcessor() {
        return this.processor;
    }

    public IBone getBone(String boneName) {
        return this.processor.getBone(boneName);
    }
}
