// Stand-in for net.minecraft.core.Position: a point in space with double coordinates (Vec3 is one).
package net.minecraft.core;

public interface Position {
    double m_7096_();

    double m_7098_();

    double m_7094_();
}
