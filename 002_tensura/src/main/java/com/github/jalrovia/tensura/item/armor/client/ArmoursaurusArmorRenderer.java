/*
 * Wires a new armoursaurus armor model into the shared Tensura armor renderer, with no overrides
 * of its own.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.ArmoursaurusArmorItem;

public class ArmoursaurusArmorRenderer extends TensuraGeoArmorRenderer<ArmoursaurusArmorItem> {

    public ArmoursaurusArmorRenderer() {
        super(new ArmoursaurusArmorModel());
    }

}
