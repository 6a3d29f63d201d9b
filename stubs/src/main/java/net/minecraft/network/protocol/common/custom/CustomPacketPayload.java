// Stand-in for net.minecraft.network.protocol.common.custom.CustomPacketPayload: a NeoForge-era packet; type() names it so the registered codec and handler can be found.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.ResourceLocation;

public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    record Type<T extends CustomPacketPayload>(ResourceLocation id) {
    }
}
