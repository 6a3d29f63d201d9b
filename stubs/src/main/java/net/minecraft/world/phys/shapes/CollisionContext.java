// Stand-in for net.minecraft.world.phys.shapes.CollisionContext: who a shape is asked for (here: only "is it holding this item").
package net.minecraft.world.phys.shapes;

import net.minecraft.world.item.Item;

public interface CollisionContext {
    static CollisionContext empty() { return item -> false; }

    boolean isHoldingItem(Item item);
    default boolean m_7142_(Item item) { return isHoldingItem(item); }
}
