package com.github.jalrovia.tensura.network.play2server;

import com.github.jalrovia.tensura.api.entity.subclass.ITensuraMount;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.race.Race;

import java.util.function.Supplier;

import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import io.github.jalrovia.manascore.race.api.RaceEvents;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Asks for the ability of what the player rides, or of the player's race when riding no Tensura
 * mount. The scroll delta that triggered it travels along.
 */
public class RequestRaceAndMountPacket {
    private final double scroll;

    public RequestRaceAndMountPacket(FriendlyByteBuf buf) {
        this.scroll = buf.readDouble();
    }

    public RequestRaceAndMountPacket(double scroll) {
        this.scroll = scroll;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(this.scroll);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // No sender means the packet did not come from a player, so there is nothing to act
            // on.
            if (player == null) return;
            // A Tensura mount takes the press, so the race ability is never tried while riding
            // one.
            if (player.m_20202_() instanceof ITensuraMount mount) {
                mount.mountAbility(player);
            } else {
                // A player with no race gets no ability.
                Race race = TensuraPlayerCapability.getRace(player);
                // Listeners of the race library (the addon's race flight) may take the press first.
                if (race != null && !RaceEvents.ACTIVATE_ABILITY.invoker().activateAbility(new ManasRaceInstance(race), player).isFalse()) race.raceAbility(player);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
