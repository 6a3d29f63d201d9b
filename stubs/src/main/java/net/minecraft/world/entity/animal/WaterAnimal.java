// Stand-in for net.minecraft.world.entity.animal.WaterAnimal: a mob living in water, with its spawn rule.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class WaterAnimal extends net.minecraft.world.entity.PathfinderMob {
    protected WaterAnimal(EntityType<? extends WaterAnimal> type, Level level) {
        super(type, level);
    }

    /** checkSurfaceWaterAnimalSpawnRules: no world generation here, so spawning is always allowed. */
    public static boolean m_218282_(EntityType<? extends WaterAnimal> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Minecraft instead requires water near sea level.
        return true;
    }
}
