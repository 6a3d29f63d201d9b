// Stand-in for net.minecraftforge.common.TierSortingRegistry: keeps registered tool tiers by name with the tiers they sort after and before.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import org.jetbrains.annotations.Nullable;

public final class TierSortingRegistry {
    private static final Map<ResourceLocation, Entry> TIERS = new LinkedHashMap<>();

    private TierSortingRegistry() {
    }

    /** Registers a tier under a name, placed after the tiers in {@code after} and before those in {@code before}; returns the tier. */
    public static Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        // The after and before lists are only stored here. Forge also builds a sorted tier order
        // from them.
        if (TIERS.containsKey(name)) {
            throw new IllegalStateException("Duplicate tier name " + name);
        }
        TIERS.put(name, new Entry(tier, List.copyOf(after), List.copyOf(before)));
        return tier;
    }

    @Nullable
    public static Tier byName(ResourceLocation name) {
        Entry e = TIERS.get(name);
        return e == null ? null : e.tier();
    }

    @Nullable
    public static ResourceLocation getName(Tier tier) {
        for (Map.Entry<ResourceLocation, Entry> e : TIERS.entrySet()) {
            if (e.getValue().tier() == tier) {
                return e.getKey();
            }
        }
        return null;
    }

    /** A registered tier with its ordering hints (tiers or tier names). */
    public record Entry(Tier tier, List<Object> after, List<Object> before) {
    }
}
