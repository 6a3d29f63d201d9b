/*
 * A network packet carrying one spirit root id, encoded as a UTF-8 string and registered under a
 * fixed type id.
 */
package com.renritix.spiritroot;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SpiritRootSyncPayload(String rootId) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SpiritRootSyncPayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("renritix", "sync_spirit_root")
    );

    /**
     * The codec writes and reads just the single string field, so both sides must agree on that
     * one-field layout.
     */
    public static final StreamCodec<ByteBuf, SpiritRootSyncPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, SpiritRootSyncPayload::rootId,
            SpiritRootSyncPayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
