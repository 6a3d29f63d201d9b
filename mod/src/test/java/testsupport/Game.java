package testsupport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.server.Main;
import com.mojang.authlib.GameProfile;
import java.util.UUID;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.LocalConnection;
import net.neoforged.neoforge.common.NeoForge;

/** The program started once per JVM, as the loader starts it: both mods loaded, then the server with its one player. */
public final class Game {
    private Game() {
    }

    public static synchronized ServerPlayer start() {
        try {
            Main.loadMods();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Main.startServer();
        return Main.player();
    }

    /** Runs a command as the player and returns the feedback it printed (System.out), lines trimmed. */
    public static synchronized String run(String command) {
        start();
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            Main.runCommand(command);
        } finally {
            System.setOut(out);
        }
        return buf.toString(StandardCharsets.UTF_8).trim();
    }

    private static int joined;

    /**
     * Another player logs in to the running server, as the loader's player does (placed, then both loaders' login events).
     * Each stands 1000 blocks east of the one before, out of reach of the others and of the loader's player.
     */
    public static synchronized ServerPlayer join(String name) {
        ServerPlayer first = start();
        ServerLevel level = first.serverLevel();
        ServerPlayer player = new ServerPlayer(first.getServer(), level, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
        player.m_6034_(first.m_20185_() + 1000.0 * ++joined, first.m_20186_(), first.m_20189_());
        level.addFreshEntity(player);
        first.getServer().getPlayerList().placeNewPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Sends a packet to the server the way a client does, with the given player's client as the sender. */
    public static synchronized void toServer(ServerPlayer sender, Object packet) {
        Supplier<ServerPlayer> local = LocalConnection.player;
        LocalConnection.player = () -> sender;
        try {
            com.github.jalrovia.tensura.network.TensuraNetwork.toServer(packet);
        } finally {
            LocalConnection.player = local;
        }
    }
}
