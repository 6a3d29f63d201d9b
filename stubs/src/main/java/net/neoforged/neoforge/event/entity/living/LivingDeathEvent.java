// Stand-in for net.neoforged.neoforge.event.entity.living.LivingDeathEvent: the host class this program names (not the real one).
package net.neoforged.neoforge.event.entity.living;

public class LivingDeathEvent {
}
