// Stand-in for net.minecraft.advancements.CriteriaTriggers: the advancement triggers the sources fire.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.KilledByCrossbowTrigger;
import net.minecraft.advancements.critereon.PlacedBlockTrigger;

/**
 * Plain instances, not registered under ids as in Minecraft.
 */
public class CriteriaTriggers {
    public static final KilledByCrossbowTrigger f_10556_ = new KilledByCrossbowTrigger();
    public static final PlacedBlockTrigger f_10591_ = new PlacedBlockTrigger();
    public static final ConsumeItemTrigger f_10592_ = new ConsumeItemTrigger();
}
