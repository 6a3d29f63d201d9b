// Stand-in for net.minecraft.world.level.saveddata.SavedData: the host class this program names (not the real one).
package net.minecraft.world.level.saveddata;

public class SavedData {
}
