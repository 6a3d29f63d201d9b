// Stand-in for net.minecraft.commands.arguments.selector.EntitySelector: a parsed player selector (@s, @p, @a, @r or a player name) resolved against the source's server players.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class EntitySelector {
    public enum Kind { SELF, NEAREST_PLAYER, ALL_PLAYERS, RANDOM_PLAYER, NAME }

    public static final SimpleCommandExceptionType ERROR_NO_PLAYERS_FOUND = new SimpleCommandExceptionType(Component.translatable("argument.entity.notfound.player"));
    public static final SimpleCommandExceptionType ERROR_NOT_SINGLE_PLAYER = new SimpleCommandExceptionType(Component.translatable("argument.player.toomany"));

    private final Kind kind;
    private final String name;

    public EntitySelector(Kind kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    public Kind getKind() { return kind; }

    public String getName() { return name; }

    /** At most one result: every kind but @a. */
    public boolean isSingle() { return kind != Kind.ALL_PLAYERS; }

    /**
     * Makes no permission check; Minecraft's refuses @ selectors from a source below permission
     * level 2.
     */
    public List<ServerPlayer> findPlayers(CommandSourceStack source) {
        List<ServerPlayer> all = source.getServer() == null ? List.of() : source.getServer().getPlayerList().getPlayers();
        List<ServerPlayer> out = new ArrayList<>();
        switch (kind) {
            case SELF -> { if (source.getEntity() instanceof ServerPlayer p) out.add(p); }
            case ALL_PLAYERS -> out.addAll(all);
            case NEAREST_PLAYER -> all.stream()
                    .min(Comparator.comparingDouble(p -> source.getPosition() == null ? 0 : p.distanceToSqr(source.getPosition())))
                    .ifPresent(out::add);
            case RANDOM_PLAYER -> { if (!all.isEmpty()) out.add(all.get(ThreadLocalRandom.current().nextInt(all.size()))); }
            case NAME -> { for (ServerPlayer p : all) if (p.getScoreboardName().equalsIgnoreCase(name)) out.add(p); }
        }
        return out;
    }

    public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        List<ServerPlayer> players = findPlayers(source);
        if (players.isEmpty()) throw ERROR_NO_PLAYERS_FOUND.create();
        // Minecraft's findSinglePlayer throws the no-players error for any count other than one,
        // so a too-many error does not arise there.
        if (players.size() > 1) throw ERROR_NOT_SINGLE_PLAYER.create();
        return players.get(0);
    }

    @Override public String toString() { return kind == Kind.NAME ? name : kind.toString(); }
}
