// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture: packs overlay u/v into one int.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = m_118093_(0, 10);
    public static final int NO_OVERLAY = f_118083_;

    /** pack */
    public static int m_118093_(int u, int v) {
        return u | v << 16;
    }

    /** u(float) */
    public static int m_118088_(float u) {
        return (int) (u * 15.0F);
    }

    /** v(boolean hurt) */
    public static int m_118096_(boolean hurt) {
        return hurt ? 3 : 10;
    }
}
