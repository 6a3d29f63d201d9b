// Stand-in for net.neoforged.neoforge.event.RegisterCommandsEvent: the host class this program names (not the real one).
package net.neoforged.neoforge.event;

public class RegisterCommandsEvent {
}
