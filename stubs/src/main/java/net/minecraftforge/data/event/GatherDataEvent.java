// Stand-in for net.minecraftforge.data.event.GatherDataEvent: the host class this program names (not the real one).
package net.minecraftforge.data.event;

public class GatherDataEvent {
}
