// Stand-in for net.minecraftforge.event.entity.living.LivingAttackEvent: the host class this program names (not the real one).
package net.minecraftforge.event.entity.living;

public class LivingAttackEvent {
}
