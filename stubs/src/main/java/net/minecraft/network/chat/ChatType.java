// Stand-in for net.minecraft.network.chat.ChatType: how a chat message is shown (a translation taking the sender or target name and the text); Bound ties it to names.
package net.minecraft.network.chat;

import net.minecraft.commands.CommandSourceStack;

public class ChatType {
    /** A private message as its receiver sees it: "sender whispers to you: text". */
    public static final ChatType MSG_COMMAND_INCOMING = new ChatType("commands.message.display.incoming");
    /** A private message as its sender sees it: "You whisper to target: text". */
    public static final ChatType MSG_COMMAND_OUTGOING = new ChatType("commands.message.display.outgoing");
    public static final ChatType f_240674_ = MSG_COMMAND_INCOMING;
    public static final ChatType f_240668_ = MSG_COMMAND_OUTGOING;

    private final String translationKey;

    public ChatType(String translationKey) { this.translationKey = translationKey; }

    public String translationKey() { return translationKey; }

    public static Bound bind(ChatType type, CommandSourceStack source) { return new Bound(type, source.getDisplayName(), null); }

    public static Bound m_241073_(ChatType type, CommandSourceStack source) { return bind(type, source); }

    public record Bound(ChatType chatType, Component name, Component targetName) {
        public Bound withTargetName(Component targetName) { return new Bound(chatType, name, targetName); }

        public Bound m_241018_(Component targetName) { return withTargetName(targetName); }

        /** The line shown: the type's translation with the target's (or else the sender's) name and the text. */
        public Component decorate(Component content) {
            // The game names the sender for incoming and the target for outgoing; here any set
            // target wins.
            return Component.translatable(chatType.translationKey(), targetName != null ? targetName : name, content);
        }
    }
}
