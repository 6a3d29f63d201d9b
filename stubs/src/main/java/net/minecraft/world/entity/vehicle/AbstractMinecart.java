// Stand-in for net.minecraft.world.entity.vehicle.AbstractMinecart: a minecart (plain entity here).
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AbstractMinecart extends net.minecraft.world.entity.Entity {
    public AbstractMinecart(EntityType<? extends AbstractMinecart> type, Level level) {
        super(type, level);
    }
}
