// Stand-in for com.mojang.math.Vector3f: a float triple, with the unit axes used for rotations.
package com.mojang.math;

public class Vector3f {
    public static final Vector3f f_122223_ = new Vector3f(1.0F, 0.0F, 0.0F);
    public static final Vector3f f_122225_ = new Vector3f(0.0F, 1.0F, 0.0F);
    public static final Vector3f f_122227_ = new Vector3f(0.0F, 0.0F, 1.0F);

    private final float x;
    private final float y;
    private final float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3f(net.minecraft.world.phys.Vec3 vec) {
        this((float) vec.f_82479_, (float) vec.f_82480_, (float) vec.f_82481_);
    }

    public float m_122239_() { return this.x; }
    public float m_122260_() { return this.y; }
    public float m_122269_() { return this.z; }

    /** rotation (radians) about this axis. */
    public Quaternion m_122270_(float radians) {
        return new Quaternion(this, radians, false);
    }

    /** rotationDegrees about this axis. */
    public Quaternion m_122240_(float degrees) {
        return new Quaternion(this, degrees, true);
    }
}
