// Stand-in for net.neoforged.neoforge.network.handling.IPayloadContext: the host class this program names (not the real one).
package net.neoforged.neoforge.network.handling;

public class IPayloadContext {
}
