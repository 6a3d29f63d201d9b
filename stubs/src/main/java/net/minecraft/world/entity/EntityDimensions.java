// Stand-in for net.minecraft.world.entity.EntityDimensions: an entity's width and height (fixed or scalable); both eras
// (width/f_20377_ and height/f_20378_ hold the same value).
package net.minecraft.world.entity;

public class EntityDimensions {
    public final float width;
    public final float height;
    public final float f_20377_;
    public final float f_20378_;
    public final boolean fixed;

    public EntityDimensions(float width, float height, boolean fixed) {
        this.width = width;
        this.height = height;
        this.f_20377_ = width;
        this.f_20378_ = height;
        this.fixed = fixed;
    }

    public static EntityDimensions scalable(float width, float height) { return new EntityDimensions(width, height, false); }
    public static EntityDimensions m_20395_(float width, float height) { return scalable(width, height); }
    public static EntityDimensions fixed(float width, float height) { return new EntityDimensions(width, height, true); }
    public static EntityDimensions m_20398_(float width, float height) { return fixed(width, height); }

    public float width() { return width; }
    public float height() { return height; }

    public EntityDimensions scale(float f) { return scale(f, f); }
    public EntityDimensions m_20388_(float f) { return scale(f); }
    public EntityDimensions scale(float fw, float fh) {
        return fixed || (fw == 1.0F && fh == 1.0F) ? this : scalable(width * fw, height * fh);
    }
    public EntityDimensions m_20390_(float fw, float fh) { return scale(fw, fh); }

    @Override public String toString() { return "EntityDimensions w=" + width + ", h=" + height + ", fixed=" + fixed; }
}
