// Stand-in for net.minecraftforge.server.permission.events.PermissionGatherEvent: Forge-bus event collecting permission nodes (Nodes).
package net.minecraftforge.server.permission.events;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.server.permission.nodes.PermissionNode;

/**
 * Forge also has a Handler subclass for choosing the permission handler; this stub has only Nodes.
 */
public class PermissionGatherEvent extends Event {
    public static class Nodes extends PermissionGatherEvent {
        private final List<PermissionNode<?>> nodes = new ArrayList<>();

        public Nodes() {
        }

        public void addNodes(PermissionNode<?>... toAdd) { Collections.addAll(nodes, toAdd); }

        public void addNodes(Iterable<PermissionNode<?>> toAdd) { toAdd.forEach(nodes::add); }

        public Collection<PermissionNode<?>> getNodes() { return Collections.unmodifiableList(nodes); }
    }
}
