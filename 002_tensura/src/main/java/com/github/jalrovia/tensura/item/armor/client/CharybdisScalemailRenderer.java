/*
 * Hands a fresh charybdis scalemail model to the shared Tensura armor renderer base and keeps all
 * of that base's drawing behaviour.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.CharybdisScalemailItem;

public class CharybdisScalemailRenderer extends TensuraGeoArmorRenderer<CharybdisScalemailItem> {

    public CharybdisScalemailRenderer() {
        super(new CharybdisScalemailModel());
    }
}
