// Stand-in for net.minecraft.world.entity.monster.EnderMan: an enderman.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * No teleporting or block carrying here, unlike Minecraft's enderman.
 */
public class EnderMan extends Monster implements net.minecraft.world.entity.NeutralMob {
    public EnderMan(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
    }
}
