// Stand-in for net.minecraftforge.network.NetworkHooks: opens a menu for a server player (the extra data for the client's screen is written and dropped: there is no client screen here).
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        openScreen(player, provider, buf -> { });
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        extraDataWriter.accept(new FriendlyByteBuf(Unpooled.buffer()));
        player.openMenu(provider);
    }
}
