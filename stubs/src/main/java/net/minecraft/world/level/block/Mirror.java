// Stand-in for net.minecraft.world.level.block.Mirror: a front-back or left-right flip.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** The rotation that brings a block facing d to its mirrored facing. */
    public Rotation m_54846_(Direction d) {
        Direction.Axis axis = d.m_122434_();
        return (this == LEFT_RIGHT && axis == Direction.Axis.Z) || (this == FRONT_BACK && axis == Direction.Axis.X)
                ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }

    public Direction m_54848_(Direction d) {
        if (this == FRONT_BACK && d.m_122434_() == Direction.Axis.X) return d.m_122424_();
        if (this == LEFT_RIGHT && d.m_122434_() == Direction.Axis.Z) return d.m_122424_();
        return d;
    }

    public int m_54843_(int rotation, int n) {
        int half = n / 2;
        int r = rotation > half ? rotation - n : rotation;
        return switch (this) {
            case FRONT_BACK -> (n - r) % n;
            case LEFT_RIGHT -> (half - r + n) % n;
            default -> rotation;
        };
    }
}
