// Stand-in for net.minecraft.network.chat.PlayerChatMessage: a chat message a player sent (unsigned here), with its text.
package net.minecraft.network.chat;

public class PlayerChatMessage {
    private final Component content;

    public PlayerChatMessage(Component content) { this.content = content; }

    public Component content() { return content; }

    /** Whether the chat filter removed the whole text: never, here. */
    public boolean isFullyFiltered() { return false; }

    public boolean m_243059_() { return isFullyFiltered(); }
}
