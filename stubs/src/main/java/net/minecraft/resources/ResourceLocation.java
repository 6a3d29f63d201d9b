// Stand-in for net.minecraft.resources.ResourceLocation: the host class this program names (not the real one).
package net.minecraft.resources;

public class ResourceLocation {
}
