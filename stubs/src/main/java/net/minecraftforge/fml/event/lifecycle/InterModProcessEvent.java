// Stand-in for net.minecraftforge.fml.event.lifecycle.InterModProcessEvent: Forge mod-bus event for inter-mod message processing.
package net.minecraftforge.fml.event.lifecycle;

public class InterModProcessEvent extends ParallelDispatchEvent {
}
