// Stand-in for net.minecraft.world.entity.npc.AbstractVillager: a villager-like trader.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Concrete and without trades here, unlike Minecraft's abstract class.
 */
public class AbstractVillager extends net.minecraft.world.entity.AgeableMob {
    public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }
}
