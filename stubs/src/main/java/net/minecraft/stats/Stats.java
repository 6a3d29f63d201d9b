// Stand-in for net.minecraft.stats.Stats: the host class this program names (not the real one).
package net.minecraft.stats;

public class Stats {
}
