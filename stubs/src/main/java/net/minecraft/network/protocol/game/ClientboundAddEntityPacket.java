// Stand-in for net.minecraft.network.protocol.game.ClientboundAddEntityPacket: the spawn packet of an entity, with its extra data int.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.world.entity.Entity;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final Entity entity;
    private final int data;

    public ClientboundAddEntityPacket(Entity entity) { this(entity, 0); }

    public ClientboundAddEntityPacket(Entity entity, int data) {
        this.entity = entity;
        this.data = data;
    }

    /**
     * Ignores serverEntity, which vanilla reads position and angles from; data is 0 as there.
     */
    public ClientboundAddEntityPacket(Entity entity, ServerEntity serverEntity) { this(entity, 0); }

    public Entity getEntity() { return entity; }

    public int getData() { return data; }

    public int m_131509_() { return getData(); }
}
