// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: Forge mod-bus event for client setup (the loader runs a dedicated server; Main.startClient fires it for tests).
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
