/*
 * Steps the kiln's selected mixing recipe back or forward for the sender's open KilnMenu. The
 * packet carries only the action, and each enum constant holds the server-side logic that handle
 * runs in the queued work.
 */
package com.github.jalrovia.tensura.network.play2server;

import com.github.jalrovia.tensura.menu.KilnMenu;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public class RequestKilnActionPacket {
    private final Action action;

    public RequestKilnActionPacket(FriendlyByteBuf buffer) {
        this.action = buffer.m_130066_(Action.class);
    }

    public RequestKilnActionPacket(Action action) {
        this.action = action;
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130068_(this.action);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            this.action.contextConsumer.accept(ctx.get());
        });
        ctx.get().setPacketHandled(true);
    }

    public enum Action {
        /**
         * Does nothing unless the open menu is a KilnMenu whose block entity has an earlier mixing
         * recipe, so a request at the first recipe is ignored.
         */
        MIXING_LEFT(context -> {
            AbstractContainerMenu containerMenu = context.getSender().f_36096_;
            if (containerMenu instanceof KilnMenu kilnMenu) {
                if (!kilnMenu.blockEntity.hasPrevMixingRecipe()) return;
                kilnMenu.blockEntity.mixingPrevRecipe();
            }
        }),

        /**
         * Mirror of MIXING_LEFT: moves to the next mixing recipe only when one exists, so at the
         * last recipe nothing changes.
         */
        MIXING_RIGHT(context -> {
            AbstractContainerMenu containerMenu = context.getSender().f_36096_;
            if (containerMenu instanceof KilnMenu kilnMenu) {
                if (!kilnMenu.blockEntity.hasNextMixingRecipe()) return;
                kilnMenu.blockEntity.mixingNextRecipe();
            }
        });

        private final Consumer<NetworkEvent.Context> contextConsumer;

        Action(Consumer<NetworkEvent.Context> contextConsumer) {
            this.contextConsumer = contextConsumer;
        }
    }
}
