// Stand-in for net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent: the host class this program names (not the real one).
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
