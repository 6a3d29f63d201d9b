// Stand-in for net.minecraft.world.level.WorldGenLevel: the level a feature is placed in (the ServerLevel itself here).
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
