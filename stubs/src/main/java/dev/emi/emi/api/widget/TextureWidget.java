// Stand-in for dev.emi.emi.api.widget.TextureWidget: a texture region placed in a recipe display.
package dev.emi.emi.api.widget;

import net.minecraft.resources.ResourceLocation;

public class TextureWidget extends Widget {
    protected final ResourceLocation texture;
    protected final int width;
    protected final int height;
    protected final int u;
    protected final int v;

    public TextureWidget(ResourceLocation texture, int x, int y, int width, int height, int u, int v) {
        super(x, y);
        this.texture = texture;
        this.width = width;
        this.height = height;
        this.u = u;
        this.v = v;
    }

    public ResourceLocation getTexture() {
        return texture;
    }
}
