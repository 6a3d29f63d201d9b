// Stand-in for net.minecraft.advancements.critereon.EntityPredicate: the host class this program names (not the real one).
package net.minecraft.advancements.critereon;

public class EntityPredicate {
}
