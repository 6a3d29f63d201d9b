// Stand-in for net.minecraft.client.Minecraft: the host class this program names (not the real one).
package net.minecraft.client;

public class Minecraft {
}
