/*
 * Renders the dead end rainbow through GeckoLib's default item renderer, fed by
 * DeadEndRainbowItemModel.
 */
package com.github.jalrovia.tensura.item.client;

import com.github.jalrovia.tensura.item.custom.DeadEndRainbowItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class DeadEndRainbowItemRenderer extends GeoItemRenderer<DeadEndRainbowItem> {
    public DeadEndRainbowItemRenderer() {
        super(new DeadEndRainbowItemModel());
    }
}
