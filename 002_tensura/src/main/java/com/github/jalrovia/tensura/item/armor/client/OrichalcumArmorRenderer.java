/*
 * Pairs a new orichalcum armor model with the shared Tensura armor renderer and adds nothing else.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.OrichalcumArmorItem;

public class OrichalcumArmorRenderer extends TensuraGeoArmorRenderer<OrichalcumArmorItem> {

    public OrichalcumArmorRenderer() {
        super(new OrichalcumArmorModel());
    }

}
