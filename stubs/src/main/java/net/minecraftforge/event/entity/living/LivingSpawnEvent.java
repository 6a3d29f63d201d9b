// Stand-in for net.minecraftforge.event.entity.living.LivingSpawnEvent: spawn events for a mob at a position; CheckSpawn's result (ALLOW/DENY/DEFAULT) decides a spawn check.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class LivingSpawnEvent extends LivingEvent {
    private final LevelAccessor level;
    private final double x;
    private final double y;
    private final double z;

    public LivingSpawnEvent(Mob entity, LevelAccessor level, double x, double y, double z) {
        super(entity);
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public LevelAccessor getLevel() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public static class CheckSpawn extends LivingSpawnEvent {
        private final MobSpawnType spawnReason;

        public CheckSpawn(Mob entity, LevelAccessor level, double x, double y, double z, MobSpawnType spawnReason) {
            super(entity, level, x, y, z);
            this.spawnReason = spawnReason;
        }

        public MobSpawnType getSpawnReason() {
            return spawnReason;
        }
    }
}
