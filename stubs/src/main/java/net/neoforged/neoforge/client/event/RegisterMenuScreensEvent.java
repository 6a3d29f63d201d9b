// Stand-in for net.neoforged.neoforge.client.event.RegisterMenuScreensEvent: the host class this program names (not the real one).
package net.neoforged.neoforge.client.event;

public class RegisterMenuScreensEvent {
}
