// Stand-in for net.minecraft.world.level.storage.loot.predicates.LootItemCondition: a test a loot step must pass.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    /** Builds one condition. */
    @FunctionalInterface
    interface Builder {
        LootItemCondition m_6409_();
    }
}
