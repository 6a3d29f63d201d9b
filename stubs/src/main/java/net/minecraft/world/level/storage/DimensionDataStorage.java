// Stand-in for net.minecraft.world.level.storage.DimensionDataStorage: the host class this program names (not the real one).
package net.minecraft.world.level.storage;

public class DimensionDataStorage {
}
