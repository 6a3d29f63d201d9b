// Stand-in for net.minecraft.commands.arguments.MessageArgument: the rest of the input as a chat message.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import java.util.function.Consumer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.PlayerChatMessage;

public class MessageArgument implements ArgumentType<MessageArgument.ChatMessage> {
    public static MessageArgument message() { return new MessageArgument(); }

    public static MessageArgument m_96832_() { return message(); }

    public static ChatMessage getChatMessage(CommandContext<CommandSourceStack> context, String name) { return context.getArgument(name, ChatMessage.class); }

    public static ChatMessage m_232163_(CommandContext<CommandSourceStack> context, String name) { return getChatMessage(context, name); }

    /**
     * Selectors inside the text stay as typed, unlike Minecraft, which replaces them with entity
     * names.
     */
    @Override public ChatMessage parse(StringReader reader) {
        String text = reader.getRemaining();
        reader.setCursor(reader.getTotalLength());
        return new ChatMessage(text);
    }

    /** The typed message text. */
    public static class ChatMessage {
        private final String text;

        public ChatMessage(String text) { this.text = text; }

        public String getText() { return text; }

        /** Hands the message, as sent by the source, to the action. */
        public void resolve(CommandSourceStack source, Consumer<PlayerChatMessage> action) {
            action.accept(new PlayerChatMessage(Component.literal(text)));
        }

        /** Marks the message used up (signature bookkeeping): nothing to do here. */
        public void consume(CommandSourceStack source) {
        }

        public void m_241987_(CommandSourceStack source, Consumer<PlayerChatMessage> action) { resolve(source, action); }

        public void m_241074_(CommandSourceStack source) { consume(source); }
    }
}
