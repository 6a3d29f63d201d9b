// Stand-in helper for GeckoLib's extra-data lists: a plain non-generic list of EntityModelData, so that callers holding a raw AnimationEvent still read EntityModelData from get(i).
package software.bernie.geckolib3.core.event.predicate;

import java.util.ArrayList;

import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class ExtraDataList extends ArrayList<EntityModelData> {
}
