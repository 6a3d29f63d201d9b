// Stand-in for net.minecraft.network.codec.ByteBufCodecs: stream codecs for plain values on any netty ByteBuf.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.FriendlyByteBuf;

public class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        @Override public Integer decode(ByteBuf buffer) { return FriendlyByteBuf.readVarInt(buffer); }
        @Override public void encode(ByteBuf buffer, Integer value) { FriendlyByteBuf.writeVarInt(buffer, value); }
    };

    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        @Override public String decode(ByteBuf buffer) { return FriendlyByteBuf.readUtf(buffer, Short.MAX_VALUE); }
        @Override public void encode(ByteBuf buffer, String value) { FriendlyByteBuf.writeUtf(buffer, value, Short.MAX_VALUE); }
    };
}
