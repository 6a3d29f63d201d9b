/*
 * Renders the orc disaster head item through GeckoLib's default item renderer, fed by
 * OrcDisasterHeadItemModel.
 */
package com.github.jalrovia.tensura.item.client;

import com.github.jalrovia.tensura.item.custom.OrcDisasterHeadItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class OrcDisasterHeadItemRenderer extends GeoItemRenderer<OrcDisasterHeadItem> {
    public OrcDisasterHeadItemRenderer() {
        super(new OrcDisasterHeadItemModel());
    }
}
