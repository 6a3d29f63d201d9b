// Stand-in for net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition: "the entity matches a predicate".
// The predicate is kept as given (no entity predicates are evaluated here, so the test passes).
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.world.level.storage.loot.LootContext;

public class LootItemEntityPropertyCondition implements LootItemCondition {
    private final LootContext.EntityTarget target;
    private final EntityPredicate predicate;

    LootItemEntityPropertyCondition(LootContext.EntityTarget target, EntityPredicate predicate) {
        this.target = target;
        this.predicate = predicate;
    }

    public static LootItemCondition.Builder m_81864_(LootContext.EntityTarget target, EntityPredicate.Builder predicate) {
        return () -> new LootItemEntityPropertyCondition(target, predicate.build());
    }

    public LootContext.EntityTarget target() { return target; }

    public EntityPredicate predicate() { return predicate; }

    @Override
    public boolean test(LootContext context) { return true; }
}
