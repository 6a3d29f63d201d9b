// Stand-in for net.minecraftforge.common.MinecraftForge: the host class this program names (not the real one).
package net.minecraftforge.common;

public class MinecraftForge {
}
