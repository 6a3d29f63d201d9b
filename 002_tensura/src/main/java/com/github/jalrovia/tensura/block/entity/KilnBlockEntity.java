package com.github.jalrovia.tensura.block.entity;

import com.github.jalrovia.tensura.data.recipe.KilnMixingRecipe;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;
import com.github.jalrovia.tensura.registry.recipe.TensuraRecipeTypes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

/**
 * The kiln's items and its mixing choice. Slot 0 is fuel, slot 1 the input, slot 2 the mixing
 * output. The mixing recipes are stepped through one at a time; the output slot shows the chosen
 * recipe's result while the kiln's items match it, and taking that result mixes, using up what the
 * recipe takes.
 */
public class KilnBlockEntity extends BlockEntity {
    public static final int FUEL_SLOT = 0;
    public static final int INPUT_SLOT = 1;
    public static final int MIXING_SLOT = 2;
    private final ItemStackHandler inventory = new ItemStackHandler(3);
    private int mixingIndex = 0;

    public KilnBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(TensuraBlockEntities.KILN.get(), pPos, pBlockState);
    }

    public IItemHandler getInventory() {
        return this.inventory;
    }

    /**
     * A kiln not in a level (the one a client menu holds for itself) has no recipes.
     */
    private List<KilnMixingRecipe> getMixingRecipes() {
        if (this.f_58857_ == null) return List.of();
        return this.f_58857_.m_7465_().m_44013_(TensuraRecipeTypes.KILN_MIXING.get());
    }

    @Nullable
    private KilnMixingRecipe getMixingRecipe() {
        List<KilnMixingRecipe> recipes = this.getMixingRecipes();
        return this.mixingIndex < recipes.size() ? recipes.get(this.mixingIndex) : null;
    }

    /**
     * The kiln's items as a container; the stacks are the kiln's own, so what is taken from them
     * leaves the kiln.
     */
    private SimpleContainer asContainer() {
        SimpleContainer container = new SimpleContainer(this.inventory.getSlots());
        for (int i = 0; i < this.inventory.getSlots(); i++) {
            container.m_6836_(i, this.inventory.getStackInSlot(i));
        }
        return container;
    }

    public boolean hasPrevMixingRecipe() {
        return this.mixingIndex > 0;
    }

    public boolean hasNextMixingRecipe() {
        return this.mixingIndex + 1 < this.getMixingRecipes().size();
    }

    public void mixingPrevRecipe() {
        this.mixingIndex--;
        this.updateMixingOutput();
    }

    public void mixingNextRecipe() {
        this.mixingIndex++;
        this.updateMixingOutput();
    }

    /**
     * Runs after the shown result was taken from the output slot.
     */
    public void performMixing() {
        KilnMixingRecipe recipe = this.getMixingRecipe();
        if (recipe != null && this.f_58857_ != null) {
            SimpleContainer container = this.asContainer();
            if (recipe.m_5818_(container, this.f_58857_)) {
                // One item for each ingredient, from the first slot holding a match.
                for (Ingredient ingredient : recipe.m_7527_()) {
                    for (int i = 0; i < container.m_6643_(); i++) {
                        ItemStack stack = container.m_8020_(i);
                        if (i == MIXING_SLOT || stack.m_41619_() || !ingredient.test(stack)) continue;
                        stack.m_41774_(1);
                        break;
                    }
                }
            }
        }
        this.updateMixingOutput();
    }

    private void updateMixingOutput() {
        KilnMixingRecipe recipe = this.getMixingRecipe();
        ItemStack output = ItemStack.f_41583_;
        if (recipe != null && recipe.m_5818_(this.asContainer(), this.f_58857_)) output = recipe.m_8043_();
        this.inventory.setStackInSlot(MIXING_SLOT, output);
        this.m_6596_();
    }
}
