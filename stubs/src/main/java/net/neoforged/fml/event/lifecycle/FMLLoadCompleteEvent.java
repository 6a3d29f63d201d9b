// Stand-in for net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent: NeoForge mod-bus event for end of loading.
package net.neoforged.fml.event.lifecycle;

public class FMLLoadCompleteEvent extends ParallelDispatchEvent {
}
