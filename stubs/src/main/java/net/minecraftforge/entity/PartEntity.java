// Stand-in for net.minecraftforge.entity.PartEntity: the host class this program names (not the real one).
package net.minecraftforge.entity;

public class PartEntity<T> {
}
