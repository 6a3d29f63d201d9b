// Stand-in for net.neoforged.fml.event.lifecycle.FMLClientSetupEvent: NeoForge mod-bus event for client setup (the loader runs a dedicated server; Main.startClient fires it for tests).
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
