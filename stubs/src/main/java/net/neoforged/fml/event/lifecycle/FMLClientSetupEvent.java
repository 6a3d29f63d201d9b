// Stand-in for net.neoforged.fml.event.lifecycle.FMLClientSetupEvent: the host class this program names (not the real one).
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
