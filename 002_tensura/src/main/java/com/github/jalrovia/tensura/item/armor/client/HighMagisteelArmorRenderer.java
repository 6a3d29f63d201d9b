/*
 * Wires a new high magisteel armor model into the shared Tensura armor renderer and adds no
 * overrides.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.HighMagisteelArmorItem;

public class HighMagisteelArmorRenderer extends TensuraGeoArmorRenderer<HighMagisteelArmorItem> {

    public HighMagisteelArmorRenderer() {
        super(new HighMagisteelArmorModel());
    }

}
