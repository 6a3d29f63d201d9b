// Stand-in for net.minecraftforge.event.AttachCapabilitiesEvent: the host class this program names (not the real one).
package net.minecraftforge.event;

public class AttachCapabilitiesEvent<T> {
}
