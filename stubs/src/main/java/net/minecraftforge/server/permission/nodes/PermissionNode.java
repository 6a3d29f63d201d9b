// Stand-in for net.minecraftforge.server.permission.nodes.PermissionNode: a named permission ("modid.node") of a value type, with a resolver giving its default for a player.
package net.minecraftforge.server.permission.nodes;

import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

public class PermissionNode<T> {
    /** The default value for a player (player may be null when offline). */
    @FunctionalInterface
    public interface PermissionResolver<T> {
        T resolve(ServerPlayer player, UUID playerUUID);
    }

    private final String nodeName;
    private final Class<T> type;
    private final PermissionResolver<T> defaultResolver;

    public PermissionNode(String modId, String nodeName, Class<T> type, PermissionResolver<T> defaultResolver) {
        this.nodeName = modId + "." + nodeName;
        this.type = type;
        this.defaultResolver = defaultResolver;
    }

    public String getNodeName() { return nodeName; }

    public Class<T> getType() { return type; }

    public PermissionResolver<T> getDefaultResolver() { return defaultResolver; }

    @Override public String toString() { return nodeName; }
}
