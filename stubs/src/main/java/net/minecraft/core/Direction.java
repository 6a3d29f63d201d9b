// Stand-in for net.minecraft.core.Direction: the six block faces with their steps, rotations and axes.
package net.minecraft.core;

import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public enum Direction {
    DOWN(0, -1, 0, -1),
    UP(0, 1, 0, -1),
    NORTH(0, 0, -1, 2),
    SOUTH(0, 0, 1, 0),
    WEST(-1, 0, 0, 1),
    EAST(1, 0, 0, 3);

    private final int stepX;
    private final int stepY;
    private final int stepZ;
    private final int data2d;

    Direction(int stepX, int stepY, int stepZ, int data2d) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.data2d = data2d;
    }

    public int m_122429_() { return stepX; }

    public int m_122430_() { return stepY; }

    public int m_122431_() { return stepZ; }

    public int m_122416_() { return data2d; }

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    public Direction getOpposite() { return m_122424_(); }

    /** Clockwise seen from above; vertical directions have no horizontal rotation. */
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Direction m_122428_() {
        return switch (this) {
            case NORTH -> WEST;
            case WEST -> SOUTH;
            case SOUTH -> EAST;
            case EAST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Direction getClockWise() { return m_122427_(); }

    public Direction getCounterClockWise() { return m_122428_(); }

    /** The horizontal direction for a yaw in degrees (0 = south, 90 = west). */
    public static Direction m_122364_(double yRot) {
        int i = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
        return switch (i) {
            case 0 -> SOUTH;
            case 1 -> WEST;
            case 2 -> NORTH;
            default -> EAST;
        };
    }

    public static Direction fromYRot(double yRot) { return m_122364_(yRot); }

    /** The six directions, nearest to where the entity looks first. */
    public static Direction[] m_122382_(Entity entity) {
        Vec3 look = entity.getViewVector(1.0F);
        Direction[] out = values().clone();
        Arrays.sort(out, Comparator.comparingDouble(d -> -(d.stepX * look.x + d.stepY * look.y + d.stepZ * look.z)));
        return out;
    }

    public static Direction m_235672_(RandomSource random) { return values()[random.m_188503_(values().length)]; }

    /** The rotation taking UP to this direction. */
    public Quaternion m_122406_() {
        return switch (this) {
            case UP -> new Quaternion(0.0F, 0.0F, 0.0F, 1.0F);
            case DOWN -> new Quaternion(new Vector3f(1.0F, 0.0F, 0.0F), 180.0F, true);
            default -> new Quaternion(new Vector3f(stepZ, 0.0F, -stepX), 90.0F, true);
        };
    }

    public Direction.Axis getAxis() { return m_122434_(); }

    public Direction.Axis m_122434_() {
        return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z;
    }

    // Stand-in for net.minecraft.core.Direction.Axis: the three axes.
    public enum Axis {
        X, Y, Z;

        public boolean m_122479_() { return this != Y; }
    }

    // Stand-in for net.minecraft.core.Direction.Plane: the horizontal and vertical sets of directions.
    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST),
        VERTICAL(UP, DOWN);

        private final Direction[] faces;

        Plane(Direction... faces) {
            this.faces = faces;
        }

        @Override
        public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }
}
