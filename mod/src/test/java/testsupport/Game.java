package testsupport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.server.Main;
import com.mojang.authlib.GameProfile;
import java.util.UUID;
import java.util.List;
import java.util.function.Supplier;
import dev.architectury.event.events.client.ClientRawInputEvent;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import com.github.jalrovia.manascore.api.client.gui.widget.ImagePredicateButton;
import com.github.jalrovia.tensura.client.keybind.TensuraKeybinds;
import com.github.jalrovia.tensura.client.screen.EvolutionScreen;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraftforge.client.event.InputEvent;
import org.lwjgl.glfw.GLFW;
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

    /**
     * Every helper calls this first, so any helper may be the one that starts the program.
     * Synchronized so two threads cannot start it together.
     */
    public static synchronized ServerPlayer start() {
        try {
            Main.loadMods();
        } catch (IOException e) {
            // Wrapped so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
        Main.startServer();
        return Main.player();
    }

    /** Runs a command as the player and returns the feedback it printed (System.out), lines trimmed. */
    public static synchronized String run(String command) {
        start();
        // System.out is swapped only around the command and restored even when the command throws.
        // Output from other threads in that window is captured too.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            Main.runCommand(command);
        } finally {
            System.setOut(out);
        }
        // Decoded with the same charset the PrintStream wrote.
        return buf.toString(StandardCharsets.UTF_8).trim();
    }

    /**
     * Players joined so far in this JVM. It is never reset, so no two joins share a spot.
     */
    private static int joined;

    /**
     * Another player logs in to the running server, as the loader's player does (placed, then both loaders' login events).
     * Each stands 1000 blocks east of the one before, out of reach of the others and of the loader's player.
     */
    public static synchronized ServerPlayer join(String name) {
        ServerPlayer first = start();
        ServerLevel level = first.serverLevel();
        // The UUID is derived from the name, so the same name always gives the same id. The tests
        // use distinct names.
        ServerPlayer player = new ServerPlayer(first.getServer(), level, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
        // Incremented before multiplying: the first join stands 1000 from the loader's player and
        // the third 3000, never on its spot.
        player.m_6034_(first.m_20185_() + 1000.0 * ++joined, first.m_20186_(), first.m_20189_());
        level.addFreshEntity(player);
        first.getServer().getPlayerList().placeNewPlayer(player);
        // Both loaders' buses, so handlers on either one see the login.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Sends a packet to the server the way a client does, with the given player's client as the sender. */
    public static synchronized void toServer(ServerPlayer sender, Object packet) {
        // The sender is swapped in only for this send and restored even on failure.
        Supplier<ServerPlayer> local = LocalConnection.player;
        LocalConnection.player = () -> sender;
        try {
            com.github.jalrovia.tensura.network.TensuraNetwork.toServer(packet);
        } finally {
            LocalConnection.player = local;
        }
    }

    /** Input on the client playing p: what it sends to the server comes from p. */
    public static void asClient(ServerPlayer p, Runnable input) {
        Supplier<ServerPlayer> local = LocalConnection.player;
        LocalConnection.player = () -> p;
        try {
            input.run();
        } finally {
            LocalConnection.player = local;
        }
    }

    /** The host's keyboard on p's client: the raw key hook first (it may hold the key back), then the mapping's state and the key event. */
    public static synchronized void key(ServerPlayer p, KeyMapping mapping, int key, boolean down) {
        int action = down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE;
        // When the hook answers false, the key stops here: the mapping stays as it was and no
        // event is posted.
        if (ClientRawInputEvent.KEY_PRESSED.invoker().keyPressed(Minecraft.getInstance(), key, 0, action, 0).isFalse()) return;
        // Set before the event so that handlers reading the mapping see the new state.
        mapping.setDown(down);
        asClient(p, () -> MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, action, 0)));
    }

    /** The widgets of a kind on the client's screen, in the order the screen added them. */
    public static <T> List<T> widgets(Class<T> kind) {
        // Throws when no screen is open.
        return Minecraft.getInstance().screen.m_6702_().stream().filter(kind::isInstance).map(kind::cast).toList();
    }

    /** The host's mouse on p's client: a left click on the screen, in the middle of one of its widgets. */
    public static synchronized void click(ServerPlayer p, AbstractWidget widget) {
        // Aimed at the centre: a widget at x 10 with width 20 is clicked at 20.0.
        asClient(p, () -> Minecraft.getInstance().screen.m_6375_(widget.f_93620_ + widget.m_5711_() / 2.0, widget.f_93621_ + widget.m_93694_() / 2.0, 0));
    }

    /** The host's mouse on p's client: a click on the open screen's button showing that text. */
    public static void press(ServerPlayer p, String text) {
        // Takes the first match in screen order. The text must match exactly, case included.
        click(p, widgets(AbstractWidget.class).stream().filter(w -> w.m_6035_().getString().equals(text)).findFirst().orElseThrow(() -> new AssertionError("no button " + text)));
    }

    /**
     * The evolution tab reached on p's client as a player reaches it: G pressed in the world, then the main screen's
     * evolution tab (the last of its tabs) clicked. Returns the evolution screen's buttons, one per next evolution.
     */
    public static List<Button> evolutionTab(ServerPlayer p) {
        key(p, TensuraKeybinds.MAIN_GUI, GLFW.GLFW_KEY_G, true);
        key(p, TensuraKeybinds.MAIN_GUI, GLFW.GLFW_KEY_G, false);
        // Index 4 is the fifth image button, the evolution tab, so a change in how the main screen
        // adds its tabs breaks this.
        click(p, widgets(ImagePredicateButton.class).get(4));
        org.junit.jupiter.api.Assertions.assertInstanceOf(EvolutionScreen.class, Minecraft.getInstance().screen);
        // Drops the image buttons (the tabs), leaving the evolution choices.
        return widgets(Button.class).stream().filter(button -> !(button instanceof ImagePredicateButton)).toList();
    }
}
