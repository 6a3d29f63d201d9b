// Stand-in for net.minecraft.world.level.dimension.DimensionType: a dimension's fixed properties (sky, ceiling, heat, heights).
package net.minecraft.world.level.dimension;

public class DimensionType {
    public static final DimensionType OVERWORLD_DEFAULT = new DimensionType(true, false, false, -64, 384);

    private final boolean hasSkyLight;
    private final boolean hasCeiling;
    private final boolean ultraWarm;
    private final int minY;
    private final int height;

    /**
     * No checks here, whereas Minecraft's constructor throws when height or min Y is not a
     * multiple of 16.
     */
    public DimensionType(boolean hasSkyLight, boolean hasCeiling, boolean ultraWarm, int minY, int height) {
        this.hasSkyLight = hasSkyLight;
        this.hasCeiling = hasCeiling;
        this.ultraWarm = ultraWarm;
        this.minY = minY;
        this.height = height;
    }

    public boolean f_223549_() { return hasSkyLight; }

    public boolean f_63856_() { return hasCeiling; }

    /** ultraWarm (water evaporates) */
    public boolean f_63857_() { return ultraWarm; }

    public int f_156647_() { return minY; }

    public int f_156648_() { return height; }
}
