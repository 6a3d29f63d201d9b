// Stand-in for net.minecraft.client.KeyMapping: a named key binding holding its key, a held flag and a count of presses not yet consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final String category;
    private final InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.key = InputConstants.Type.KEYSYM.m_84895_(keyCode);
    }

    /** consumeClick: true (and one fewer pending) while presses are pending. */
    public boolean m_90859_() {
        if (this.clickCount == 0) return false;
        --this.clickCount;
        return true;
    }

    public boolean consumeClick() {
        return m_90859_();
    }

    /** isDown: whether the key is held (the sources read m_90857_ as held). */
    public boolean m_90857_() {
        return this.isDown;
    }

    public boolean isDown() {
        return m_90857_();
    }

    /** setDown: each press counts one click. */
    public void setDown(boolean down) {
        // Minecraft's setDown only sets the flag, and its static click counts the presses; here
        // setDown counts them.
        if (down && !this.isDown) ++this.clickCount;
        this.isDown = down;
    }

    /** matches(keyCode, scanCode) */
    public boolean m_90832_(int keyCode, int scanCode) {
        return this.key.equals(InputConstants.m_84827_(keyCode, scanCode));
    }

    public boolean isActiveAndMatches(InputConstants.Key keyCode) {
        return !keyCode.equals(InputConstants.f_84822_) && keyCode.equals(this.key);
    }
}
