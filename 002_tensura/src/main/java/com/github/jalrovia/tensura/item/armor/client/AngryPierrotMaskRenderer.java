/*
 * Pairs a new angry pierrot mask model with the shared Tensura armor renderer and adds nothing
 * else.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.AngryPierrotMaskItem;

public class AngryPierrotMaskRenderer extends TensuraGeoArmorRenderer<AngryPierrotMaskItem> {

    public AngryPierrotMaskRenderer() {
        super(new AngryPierrotMaskModel());
    }
}
