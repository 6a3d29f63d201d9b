// Stand-in for software.bernie.geckolib3.core.event.predicate.AnimationEvent: what a predicate is asked with (animatable, limb swing, moving flag, its controller, extra data).
// getExtraDataOfType returns the non-generic ExtraDataList (EntityModelData entries) because the mod's models call it on a raw AnimationEvent and assign get(0) to EntityModelData.
package software.bernie.geckolib3.core.event.predicate;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class AnimationEvent<T extends IAnimatable> {
    private final T animatable;
    private final float limbSwingAmount;
    private final boolean isMoving;
    private final List<Object> extraData;
    protected AnimationController<T> controller;

    public AnimationEvent(T animatable, float limbSwingAmount, boolean isMoving, List<Object> extraData) {
        this.animatable = animatable;
        this.limbSwingAmount = limbSwingAmount;
        this.isMoving = isMoving;
        this.extraData = extraData == null ? new ArrayList<>() : extraData;
    }

    public T getAnimatable() {
        return this.animatable;
    }

    public float getLimbSwingAmount() {
        return this.limbSwingAmount;
    }

    public boolean isMoving() {
        return this.isMoving;
    }

    public AnimationController<T> getController() {
        return this.controller;
    }

    public void setController(AnimationController<T> controller) {
        this.controller = controller;
    }

    public ExtraDataList getExtraDataOfType(Class<?> type) {
        ExtraDataList list = new ExtraDataList();
        for (Object o : this.extraData) {
            // Entries of other classes are dropped here even when they match type; GeckoLib
            // returns every match.
            if (o instanceof EntityModelData data && type.isInstance(o)) list.add(data);
        }
        return list;
    }
}
