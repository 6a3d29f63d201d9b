// Stand-in for net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket: a block entity update packet naming its block entity, kept as a value.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    private final BlockEntity blockEntity;

    private ClientboundBlockEntityDataPacket(BlockEntity blockEntity) { this.blockEntity = blockEntity; }

    public static ClientboundBlockEntityDataPacket create(BlockEntity blockEntity) { return new ClientboundBlockEntityDataPacket(blockEntity); }

    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) { return create(blockEntity); }

    public BlockEntity getBlockEntity() { return blockEntity; }
}
