// Stand-in for net.neoforged.neoforge.event.entity.ProjectileImpactEvent: the host class this program names (not the real one).
package net.neoforged.neoforge.event.entity;

public class ProjectileImpactEvent {
}
