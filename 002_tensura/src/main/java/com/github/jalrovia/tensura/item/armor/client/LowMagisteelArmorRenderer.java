/*
 * Gives the shared Tensura armor renderer a new low magisteel armor model and nothing more.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.LowMagisteelArmorItem;

public class LowMagisteelArmorRenderer extends TensuraGeoArmorRenderer<LowMagisteelArmorItem> {

    public LowMagisteelArmorRenderer() {
        super(new LowMagisteelArmorModel());
    }

}
