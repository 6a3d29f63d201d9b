/*
 * Binds a fresh mithril armor model to the shared Tensura armor renderer.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.MithrilArmorItem;

public class MithrilArmorRenderer extends TensuraGeoArmorRenderer<MithrilArmorItem> {

    public MithrilArmorRenderer() {
        super(new MithrilArmorModel());
    }

}
