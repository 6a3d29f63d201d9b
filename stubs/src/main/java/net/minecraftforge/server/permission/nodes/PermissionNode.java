// Stand-in for net.minecraftforge.server.permission.nodes.PermissionNode: the host class this program names (not the real one).
package net.minecraftforge.server.permission.nodes;

public class PermissionNode<T> {
}
