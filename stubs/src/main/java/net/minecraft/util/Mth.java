// Stand-in for net.minecraft.util.Mth: the host class this program names (not the real one).
package net.minecraft.util;

public class Mth {
}
