// Stand-in for software.bernie.geckolib3.core.util.Color: an ARGB colour value.
package software.bernie.geckolib3.core.util;

public class Color {
    public static final Color WHITE = new Color(0xFFFFFFFF);

    private final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    /** Opaque colour from 0..1 channels. */
    public static Color ofRGB(float r, float g, float b) {
        return new Color(0xFF000000 | (int) (r * 255 + 0.5F) << 16 | (int) (g * 255 + 0.5F) << 8 | (int) (b * 255 + 0.5F));
    }

    public int getColor() {
        return this.argb;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color c && c.argb == this.argb;
    }

    @Override
    public int hashCode() {
        return this.argb;
    }
}
