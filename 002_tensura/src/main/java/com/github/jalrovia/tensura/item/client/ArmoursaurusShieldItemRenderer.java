/*
 * Renders the armoursaurus shield through GeckoLib's default item renderer, fed by
 * ArmoursaurusShieldItemModel.
 */
package com.github.jalrovia.tensura.item.client;

import com.github.jalrovia.tensura.item.custom.ArmoursaurusShieldItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class ArmoursaurusShieldItemRenderer extends GeoItemRenderer<ArmoursaurusShieldItem> {
    public ArmoursaurusShieldItemRenderer() {
        super(new ArmoursaurusShieldItemModel());
    }
}
