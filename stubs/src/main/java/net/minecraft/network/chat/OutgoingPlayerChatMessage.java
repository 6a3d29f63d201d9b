// Stand-in for net.minecraft.network.chat.OutgoingPlayerChatMessage: a player chat message on its way to receivers.
package net.minecraft.network.chat;

import net.minecraft.server.players.PlayerList;

public class OutgoingPlayerChatMessage {
    private final PlayerChatMessage original;

    private OutgoingPlayerChatMessage(PlayerChatMessage original) { this.original = original; }

    public static OutgoingPlayerChatMessage create(PlayerChatMessage message) { return new OutgoingPlayerChatMessage(message); }

    public static OutgoingPlayerChatMessage m_242676_(PlayerChatMessage message) { return create(message); }

    public PlayerChatMessage original() { return original; }

    public Component content() { return original.content(); }

    /** Sends the message header to players who did not get the message: nothing to do here. */
    public void sendHeadersToRemainingPlayers(PlayerList playerList) {
    }

    public void m_241051_(PlayerList playerList) { sendHeadersToRemainingPlayers(playerList); }
}
