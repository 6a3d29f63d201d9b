// Stand-in for net.minecraft.Util: the host class this program names (not the real one).
package net.minecraft;

public class Util {
}
