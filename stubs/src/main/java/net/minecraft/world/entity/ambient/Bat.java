// Stand-in for net.minecraft.world.entity.ambient.Bat: a bat (a plain mob here).
package net.minecraft.world.entity.ambient;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Bat extends net.minecraft.world.entity.Mob {
    public Bat(EntityType<? extends Bat> type, Level level) {
        super(type, level);
    }
}
