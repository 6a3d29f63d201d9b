// Stand-in for net.minecraft.world.level.levelgen.NoiseSettings: height range and cell sizes of noise generation (data).
package net.minecraft.world.level.levelgen;

public class NoiseSettings {
    private final int minY;
    private final int height;
    private final int horizontalSize;
    private final int verticalSize;

    private NoiseSettings(int minY, int height, int horizontalSize, int verticalSize) {
        this.minY = minY;
        this.height = height;
        this.horizontalSize = horizontalSize;
        this.verticalSize = verticalSize;
    }

    /**
     * No range check here, unlike the game's factory, which rejects invalid heights.
     */
    public static NoiseSettings m_224525_(int minY, int height, int horizontalSize, int verticalSize) {
        return new NoiseSettings(minY, height, horizontalSize, verticalSize);
    }

    public int f_158688_() { return minY; }

    public int f_158689_() { return height; }
}
