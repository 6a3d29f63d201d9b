// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: Forge mod-bus event for client setup (not fired: the loader runs a dedicated server).
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
