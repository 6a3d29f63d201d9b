// Stand-in for net.neoforged.neoforge.common.SimpleTier: a tool material given by its values.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public record SimpleTier(TagKey<Block> getIncorrectBlocksForDrops, int getUses, float getSpeed, float getAttackDamageBonus,
        int getEnchantmentValue, Supplier<Ingredient> repairIngredient) implements Tier {
    /**
     * Calls the supplier each time; NeoForge's SimpleTier memoizes it.
     */
    @Override
    public Ingredient getRepairIngredient() {
        return this.repairIngredient.get();
    }
}
