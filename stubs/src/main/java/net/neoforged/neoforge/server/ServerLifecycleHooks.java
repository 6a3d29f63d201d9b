// Stand-in for net.neoforged.neoforge.server.ServerLifecycleHooks: the host class this program names (not the real one).
package net.neoforged.neoforge.server;

public class ServerLifecycleHooks {
}
