/*
 * Renders the moonlight item through GeckoLib's default item renderer, fed by MoonlightItemModel.
 */
package com.github.jalrovia.tensura.item.client;

import com.github.jalrovia.tensura.item.custom.MoonlightItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class MoonlightItemRenderer extends GeoItemRenderer<MoonlightItem> {
    public MoonlightItemRenderer() {
        super(new MoonlightItemModel());
    }
}
