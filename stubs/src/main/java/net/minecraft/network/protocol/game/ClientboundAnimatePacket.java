// Stand-in for net.minecraft.network.protocol.game.ClientboundAnimatePacket: an entity animation (swing, critical hit...) packet, kept as a value.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAnimatePacket implements Packet<ClientGamePacketListener> {
    /**
     * Holds the entity itself; vanilla keeps only its id.
     */
    private final Entity entity;
    private final int action;

    public ClientboundAnimatePacket(Entity entity, int action) {
        this.entity = entity;
        this.action = action;
    }

    public Entity getEntity() { return entity; }

    public int getAction() { return action; }
}
