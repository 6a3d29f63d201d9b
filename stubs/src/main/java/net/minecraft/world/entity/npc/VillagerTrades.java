// Stand-in for net.minecraft.world.entity.npc.VillagerTrades: holds the ItemListing kind of trade offer factory and each profession's
// trade lists by villager level (1 to 5), as the host gathers them from VillagerTradesEvent at server start.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    /**
     * Starts empty; Minecraft's comes filled with vanilla trades.
     */
    public static final Map<VillagerProfession, Int2ObjectMap<List<ItemListing>>> TRADES = new HashMap<>();

    public interface ItemListing {
        /** getOffer */
        @Nullable
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }
}
