/*
 * Every disc gets its properties in the three-argument constructor; the short form fills in a
 * comparator value of 1.
 */
package com.github.jalrovia.tensura.item.templates;

import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.util.TensuraRarity;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.RecordItem;

public class MusicDiscItem extends RecordItem {

    public MusicDiscItem(Supplier<SoundEvent> soundSupplier, int lengthInTicks) {
        this(1, soundSupplier, lengthInTicks);
    }

    public MusicDiscItem(int comparatorValue, Supplier<SoundEvent> soundEventSupplier, int lengthInTicks) {
        // The same Item.Properties chain, built from 1, TensuraCreativeTab.MISCELLANEOUS and
        // TensuraRarity.UNIQUE, is used for every disc; only the comparator value, sound and
        // length vary.
        super(comparatorValue, soundEventSupplier, new Item.Properties().m_41487_(1).m_41491_(TensuraCreativeTab.MISCELLANEOUS).m_41497_(TensuraRarity.UNIQUE), lengthInTicks);
    }
}
