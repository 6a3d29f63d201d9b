// Stand-in for net.minecraftforge.event.entity.living.LivingSpawnEvent: the host class this program names (not the real one).
package net.minecraftforge.event.entity.living;

public class LivingSpawnEvent {
}
