// Stand-in for dev.emi.emi.api.widget.WidgetHolder: collects the widgets a recipe adds to its display.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.stack.EmiIngredient;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public interface WidgetHolder {
    int getWidth();

    int getHeight();

    <T extends Widget> T add(T widget);

    default TextureWidget addTexture(ResourceLocation texture, int x, int y, int width, int height, int u, int v) {
        return add(new TextureWidget(texture, x, y, width, height, u, v));
    }

    default SlotWidget addSlot(EmiIngredient stack, int x, int y) {
        return add(new SlotWidget(stack, x, y));
    }

    default TextWidget addText(Component text, int x, int y, int color, boolean shadow) {
        return add(new TextWidget(text, x, y, color, shadow));
    }
}
