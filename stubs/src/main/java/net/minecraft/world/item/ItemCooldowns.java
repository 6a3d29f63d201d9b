// Stand-in for net.minecraft.world.item.ItemCooldowns: a player's per-item cooldowns, counted in the ticks its player has run (Player.tick advances it).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) { return getCooldownPercent(item, 0.0F) > 0.0F; }

    /** isOnCooldown */
    public boolean m_41519_(Item item) { return isOnCooldown(item); }

    /** The part of the cooldown still to run, 1 just after it starts, 0 when over. */
    public float getCooldownPercent(Item item, float partialTicks) {
        int[] startEnd = cooldowns.get(item);
        if (startEnd == null) {
            return 0.0F;
        }
        float total = startEnd[1] - startEnd[0];
        float left = startEnd[1] - (tickCount + partialTicks);
        return total <= 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void addCooldown(Item item, int ticks) {
        cooldowns.put(item, new int[] {tickCount, tickCount + ticks});
    }

    /** addCooldown */
    public void m_41524_(Item item, int ticks) { addCooldown(item, ticks); }

    /** tick: one tick passes; finished cooldowns go. */
    public void tick() {
        ++tickCount;
        cooldowns.values().removeIf(startEnd -> startEnd[1] <= tickCount);
    }
}
