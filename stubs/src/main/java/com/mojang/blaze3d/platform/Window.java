// Stand-in for com.mojang.blaze3d.platform.Window: a window size only (scale 1, no real window).
package com.mojang.blaze3d.platform;

public class Window {
    private final int width;
    private final int height;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getGuiScaledWidth */
    public int m_85445_() {
        return this.width;
    }

    /** getGuiScaledHeight */
    public int m_85446_() {
        return this.height;
    }
}
