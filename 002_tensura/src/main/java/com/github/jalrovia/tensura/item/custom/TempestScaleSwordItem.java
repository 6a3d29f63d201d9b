/*
 * Two-handed long sword on the PURE_MAGISTEEL tier that also accepts CHARYBDIS_SCALE as a repair
 * item and leaves the rest of the repair check to the parent.
 */
package com.github.jalrovia.tensura.item.custom;

import com.github.jalrovia.tensura.item.TensuraToolTiers;
import com.github.jalrovia.tensura.item.templates.custom.TwoHandedLongSword;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;

import net.minecraft.world.item.ItemStack;

public class TempestScaleSwordItem extends TwoHandedLongSword{
    public TempestScaleSwordItem(Properties pProperties) {
        // Numbers go straight to TwoHandedLongSword and match VortexSpearItem except the last two,
        // which are 100 here.
        super(TensuraToolTiers.PURE_MAGISTEEL, 3, -2.6F, 1.0, 0.0, 0, 2, -2.8f, 100, 100, pProperties);
    }

    @Override
    public boolean m_6832_(ItemStack pToRepair, ItemStack pRepair) {
        return TensuraMobDropItems.CHARYBDIS_SCALE.get() == pRepair.m_41720_() || super.m_6832_(pToRepair, pRepair);
    }
}
