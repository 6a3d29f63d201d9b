// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: Forge mod-bus event for common setup, after registries.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
