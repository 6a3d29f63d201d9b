// Stand-in for net.minecraftforge.server.permission.PermissionAPI: the permission nodes gathered at server start (PermissionGatherEvent.Nodes on the
// Forge bus); a gathered node's value for a player is what its default resolver answers (no permission handler but the default one).
package net.minecraftforge.server.permission;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.server.permission.events.PermissionGatherEvent;
import net.minecraftforge.server.permission.nodes.PermissionNode;

public final class PermissionAPI {
    private static final Set<PermissionNode<?>> NODES = new LinkedHashSet<>();

    private PermissionAPI() {
    }

    /** Posts the gather event and keeps the nodes the listeners added (the host does this as the server starts). */
    public static synchronized void initializePermissionAPI() {
        PermissionGatherEvent.Nodes event = new PermissionGatherEvent.Nodes();
        MinecraftForge.EVENT_BUS.post(event);
        NODES.clear();
        NODES.addAll(event.getNodes());
    }

    /** The node's value for the player; asking for a node nobody gathered is an error. */
    public static synchronized <T> T getPermission(ServerPlayer player, PermissionNode<T> node) {
        if (!NODES.contains(node)) throw new IllegalStateException("Permission node " + node.getNodeName() + " was not registered");
        return node.getDefaultResolver().resolve(player, player.getUUID());
    }
}
