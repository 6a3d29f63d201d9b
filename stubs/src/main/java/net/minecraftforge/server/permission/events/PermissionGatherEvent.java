// Stand-in for net.minecraftforge.server.permission.events.PermissionGatherEvent: the host class this program names (not the real one).
package net.minecraftforge.server.permission.events;

public class PermissionGatherEvent {
}
