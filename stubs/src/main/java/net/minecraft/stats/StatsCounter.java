// Stand-in for net.minecraft.stats.StatsCounter: a player's stat values.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatsCounter {
    protected final Map<Stat<?>, Integer> stats = new HashMap<>();

    /**
     * The sum wraps past Integer.MAX_VALUE here; vanilla caps it there.
     */
    public void increment(net.minecraft.world.entity.player.Player player, Stat<?> stat, int amount) { setValue(player, stat, getValue(stat) + amount); }
    public void m_13023_(net.minecraft.world.entity.player.Player player, Stat<?> stat, int amount) { increment(player, stat, amount); }

    public void setValue(net.minecraft.world.entity.player.Player player, Stat<?> stat, int value) { stats.put(stat, value); }
    public void m_6085_(net.minecraft.world.entity.player.Player player, Stat<?> stat, int value) { setValue(player, stat, value); }

    public int getValue(Stat<?> stat) { return m_13015_(stat); }
    public int m_13015_(Stat<?> stat) { return stats.getOrDefault(stat, 0); }

    public <T> int getValue(StatType<T> type, T value) { return type.contains(value) ? getValue(type.get(value)) : 0; }
}
