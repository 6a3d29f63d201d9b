// Stand-in for net.minecraft.world.level.material.MaterialColor: a map colour id (Forge-era name of MapColor).
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor f_76398_ = new MaterialColor(0);
    public static final MaterialColor f_76401_ = new MaterialColor(3);
    public static final MaterialColor f_76409_ = new MaterialColor(11);

    public final int f_76397_;

    public MaterialColor(int id) {
        this.f_76397_ = id;
    }
}
