// Stand-in for net.minecraft.world.entity.animal.Cod: a cod.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Bucketing gives an empty stack here, not a cod bucket as in Minecraft.
 */
public class Cod extends AbstractSchoolingFish {
    public Cod(EntityType<? extends Cod> type, Level level) {
        super(type, level);
    }
}
