// Stand-in for net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent: NeoForge mod-bus event for common setup, after registries.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
