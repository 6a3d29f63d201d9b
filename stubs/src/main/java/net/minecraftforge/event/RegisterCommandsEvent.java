// Stand-in for net.minecraftforge.event.RegisterCommandsEvent: the host class this program names (not the real one).
package net.minecraftforge.event;

public class RegisterCommandsEvent {
}
