// Stand-in for net.minecraft.world.level.material.Material: a block's material with its flags (liquid, solid, replaceable).
package net.minecraft.world.level.material;

/**
 * The builder here cannot set liquid, so every material is non-liquid; Minecraft's Material also
 * carries flammable, solid-blocking and push-reaction flags, which this stub lacks.
 */
public class Material {
    /** air */
    public static final Material f_76296_ = new Builder(MaterialColor.f_76398_).m_76354_().m_76353_().replaceable().m_76359_();
    /** leaves */
    public static final Material f_76274_ = new Builder(MaterialColor.f_76398_).m_76359_();
    /** glass */
    public static final Material f_76275_ = new Builder(MaterialColor.f_76398_).m_76359_();
    /** stone */
    public static final Material f_76278_ = new Builder(MaterialColor.f_76409_).m_76359_();
    /** web */
    public static final Material f_76311_ = new Builder(MaterialColor.f_76401_).m_76354_().m_76353_().m_76359_();

    private final MaterialColor color;
    private final boolean liquid;
    private final boolean solid;
    private final boolean blocksMotion;
    private final boolean replaceable;

    public Material(MaterialColor color, boolean liquid, boolean solid, boolean blocksMotion, boolean replaceable) {
        this.color = color;
        this.liquid = liquid;
        this.solid = solid;
        this.blocksMotion = blocksMotion;
        this.replaceable = replaceable;
    }

    public boolean m_76332_() { return liquid; }

    public boolean m_76333_() { return solid; }

    public boolean m_76334_() { return blocksMotion; }

    public boolean m_76336_() { return replaceable; }

    public MaterialColor m_76339_() { return color; }

    // Stand-in for net.minecraft.world.level.material.Material.Builder: sets the flags, then builds.
    public static class Builder {
        private final MaterialColor color;
        private boolean liquid;
        private boolean solid = true;
        private boolean blocksMotion = true;
        private boolean replaceable;

        public Builder(MaterialColor color) {
            this.color = color;
        }

        /** no collider: does not block motion */
        public Builder m_76354_() {
            this.blocksMotion = false;
            return this;
        }

        /** not solid */
        public Builder m_76353_() {
            this.solid = false;
            return this;
        }

        Builder replaceable() {
            this.replaceable = true;
            return this;
        }

        public Material m_76359_() {
            return new Material(color, liquid, solid, blocksMotion, replaceable);
        }
    }
}
