// Stand-in for net.minecraft.world.entity.monster.Drowned: a drowned.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * No trident or swimming AI here, unlike Minecraft's drowned.
 */
public class Drowned extends Monster {
    public Drowned(EntityType<? extends Drowned> type, Level level) {
        super(type, level);
    }
}
