/*
 * Binds a fresh adamantite armor model to the shared Tensura GeckoLib armor renderer base.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.AdamantiteArmorItem;

public class AdamantiteArmorRenderer extends TensuraGeoArmorRenderer<AdamantiteArmorItem> {

    public AdamantiteArmorRenderer() {
        super(new AdamantiteArmorModel());
    }

}
