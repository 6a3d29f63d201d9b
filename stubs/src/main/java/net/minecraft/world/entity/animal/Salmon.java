// Stand-in for net.minecraft.world.entity.animal.Salmon: a salmon.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Bucketing gives an empty stack here, not a salmon bucket as in Minecraft.
 */
public class Salmon extends AbstractSchoolingFish {
    public Salmon(EntityType<? extends Salmon> type, Level level) {
        super(type, level);
    }
}
