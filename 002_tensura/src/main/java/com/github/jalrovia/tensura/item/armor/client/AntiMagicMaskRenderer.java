/*
 * Gives the shared Tensura armor renderer a new anti magic mask model and nothing else.
 */
package com.github.jalrovia.tensura.item.armor.client;

import com.github.jalrovia.tensura.item.armor.AntiMagicMaskItem;

public class AntiMagicMaskRenderer extends TensuraGeoArmorRenderer<AntiMagicMaskItem> {

    public AntiMagicMaskRenderer() {
        super(new AntiMagicMaskModel());
    }

}
