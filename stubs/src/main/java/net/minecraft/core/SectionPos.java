// Stand-in for net.minecraft.core.SectionPos: block to 16-block section coordinate conversion.
package net.minecraft.core;

public class SectionPos {
    public static int m_123171_(int blockCoord) { return blockCoord >> 4; }
}
