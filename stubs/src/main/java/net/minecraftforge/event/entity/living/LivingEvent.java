// Stand-in for net.minecraftforge.event.entity.living.LivingEvent: the host class this program names (not the real one).
package net.minecraftforge.event.entity.living;

public class LivingEvent {
}
