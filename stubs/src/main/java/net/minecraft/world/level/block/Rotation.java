// Stand-in for net.minecraft.world.level.block.Rotation: a quarter-turn rotation about the vertical axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction m_55954_(Direction d) {
        if (d.m_122434_() == Direction.Axis.Y) return d;
        return switch (this) {
            case CLOCKWISE_90 -> d.m_122427_();
            case CLOCKWISE_180 -> d.m_122424_();
            case COUNTERCLOCKWISE_90 -> d.m_122428_();
            default -> d;
        };
    }

    /** A 0..n-1 rotation index turned by this rotation (n = 16 for sixteenth-turn rotations). */
    public int m_55949_(int rotation, int n) {
        return switch (this) {
            case CLOCKWISE_90 -> (rotation + n / 4) % n;
            case CLOCKWISE_180 -> (rotation + n / 2) % n;
            case COUNTERCLOCKWISE_90 -> (rotation + n * 3 / 4) % n;
            default -> rotation;
        };
    }
}
