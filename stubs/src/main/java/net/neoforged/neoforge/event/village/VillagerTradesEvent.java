// Stand-in for net.neoforged.neoforge.event.village.VillagerTradesEvent: the host class this program names (not the real one).
package net.neoforged.neoforge.event.village;

public class VillagerTradesEvent {
}
