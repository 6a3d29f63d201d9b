/*
 * Pairs a new crazy pierrot mask model with the shared Tensura armor renderer and changes nothing
 * else.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.CrazyPierrotMaskItem;

public class CrazyPierrotMaskRenderer extends TensuraGeoArmorRenderer<CrazyPierrotMaskItem> {

    public CrazyPierrotMaskRenderer() {
        super(new CrazyPierrotMaskModel());
    }
}
