/*
 * Renders the dragon knuckle through GeckoLib's default item renderer, fed by
 * DragonKnuckleItemModel.
 */
package com.github.jalrovia.tensura.item.client;

import com.github.jalrovia.tensura.item.custom.DragonKnuckleItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class DragonKnuckleItemRenderer extends GeoItemRenderer<DragonKnuckleItem> {
    public DragonKnuckleItemRenderer() {
        super(new DragonKnuckleItemModel());
    }
}
