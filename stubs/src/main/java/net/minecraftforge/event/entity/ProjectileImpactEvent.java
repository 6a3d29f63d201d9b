// Stand-in for net.minecraftforge.event.entity.ProjectileImpactEvent: the host class this program names (not the real one).
package net.minecraftforge.event.entity;

public class ProjectileImpactEvent {
}
