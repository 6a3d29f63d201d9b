/*
 * Asks the server to strip one enchantment at a given level through the sender's
 * DegenerateEnchantmentMenu. The enchantment crosses the wire as its registry key and is looked up
 * again on the server.
 */
package com.github.jalrovia.tensura.network.play2server;

import com.github.jalrovia.tensura.menu.DegenerateEnchantmentMenu;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.network.NetworkEvent;

public class RequestDisenchantPacket {
    private final ResourceLocation enchantment;
    private final int level;

    /**
     * Level is read before the key, the same order toBytes writes them.
     */
    public RequestDisenchantPacket(FriendlyByteBuf buffer) {
        this.level = buffer.readInt();
        this.enchantment = buffer.m_130281_();
    }

    public RequestDisenchantPacket(Enchantment enchantment, int level) {
        this.enchantment = Registry.f_122825_.m_7981_(enchantment);
        this.level = level;
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(this.level);
        buffer.m_130085_(this.enchantment);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            // Requests arriving while any other menu is open are dropped; requireNonNull makes a
            // key with no registry entry throw instead of passing null to removeEnchantment.
            if (player.f_36096_ instanceof DegenerateEnchantmentMenu menu)
                menu.removeEnchantment(Objects.requireNonNull(Registry.f_122825_.m_7745_(this.enchantment)), this.level);
        });
        ctx.get().setPacketHandled(true);
    }
}
