/*
 * Binds the wonder pierrot mask armor to the shared Tensura armor renderer, using
 * WonderPierrotMaskModel.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.WonderPierrotMaskItem;

public class WonderPierrotMaskRenderer extends TensuraGeoArmorRenderer<WonderPierrotMaskItem> {

    public WonderPierrotMaskRenderer() {
        super(new WonderPierrotMaskModel());
    }
}
