// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent: Forge mod-bus event for end of loading.
package net.minecraftforge.fml.event.lifecycle;

public class FMLLoadCompleteEvent extends ParallelDispatchEvent {
}
