// Stand-in for net.minecraft.data.BuiltinRegistries: the host class this program names (not the real one).
package net.minecraft.data;

public class BuiltinRegistries {
}
