// Stand-in for net.minecraft.world.entity.EntityType: the host class this program names (not the real one).
package net.minecraft.world.entity;

public class EntityType<T> {
}
