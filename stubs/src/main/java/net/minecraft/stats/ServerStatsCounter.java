// Stand-in for net.minecraft.stats.ServerStatsCounter: a server player's stat values (not written to disk here).
package net.minecraft.stats;

public class ServerStatsCounter extends StatsCounter {
}
