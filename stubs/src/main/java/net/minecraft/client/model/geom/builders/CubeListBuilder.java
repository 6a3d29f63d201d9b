// Stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder: a part's texture offset and mirror flag; cubes are accepted and not kept (no geometry).
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    private int xTexOffs;
    private int yTexOffs;
    private boolean mirror;

    /** create */
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public static CubeListBuilder create() {
        return m_171558_();
    }

    public CubeListBuilder texOffs(int xTexOffs, int yTexOffs) {
        return this.m_171514_(xTexOffs, yTexOffs);
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        return this.m_171481_(x, y, z, width, height, depth);
    }

    /** texOffs */
    public CubeListBuilder m_171514_(int xTexOffs, int yTexOffs) {
        this.xTexOffs = xTexOffs;
        this.yTexOffs = yTexOffs;
        return this;
    }

    /** mirror */
    public CubeListBuilder m_171480_() {
        return this.m_171555_(true);
    }

    /** mirror(boolean) */
    public CubeListBuilder m_171555_(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    /** addBox(x, y, z, w, h, d, deformation) */
    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        return this;
    }

    /** addBox(x, y, z, w, h, d) */
    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        return this;
    }
}
