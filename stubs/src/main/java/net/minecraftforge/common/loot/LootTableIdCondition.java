// Stand-in for net.minecraftforge.common.loot.LootTableIdCondition: "the loot table being rolled has this id".
// No table id is known while rolling here, so the test fails.
package net.minecraftforge.common.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTableIdCondition implements LootItemCondition {
    private final ResourceLocation targetLootTableId;

    private LootTableIdCondition(ResourceLocation targetLootTableId) {
        this.targetLootTableId = targetLootTableId;
    }

    public ResourceLocation id() { return targetLootTableId; }

    /**
     * Forge compares it with the context's queried loot table id.
     */
    @Override
    public boolean test(LootContext context) { return false; }

    // Stand-in for net.minecraftforge.common.loot.LootTableIdCondition.Builder: the table id to match.
    public static class Builder implements LootItemCondition.Builder {
        private final ResourceLocation targetLootTableId;

        public Builder(ResourceLocation targetLootTableId) {
            this.targetLootTableId = targetLootTableId;
        }

        @Override
        public LootItemCondition m_6409_() { return new LootTableIdCondition(targetLootTableId); }
    }
}
