// Stand-in for net.minecraft.world.entity.PlayerRideableJumping: a ridden entity the rider makes jump (jump power 0-100).
package net.minecraft.world.entity;

public interface PlayerRideableJumping extends PlayerRideable {
    void m_7888_(int jumpPower);

    boolean m_7132_();

    void m_7199_(int jumpPower);

    void m_8012_();
}
