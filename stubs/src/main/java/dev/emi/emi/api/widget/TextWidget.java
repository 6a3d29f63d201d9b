// Stand-in for dev.emi.emi.api.widget.TextWidget: a line of text in a recipe display, with colour, shadow and alignment.
package dev.emi.emi.api.widget;

import net.minecraft.network.chat.Component;

public class TextWidget extends Widget {
    protected final Component text;
    protected final int color;
    protected final boolean shadow;
    protected Alignment horizontalAlignment = Alignment.START;

    public TextWidget(Component text, int x, int y, int color, boolean shadow) {
        super(x, y);
        this.text = text;
        this.color = color;
        this.shadow = shadow;
    }

    public Component getText() {
        return text;
    }

    public TextWidget horizontalAlign(Alignment alignment) {
        this.horizontalAlignment = alignment;
        return this;
    }

    public Alignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public enum Alignment {
        START,
        CENTER,
        END
    }
}
