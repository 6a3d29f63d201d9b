// Stand-in for net.minecraft.world.phys.Vec3: an immutable 3D vector with plain arithmetic (both naming eras; x/f_82479_ etc. hold the same value).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Position;

public class Vec3 implements net.minecraft.core.Position {
    public static final Vec3 ZERO = new Vec3(0.0, 0.0, 0.0);
    public static final Vec3 f_82478_ = ZERO;

    public final double x;
    public final double y;
    public final double z;
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        this.f_82479_ = x; this.f_82480_ = y; this.f_82481_ = z;
    }


    // --- factories
    public static Vec3 atCenterOf(BlockPos pos) { return atLowerCornerOf(pos).add(0.5, 0.5, 0.5); }
    public static Vec3 m_82512_(BlockPos pos) { return atCenterOf(pos); }
    public static Vec3 atLowerCornerOf(BlockPos pos) { return new Vec3(pos.getX(), pos.getY(), pos.getZ()); }
    public static Vec3 m_82528_(BlockPos pos) { return atLowerCornerOf(pos); }
    public static Vec3 fromRGB24(int rgb) { return new Vec3(((rgb >> 16) & 255) / 255.0, ((rgb >> 8) & 255) / 255.0, (rgb & 255) / 255.0); }
    public static Vec3 m_82501_(int rgb) { return fromRGB24(rgb); }

    // --- components
    public double x() { return x; }
    public double y() { return y; }
    public double z() { return z; }
    @Override public double m_7096_() { return x; }
    @Override public double m_7098_() { return y; }
    @Override public double m_7094_() { return z; }

    // --- arithmetic
    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 m_82520_(double dx, double dy, double dz) { return add(dx, dy, dz); }
    public Vec3 add(Vec3 o) { return add(o.x, o.y, o.z); }
    public Vec3 m_82549_(Vec3 o) { return add(o); }
    public Vec3 subtract(double dx, double dy, double dz) { return add(-dx, -dy, -dz); }
    public Vec3 subtract(Vec3 o) { return subtract(o.x, o.y, o.z); }
    public Vec3 m_82546_(Vec3 o) { return subtract(o); }
    public Vec3 scale(double f) { return multiply(f, f, f); }
    public Vec3 m_82490_(double f) { return scale(f); }
    public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
    public Vec3 m_82542_(double fx, double fy, double fz) { return multiply(fx, fy, fz); }
    public Vec3 reverse() { return scale(-1.0); }
    public Vec3 m_82548_() { return reverse(); }
    public Vec3 normalize() {
        double l = length();
        return l < 1.0E-4 ? ZERO : new Vec3(x / l, y / l, z / l);
    }
    public Vec3 m_82541_() { return normalize(); }
    public double dot(Vec3 o) { return x * o.x + y * o.y + z * o.z; }
    public double length() { return Math.sqrt(lengthSqr()); }
    public double m_82553_() { return length(); }
    public double lengthSqr() { return x * x + y * y + z * z; }
    public double m_82556_() { return lengthSqr(); }
    public double horizontalDistance() { return Math.sqrt(horizontalDistanceSqr()); }
    public double m_165925_() { return horizontalDistance(); }
    public double horizontalDistanceSqr() { return x * x + z * z; }
    public double m_165924_() { return horizontalDistanceSqr(); }
    public double distanceTo(Vec3 o) { return Math.sqrt(distanceToSqr(o)); }
    public double m_82554_(Vec3 o) { return distanceTo(o); }
    public double distanceToSqr(double ox, double oy, double oz) {
        double dx = ox - x, dy = oy - y, dz = oz - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double m_82531_(double ox, double oy, double oz) { return distanceToSqr(ox, oy, oz); }
    public double distanceToSqr(Vec3 o) { return distanceToSqr(o.x, o.y, o.z); }

    // --- rotations (radians)
    public Vec3 xRot(float a) {
        // Exact Math.cos and Math.sin here, while Minecraft uses its table-based float Mth.cos and
        // Mth.sin, so results can differ slightly; the same holds for yRot and zRot.
        double c = Math.cos(a), s = Math.sin(a);
        return new Vec3(x, y * c + z * s, z * c - y * s);
    }
    public Vec3 m_82496_(float a) { return xRot(a); }
    public Vec3 yRot(float a) {
        double c = Math.cos(a), s = Math.sin(a);
        return new Vec3(x * c + z * s, y, z * c - x * s);
    }
    public Vec3 m_82524_(float a) { return yRot(a); }
    public Vec3 zRot(float a) {
        double c = Math.cos(a), s = Math.sin(a);
        return new Vec3(x * c + y * s, y * c - x * s, z);
    }
    public Vec3 m_82535_(float a) { return zRot(a); }



    @Override public boolean equals(Object o) {
        return o instanceof Vec3 v && Double.compare(v.x, x) == 0 && Double.compare(v.y, y) == 0 && Double.compare(v.z, z) == 0;
    }
    @Override public int hashCode() { return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z); }
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
