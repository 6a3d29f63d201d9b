// Stand-in for net.minecraftforge.client.event.ScreenEvent: the host class this program names (not the real one).
package net.minecraftforge.client.event;

public class ScreenEvent {
}
