// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeSupplier: the host class this program names (not the real one).
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
}
