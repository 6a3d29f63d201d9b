// Stand-in for net.minecraftforge.fml.event.IModBusEvent: marks a Forge event fired on mod buses.
package net.minecraftforge.fml.event;

public interface IModBusEvent {
}
