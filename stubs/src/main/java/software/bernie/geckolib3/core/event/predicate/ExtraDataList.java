// Stand-in for GeckoLib 3's extra-data list (a helper type, not a GeckoLib class): a non-generic list of EntityModelData, so callers holding a raw AnimationEvent still read EntityModelData from get(i).
package software.bernie.geckolib3.core.event.predicate;

import java.util.ArrayList;

import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class ExtraDataList extends ArrayList<EntityModelData> {
}
