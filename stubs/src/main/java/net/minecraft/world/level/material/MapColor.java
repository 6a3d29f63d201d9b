// Stand-in for net.minecraft.world.level.material.MapColor: a map colour id (NeoForge-era name).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor METAL = new MapColor(6);

    public final int id;

    public MapColor(int id) {
        this.id = id;
    }
}
