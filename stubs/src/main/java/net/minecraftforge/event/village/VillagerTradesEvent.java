// Stand-in for net.minecraftforge.event.village.VillagerTradesEvent: the host class this program names (not the real one).
package net.minecraftforge.event.village;

public class VillagerTradesEvent {
}
