// Stand-in for net.neoforged.fml.event.lifecycle.FMLClientSetupEvent: NeoForge mod-bus event for client setup (not fired: the loader runs a dedicated server).
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
