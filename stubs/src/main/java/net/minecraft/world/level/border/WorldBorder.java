// Stand-in for net.minecraft.world.level.border.WorldBorder: the square limit of the world around a centre.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    private double centerX;
    private double centerZ;
    private double size = 5.9999968E7;

    public boolean m_61937_(BlockPos pos) {
        double half = size / 2.0;
        return pos.m_123341_() + 1 > centerX - half && pos.m_123341_() < centerX + half
                && pos.m_123343_() + 1 > centerZ - half && pos.m_123343_() < centerZ + half;
    }

    public boolean isWithinBounds(BlockPos pos) { return m_61937_(pos); }

    public double m_61959_() { return size; }

    public void m_61917_(double size) { this.size = size; }

    /**
     * Sets the centre without notifying border listeners, unlike Minecraft.
     */
    public void m_61949_(double x, double z) {
        this.centerX = x;
        this.centerZ = z;
    }
}
