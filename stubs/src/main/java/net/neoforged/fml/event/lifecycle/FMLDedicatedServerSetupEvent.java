// Stand-in for net.neoforged.fml.event.lifecycle.FMLDedicatedServerSetupEvent: NeoForge mod-bus event for dedicated-server setup.
package net.neoforged.fml.event.lifecycle;

public class FMLDedicatedServerSetupEvent extends ParallelDispatchEvent {
}
