// Stand-in for net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent: Forge mod-bus event for inter-mod message sending.
package net.minecraftforge.fml.event.lifecycle;

public class InterModEnqueueEvent extends ParallelDispatchEvent {
}
