/*
 * Wires a fresh pure magisteel armor model into the shared Tensura armor renderer and leaves all
 * of its behaviour unchanged.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.PureMagisteelArmorItem;

public class PureMagisteelArmorRenderer extends TensuraGeoArmorRenderer<PureMagisteelArmorItem> {

    public PureMagisteelArmorRenderer() {
        super(new PureMagisteelArmorModel());
    }

}
