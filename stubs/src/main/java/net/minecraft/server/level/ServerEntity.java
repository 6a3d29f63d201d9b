// Stand-in for net.minecraft.server.level.ServerEntity: the server's tracker entry for an entity (handed to getAddEntityPacket).
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

public class ServerEntity {
    private final ServerLevel level;
    private final Entity entity;

    public ServerEntity(ServerLevel level, Entity entity) {
        this.level = level;
        this.entity = entity;
    }
}
