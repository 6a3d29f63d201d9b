// Stand-in for net.minecraft.commands.arguments.EntityArgument: a player argument (one or many) typed as a selector (@s, @p, @a, @r) or a player name.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Offers only player() and players(); Minecraft's also has entity() and entities().
 */
public class EntityArgument implements ArgumentType<EntitySelector> {
    public static final SimpleCommandExceptionType ERROR_NOT_SINGLE_PLAYER = new SimpleCommandExceptionType(Component.translatable("argument.player.toomany"));
    public static final SimpleCommandExceptionType ERROR_ONLY_PLAYERS_ALLOWED = new SimpleCommandExceptionType(Component.translatable("argument.player.entities"));
    public static final DynamicCommandExceptionType ERROR_UNKNOWN_SELECTOR = new DynamicCommandExceptionType(s -> new LiteralMessage("Unknown selector type '" + s + "'"));
    public static final SimpleCommandExceptionType ERROR_NO_PLAYERS_FOUND = EntitySelector.ERROR_NO_PLAYERS_FOUND;

    private final boolean single;

    private EntityArgument(boolean single) { this.single = single; }

    public static EntityArgument player() { return new EntityArgument(true); }

    public static EntityArgument players() { return new EntityArgument(false); }

    public static EntityArgument m_91466_() { return player(); }

    public static EntityArgument m_91470_() { return players(); }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, EntitySelector.class).findSinglePlayer(context.getSource());
    }

    /** At least one player, else an error. */
    public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<ServerPlayer> players = context.getArgument(name, EntitySelector.class).findPlayers(context.getSource());
        if (players.isEmpty()) throw ERROR_NO_PLAYERS_FOUND.create();
        return players;
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { return getPlayer(context, name); }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { return getPlayers(context, name); }

    @Override public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        EntitySelector selector;
        // Reads a single character after @ and no bracketed options such as @a[limit=1], which
        // Minecraft's selector parser accepts.
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            // A lone @ ends up as the unknown-selector error for "@ ", whereas Minecraft reports a
            // missing selector type.
            char c = reader.canRead() ? reader.read() : ' ';
            EntitySelector.Kind kind = switch (c) {
                case 's' -> EntitySelector.Kind.SELF;
                case 'p' -> EntitySelector.Kind.NEAREST_PLAYER;
                case 'a' -> EntitySelector.Kind.ALL_PLAYERS;
                case 'r' -> EntitySelector.Kind.RANDOM_PLAYER;
                case 'e' -> {
                    reader.setCursor(start);
                    throw ERROR_ONLY_PLAYERS_ALLOWED.createWithContext(reader);
                }
                default -> {
                    reader.setCursor(start);
                    throw ERROR_UNKNOWN_SELECTOR.createWithContext(reader, "@" + c);
                }
            };
            selector = new EntitySelector(kind, null);
        } else {
            String name = reader.readUnquotedString();
            if (name.isEmpty()) {
                reader.setCursor(start);
                throw ERROR_NO_PLAYERS_FOUND.createWithContext(reader);
            }
            selector = new EntitySelector(EntitySelector.Kind.NAME, name);
        }
        if (single && !selector.isSingle()) {
            reader.setCursor(start);
            throw ERROR_NOT_SINGLE_PLAYER.createWithContext(reader);
        }
        return selector;
    }

    @Override public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        List<String> options = new ArrayList<>(List.of("@p", "@r", "@s"));
        if (!single) options.add("@a");
        if (context.getSource() instanceof SharedSuggestionProvider provider) options.addAll(provider.getOnlinePlayerNames());
        return SharedSuggestionProvider.suggest(options, builder);
    }

    @Override public Collection<String> getExamples() { return List.of("Player", "@p", "@s"); }
}
