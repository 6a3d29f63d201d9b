// Stand-in for net.minecraft.client.MouseHandler: whether the mouse is grabbed.
package net.minecraft.client;

public class MouseHandler {
    private boolean mouseGrabbed;

    /** grabMouse */
    public void m_91601_() {
        // Only sets the flag here; Minecraft's also captures and hides the cursor.
        this.mouseGrabbed = true;
    }
}
