package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.GUISwitchPacket;
import com.github.jalrovia.tensura.util.SimpleScreen;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Falsifier's screen, opened from the main menu's tab like the settings. It has only the way back
 * to the main menu, which reopens it whatever menu the player is on.
 */
public class FalsifierScreen extends SimpleScreen {
    public FalsifierScreen() {
        super(Component.m_237115_("tensura.falsifier"), 256, 163);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Placed 10 from the right edge and 5 from the bottom. 0 is the index the main screen
        // passes for its own tab.
        this.m_142416_(new Button(this.guiRight - 110, this.guiBottom - 25, 100, 20, Component.m_237115_("tooltip.tensura.return"),
                (onPress) -> TensuraNetwork.INSTANCE.sendToServer(new GUISwitchPacket(0, true)), (button, poseStack, x, y) -> {}));
    }
}
