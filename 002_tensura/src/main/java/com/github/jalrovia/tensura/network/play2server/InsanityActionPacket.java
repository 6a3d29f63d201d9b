/*
 * Carries one named action from client to server and runs that action's logic, which lives in the
 * enum constant rather than in the packet. The only action, RESET_VALUE, zeroes the sender's
 * insanity FOV and nightmare values and then syncs the effects capability.
 */
package com.github.jalrovia.tensura.network.play2server;

import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class InsanityActionPacket {
    private final Action action;

    public InsanityActionPacket(FriendlyByteBuf buffer) {
        this.action = buffer.m_130066_(Action.class);
    }

    public InsanityActionPacket(Action action) {
        this.action = action;
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130068_(this.action);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Each constant supplies its own consumer, so adding an action needs only a new
            // constant with its lambda.
            this.action.contextConsumer.accept(ctx.get());
        });
        ctx.get().setPacketHandled(true);
    }

    public enum Action {
        RESET_VALUE(context -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            // If the capability is absent nothing changes; otherwise both values reach 0 before
            // the sync, so the sync carries the reset.
            TensuraEffectsCapability.getFrom(player).ifPresent(capability -> {
                capability.setInsanityFOV(0);
                capability.setInsanityNightmare(0);
                TensuraEffectsCapability.sync(player);
            });
        });

        private final Consumer<NetworkEvent.Context> contextConsumer;

        Action(Consumer<NetworkEvent.Context> contextConsumer) {
            this.contextConsumer = contextConsumer;
        }
    }
}
