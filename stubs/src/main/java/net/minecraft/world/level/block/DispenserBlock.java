// Stand-in for net.minecraft.world.level.block.DispenserBlock: the per-item dispense behaviours (kept in a map).
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DispenserBlock extends BaseEntityBlock {
    private static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new ConcurrentHashMap<>();

    public DispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) {
        Item i = item.asItem();
        if (i != null && behavior != null) DISPENSER_REGISTRY.put(i, behavior);
    }

    /**
     * Null for an unregistered item; Minecraft falls back to a default behaviour.
     */
    public static DispenseItemBehavior behaviourOf(Item item) { return DISPENSER_REGISTRY.get(item); }
}
