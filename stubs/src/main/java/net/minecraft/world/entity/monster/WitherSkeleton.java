// Stand-in for net.minecraft.world.entity.monster.WitherSkeleton: a wither skeleton.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Its hits give no wither effect here, unlike Minecraft.
 */
public class WitherSkeleton extends Monster {
    public WitherSkeleton(EntityType<? extends WitherSkeleton> type, Level level) {
        super(type, level);
    }
}
