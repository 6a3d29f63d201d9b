/*
 * Passes a client's action in the researcher enchantment menu to the server. The action is either
 * an edit of the selection by id and level, or a request to finish the enchantment. Work is done
 * only when the sender's open menu is a ResearcherEnchantmentMenu; otherwise the packet has no
 * effect.
 */
package com.github.jalrovia.tensura.network.play2server.skill;

import com.github.jalrovia.tensura.menu.ResearcherEnchantmentMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public class RequestResearcherEnchantmentPacket {
    private final int id;
    private final int level;
    private final boolean enchant;
    public RequestResearcherEnchantmentPacket(FriendlyByteBuf buf) {
        this.id = buf.readInt();
        this.level = buf.readInt();
        this.enchant = buf.readBoolean();
    }

    /**
     * An edit built with only an id sends level 0.
     */
    public RequestResearcherEnchantmentPacket(int id) {
        this.id = id;
        this.level = 0;
        this.enchant = false;
    }

    public RequestResearcherEnchantmentPacket(int id, int level) {
        this.id = id;
        this.level = level;
        this.enchant = false;
    }

    /**
     * This builds the finish request. Its id of -9 and level of 0 still go on the wire, but handle
     * never reads them once enchant is true.
     */
    public RequestResearcherEnchantmentPacket() {
        this.id = -9;
        this.level = 0;
        this.enchant = true;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.id);
        buf.writeInt(this.level);
        buf.writeBoolean(this.enchant);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender != null) {
                AbstractContainerMenu container = sender.f_36096_;
                if (container instanceof ResearcherEnchantmentMenu menu) {
                    // Finishing returns before editSelection, so one packet never both finishes
                    // the enchantment and edits the selection.
                    if (enchant){
                        menu.handleFinalizeEnchantment();
                        return;
                    }
                    menu.editSelection(id, level);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
