// Stand-in for dev.emi.emi.api.widget.Widget: one element of an EMI recipe display, known by its position; nothing draws.
package dev.emi.emi.api.widget;

public abstract class Widget {
    protected final int x;
    protected final int y;

    protected Widget(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
