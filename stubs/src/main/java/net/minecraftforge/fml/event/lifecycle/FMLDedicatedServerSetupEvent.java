// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent: Forge mod-bus event for dedicated-server setup.
package net.minecraftforge.fml.event.lifecycle;

public class FMLDedicatedServerSetupEvent extends ParallelDispatchEvent {
}
