/*
 * Renders the tempest scale shield through GeckoLib's default item renderer, fed by
 * TempestScaleShieldItemModel.
 */
package com.github.jalrovia.tensura.item.client;

import com.github.jalrovia.tensura.item.custom.TempestScaleShieldItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class TempestScaleShieldItemRenderer extends GeoItemRenderer<TempestScaleShieldItem> {
    public TempestScaleShieldItemRenderer() {
        super(new TempestScaleShieldItemModel());
    }
}
