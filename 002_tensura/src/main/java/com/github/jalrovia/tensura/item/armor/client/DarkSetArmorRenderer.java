/*
 * Binds a fresh dark set armor model to the shared Tensura armor renderer.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.DarkSetArmorItem;

public class DarkSetArmorRenderer extends TensuraGeoArmorRenderer<DarkSetArmorItem> {

    public DarkSetArmorRenderer() {
        super(new DarkSetArmorModel());
    }

}
