/*
 * Binds the teardrop pierrot mask armor to the shared Tensura armor renderer, using
 * TeardropPierrotMaskModel.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.TeardropPierrotMaskItem;

public class TeardropPierrotMaskRenderer extends TensuraGeoArmorRenderer<TeardropPierrotMaskItem> {

    public TeardropPierrotMaskRenderer() {
        super(new TeardropPierrotMaskModel());
    }
}
