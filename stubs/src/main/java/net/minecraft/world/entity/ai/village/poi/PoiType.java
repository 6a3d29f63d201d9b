// Stand-in for net.minecraft.world.entity.ai.village.poi.PoiType: the host class this program names (not the real one).
package net.minecraft.world.entity.ai.village.poi;

public class PoiType {
}
