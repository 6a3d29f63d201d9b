// Stand-in for net.neoforged.fml.event.IModBusEvent: marks a NeoForge event fired on mod buses.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
