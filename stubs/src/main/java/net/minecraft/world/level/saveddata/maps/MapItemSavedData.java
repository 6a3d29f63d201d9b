// Stand-in for net.minecraft.world.level.saveddata.maps.MapItemSavedData: the host class this program names (not the real one).
package net.minecraft.world.level.saveddata.maps;

public class MapItemSavedData {
}
