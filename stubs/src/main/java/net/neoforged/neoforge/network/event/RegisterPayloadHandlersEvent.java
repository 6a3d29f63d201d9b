// Stand-in for net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent: the host class this program names (not the real one).
package net.neoforged.neoforge.network.event;

public class RegisterPayloadHandlersEvent {
}
