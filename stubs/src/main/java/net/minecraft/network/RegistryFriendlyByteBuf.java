// Stand-in for net.minecraft.network.RegistryFriendlyByteBuf: the FriendlyByteBuf that NeoForge-era stream codecs (recipes, payloads) read and write.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    /**
     * Holds no RegistryAccess, unlike the game's.
     */
    public RegistryFriendlyByteBuf(ByteBuf source) {
        super(source);
    }
}
