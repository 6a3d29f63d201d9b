/*
 * Hands a fresh holy armaments armor model to the shared Tensura armor renderer, keeping every
 * behaviour of that base.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.HolyArmamentsArmorItem;

public class HolyArmamentsArmorRenderer extends TensuraGeoArmorRenderer<HolyArmamentsArmorItem> {

    public HolyArmamentsArmorRenderer() {
        super(new HolyArmamentsArmorModel());
    }

}
