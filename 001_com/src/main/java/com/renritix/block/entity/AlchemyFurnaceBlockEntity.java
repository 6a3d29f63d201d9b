/*
 * Runs a seven-slot alchemy furnace on the server. Each tick it keeps or finds a recipe, burns
 * fuel only while a recipe is waiting, sets the lit state of both block halves, and advances
 * cooking until results are placed and materials removed. Slots 0, 2 and 3 hold materials, slot 1
 * holds fuel, and slots 4 to 6 receive results. A qualifying player near the furnace shortens the
 * cook length, and the current fuel's speed multiplier adds extra progress per tick. The burn and
 * cook counters are saved to NBT and exposed through ContainerData for the menu.
 */
package com.renritix.block.entity;

import com.renritix.block.AlchemyFurnaceBlock;
import com.renritix.gui.menu.AlchemyFurnaceMenu;
import com.renritix.init.BlockEntityRegistry;
import com.renritix.recipe.AlchemyFurnaceRecipe;
import com.renritix.registry.RecipeRegistry;
import com.renritix.util.FuelSpeedManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class AlchemyFurnaceBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Any slot change marks the block entity dirty so the inventory is saved with the chunk.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(7) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };

    public ItemStackHandler getItemHandler() { return itemHandler; }

    private int burnTime = 0;
    private int totalBurnTime = 0;
    private int cookTime = 0;
    private int cookTimeTotal = 0;
    /**
     * Holds the recipe's unscaled cook time. cookTimeTotal is recomputed from it each tick, so
     * acceleration can be applied or removed without losing the base value.
     */
    private int originalCookTimeTotal = 0;
    /**
     * Holds the player whose acceleration is applied. It is kept across ticks and saved, so the
     * same player stays locked in until they stop qualifying.
     */
    private java.util.UUID acceleratingPlayer = null;
    private AlchemyFurnaceRecipe currentRecipe = null;

    // 记录当前燃料的速度倍率
    private double currentFuelSpeedMultiplier = 1.0;

    /**
     * Indices 0 to 3 map to burnTime, totalBurnTime, cookTime and cookTimeTotal. Reads and writes
     * go straight to the fields, so set also changes the furnace's own state. Other indices read 0
     * and are ignored on write.
     */
    protected final ContainerData data = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> AlchemyFurnaceBlockEntity.this.burnTime;
                case 1 -> AlchemyFurnaceBlockEntity.this.totalBurnTime;
                case 2 -> AlchemyFurnaceBlockEntity.this.cookTime;
                case 3 -> AlchemyFurnaceBlockEntity.this.cookTimeTotal;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            switch (index) {
                case 0 -> AlchemyFurnaceBlockEntity.this.burnTime = value;
                case 1 -> AlchemyFurnaceBlockEntity.this.totalBurnTime = value;
                case 2 -> AlchemyFurnaceBlockEntity.this.cookTime = value;
                case 3 -> AlchemyFurnaceBlockEntity.this.cookTimeTotal = value;
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    };

    public AlchemyFurnaceBlockEntity(BlockPos pos, BlockState blockState) {
        super(BlockEntityRegistry.ALCHEMY_FURNACE.get(), pos, blockState);
    }

    public ContainerData getContainerData() {
        return data;
    }

    @Override
    public Component getDisplayName() {
        return Component.empty();
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // The menu receives a fresh buffer carrying only this block's position, together with the
        // live item handler and data object.
        return new AlchemyFurnaceMenu(containerId, playerInventory, new FriendlyByteBuf(io.netty.buffer.Unpooled.buffer()).writeBlockPos(worldPosition), itemHandler, this.data);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("inventory", itemHandler.serializeNBT(registries));
        tag.putInt("burnTime", burnTime);
        tag.putInt("totalBurnTime", totalBurnTime);
        tag.putInt("cookTime", cookTime);
        tag.putInt("cookTimeTotal", cookTimeTotal);
        tag.putInt("originalCookTimeTotal", originalCookTimeTotal);
        // === 保存燃料加速倍率 ===
        tag.putDouble("currentFuelSpeedMultiplier", currentFuelSpeedMultiplier);
        if (acceleratingPlayer != null) {
            tag.putUUID("acceleratingPlayer", acceleratingPlayer);
        }
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // The inventory is restored only when its tag exists. The other keys read as 0 when
        // absent.
        if (tag.contains("inventory")) itemHandler.deserializeNBT(registries, tag.getCompound("inventory"));
        burnTime = tag.getInt("burnTime");
        totalBurnTime = tag.getInt("totalBurnTime");
        cookTime = tag.getInt("cookTime");
        cookTimeTotal = tag.getInt("cookTimeTotal");
        originalCookTimeTotal = tag.getInt("originalCookTimeTotal");
        // === 读取燃料加速倍率 ===
        currentFuelSpeedMultiplier = tag.getDouble("currentFuelSpeedMultiplier");
        // An absent multiplier key reads as 0.0, so it is reset to the neutral 1.0.
        if (currentFuelSpeedMultiplier == 0.0) currentFuelSpeedMultiplier = 1.0;
        // Without a saved UUID, the field keeps its current value.
        if (tag.hasUUID("acceleratingPlayer")) acceleratingPlayer = tag.getUUID("acceleratingPlayer");
    }

    /**
     * Copies each slot's stack into a temporary container so Containers.dropContents can scatter
     * them at pos.
     */
    public void dropItems(Level level, BlockPos pos) {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.setItem(i, itemHandler.getStackInSlot(i));
        }
        Containers.dropContents(level, pos, inventory);
    }

    /**
     * The steps run in this order for a reason. The recipe is settled first so the burn countdown
     * knows whether anything is cooking. Refuelling comes after the countdown so a fire that just
     * reached zero relights in the same tick. The lit state is updated before cooking is advanced.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, AlchemyFurnaceBlockEntity blockEntity) {
        if (level.isClientSide()) {
            return;
        }

        AlchemyFurnaceRecipe.Input inventory = createRecipeInput(blockEntity);
        boolean recipeMatched = false;

        // A cached recipe that no longer matches the slots, for example after a material was taken
        // out, is dropped and its progress reset to zero.
        if (blockEntity.currentRecipe != null) {
            recipeMatched = blockEntity.currentRecipe.matches(inventory, level);

            if (!recipeMatched) {
                blockEntity.cookTime = 0;
                blockEntity.currentRecipe = null;
                blockEntity.data.set(2, 0);
                blockEntity.setChanged();
            }
        }

        // A found recipe is adopted only when the output slots have room. Otherwise currentRecipe
        // stays null and no fuel is lit for it.
        if (blockEntity.currentRecipe == null) {
            Optional<RecipeHolder<AlchemyFurnaceRecipe>> recipe =
                    level.getRecipeManager().getRecipeFor(RecipeRegistry.ALCHEMY_FURNACE_TYPE.get(), inventory, level);

            if (recipe.isPresent()) {
                AlchemyFurnaceRecipe potentialRecipe = recipe.get().value();
                if (canOutputItems(blockEntity, potentialRecipe)) {
                    blockEntity.currentRecipe = potentialRecipe;
                    blockEntity.originalCookTimeTotal = potentialRecipe.getCookingTime();
                    blockEntity.cookTimeTotal = blockEntity.originalCookTimeTotal;
                    blockEntity.data.set(3, blockEntity.cookTimeTotal);
                }
            }
        }

        // 燃烧时间递减逻辑
        if (blockEntity.burnTime > 0) {
            // With no recipe, fuel drains by 2 per tick down to 0. With a recipe whose outputs are
            // full, burnTime stays frozen. Only a recipe that can output burns 1 per tick.
            boolean canContinueBurning = blockEntity.currentRecipe != null && canOutputItems(blockEntity, blockEntity.currentRecipe);

            if (blockEntity.currentRecipe == null) {
                blockEntity.burnTime = Math.max(0, blockEntity.burnTime - 2);
            } else if (canContinueBurning) {
                blockEntity.burnTime--;
            }

            blockEntity.data.set(0, blockEntity.burnTime);
            blockEntity.setChanged();
        }

        // Fuel is taken only when the fire is out and a recipe is waiting, so an idle furnace
        // never consumes fuel.
        boolean needBurnFuel = blockEntity.burnTime <= 0 && blockEntity.currentRecipe != null;

        if (needBurnFuel) {
            ItemStack fuelStack = blockEntity.itemHandler.getStackInSlot(1);
            // A fuel with burn time 1600 sets both burnTime and totalBurnTime to 1600.
            // totalBurnTime keeps the full length while burnTime counts down.
            int fuelBurnTime = getBurnDuration(fuelStack);

            if (fuelBurnTime > 0) {
                // 获取当前燃料的速度倍率
                double speedMultiplier = FuelSpeedManager.getSpeedMultiplier(fuelStack);
                // The multiplier is stored for the whole burn of this fuel item and is read later
                // when cook progress is added.
                blockEntity.currentFuelSpeedMultiplier = speedMultiplier;

                blockEntity.burnTime = fuelBurnTime;
                blockEntity.totalBurnTime = fuelBurnTime;
                blockEntity.data.set(0, blockEntity.burnTime);
                blockEntity.data.set(1, blockEntity.totalBurnTime);

                // An item with a crafting remainder is replaced by that remainder instead of
                // shrinking. Any other item loses one, and an emptied slot is set to EMPTY
                // explicitly.
                if (fuelStack.hasCraftingRemainingItem()) {
                    blockEntity.itemHandler.setStackInSlot(1, fuelStack.getCraftingRemainingItem());
                } else {
                    fuelStack.shrink(1);
                    if (fuelStack.isEmpty()) {
                        blockEntity.itemHandler.setStackInSlot(1, ItemStack.EMPTY);
                    }
                }
                blockEntity.setChanged();
            } else {
                // 燃料燃烧时间为0，重置倍率
                blockEntity.currentFuelSpeedMultiplier = 1.0;
            }
        }

        // 更新炉子的燃烧状态
        boolean isCurrentlyBurning = blockEntity.burnTime > 0;
        boolean stateChanged = false;

        // Flag 3 sends the block change to clients and notifies neighbours.
        if (state.getValue(AlchemyFurnaceBlock.LIT) != isCurrentlyBurning) {
            level.setBlock(pos, state.setValue(AlchemyFurnaceBlock.LIT, isCurrentlyBurning), 3);
            stateChanged = true;
        }

        // Only the BASE part mirrors LIT onto the block above, and only while that block is still
        // a furnace, so both halves light together.
        if (state.getValue(AlchemyFurnaceBlock.PART) == AlchemyFurnaceBlock.AlchemyFurnacePart.BASE) {
            BlockState topState = level.getBlockState(pos.above());
            if (topState.getBlock() instanceof AlchemyFurnaceBlock && topState.getValue(AlchemyFurnaceBlock.LIT) != isCurrentlyBurning) {
                level.setBlock(pos.above(), topState.setValue(AlchemyFurnaceBlock.LIT, isCurrentlyBurning), 3);
                stateChanged = true;
            }
        }

        if (blockEntity.burnTime > 0 && blockEntity.currentRecipe != null) {
            // 检测加速效果
            AlchemyAccelerationInfo accelerationInfo = getAlchemyAccelerationInfo(level, pos);
            boolean hasAlchemyAccel = false;
            double cookTimeFactor = 1.0;

            // When no player is locked in, the best nearby candidate is locked at once. A locked
            // player keeps the boost only while they are still in this level and are still the
            // best candidate. Otherwise the lock is cleared, this tick runs unaccelerated, and the
            // next tick can lock the new best player.
            if (blockEntity.acceleratingPlayer == null && accelerationInfo != null) {
                blockEntity.acceleratingPlayer = accelerationInfo.player.getUUID();
                hasAlchemyAccel = true;
                cookTimeFactor = accelerationInfo.cookTimeFactor;
            } else if (blockEntity.acceleratingPlayer != null) {
                net.minecraft.world.entity.player.Player currentAcceleratingPlayer =
                        level.getPlayerByUUID(blockEntity.acceleratingPlayer);

                if (currentAcceleratingPlayer != null &&
                        accelerationInfo != null &&
                        currentAcceleratingPlayer.equals(accelerationInfo.player)) {
                    hasAlchemyAccel = true;
                    cookTimeFactor = accelerationInfo.cookTimeFactor;
                } else {
                    blockEntity.acceleratingPlayer = null;
                }
            }

            int newCookTimeTotal;
            if (hasAlchemyAccel) {
                // For example, a base of 200 with factor 0.08 gives 16. The floor of 1 keeps very
                // short recipes from reaching 0.
                newCookTimeTotal = Math.max(1, (int)Math.round(blockEntity.originalCookTimeTotal * cookTimeFactor));
            } else {
                newCookTimeTotal = blockEntity.originalCookTimeTotal;
            }

            // Progress keeps its fraction when the total changes. For example, cookTime 50 of 200
            // shrinking to a total of 100 becomes 25, so a change in the boost neither completes
            // nor restarts the craft.
            if (newCookTimeTotal != blockEntity.cookTimeTotal) {
                if (blockEntity.cookTimeTotal > 0) {
                    double progress = (double) blockEntity.cookTime / blockEntity.cookTimeTotal;
                    blockEntity.cookTime = (int)(progress * newCookTimeTotal);
                }
                blockEntity.cookTimeTotal = newCookTimeTotal;
                blockEntity.data.set(3, blockEntity.cookTimeTotal);
            }

            if (canOutputItems(blockEntity, blockEntity.currentRecipe)) {
                // 将速度倍率计入每tick的进度增长
                int speedIncrease = (int) Math.max(1.0, blockEntity.currentFuelSpeedMultiplier);
                blockEntity.cookTime += speedIncrease;
                blockEntity.data.set(2, blockEntity.cookTime);

                // On completion, results are placed and materials removed. The recipe, base time
                // and locked player are then cleared, so the next tick searches for a recipe
                // again.
                if (blockEntity.cookTime >= blockEntity.cookTimeTotal) {
                    craftItem(blockEntity);
                    blockEntity.cookTime = 0;
                    blockEntity.currentRecipe = null;
                    blockEntity.originalCookTimeTotal = 0;
                    blockEntity.acceleratingPlayer = null;
                    blockEntity.data.set(2, 0);
                    blockEntity.setChanged();
                }
            }
        } else if (blockEntity.cookTime > 0 && blockEntity.burnTime <= 0) {
            // With the fire out, progress is cleared. Because data.set(2, 0) writes the cookTime
            // field itself, the value left after this branch is 0.
            blockEntity.cookTime = Math.max(0, blockEntity.cookTime - 2);
            blockEntity.data.set(2, 0);
            blockEntity.setChanged();
        }
    }

    /**
     * Copies all seven slots, fuel and outputs included, so recipe matching works on a snapshot
     * that cannot alter the real stacks.
     */
    private static AlchemyFurnaceRecipe.Input createRecipeInput(AlchemyFurnaceBlockEntity blockEntity) {
        java.util.List<ItemStack> items = new java.util.ArrayList<>(blockEntity.itemHandler.getSlots());
        for (int i = 0; i < blockEntity.itemHandler.getSlots(); i++) {
            items.add(blockEntity.itemHandler.getStackInSlot(i).copy());
        }
        return new AlchemyFurnaceRecipe.Input(items);
    }

    /**
     * Result i goes to slot 4 + i, so any recipe with more than three results is refused. An
     * occupied slot must hold the same item with room for the full result count: for example, 60
     * in a 64-stack plus 5 more fails.
     */
    private static boolean canOutputItems(AlchemyFurnaceBlockEntity blockEntity, AlchemyFurnaceRecipe recipe) {
        ItemStack mainResultStack = recipe.getResults().get(0);
        ItemStack mainOutputStack = blockEntity.itemHandler.getStackInSlot(4);

        if (!mainOutputStack.isEmpty()) {
            if (!mainOutputStack.is(mainResultStack.getItem())) return false;
            if (mainOutputStack.getCount() + mainResultStack.getCount() > mainOutputStack.getMaxStackSize()) return false;
        }

        for (int i = 1; i < recipe.getResults().size(); i++) {
            ItemStack resultStack = recipe.getResults().get(i);
            int displayIndex = 4 + i;
            if (displayIndex >= 7) return false;

            ItemStack outputStack = blockEntity.itemHandler.getStackInSlot(displayIndex);
            if (!outputStack.isEmpty()) {
                if (!outputStack.is(resultStack.getItem())) return false;
                if (outputStack.getCount() + resultStack.getCount() > outputStack.getMaxStackSize()) return false;
            }
        }
        return true;
    }

    /**
     * Scans every player and returns the one giving the smallest factor below 1, or null if none
     * qualifies. maxRange is compared with the squared distance to the block's corner, so 25 means
     * within 5 blocks and 100 means within 10. The factor is 0.5 for prodigy or 0.1 for mastered
     * prodigy, and a fire root multiplies it by 0.8. That gives 0.8 for a fire root alone and 0.08
     * for both with mastery.
     */
    private static AlchemyAccelerationInfo getAlchemyAccelerationInfo(Level level, BlockPos furnacePos) {
        if (level.isClientSide) return null;
        AlchemyAccelerationInfo bestInfo = null;

        for (net.minecraft.world.entity.player.Player player : level.players()) {
            boolean hasAlchemyProdigy = com.renritix.ability.skill.unique.AlchemyProdigySkill.isPlayerHasAlchemyProdigy(player);
            boolean hasFireRoot = com.renritix.spiritroot.SpiritRootData.hasPrimaryRoot(player, com.renritix.spiritroot.SpiritRootType.FIRE);

            if (!hasAlchemyProdigy && !hasFireRoot) continue;

            boolean isMastered = false;
            if (hasAlchemyProdigy) {
                // Any exception while reading mastery counts as not mastered, so range and factor
                // fall back to the unmastered values.
                try {
                    if (com.github.jalrovia.tensura.ability.SkillUtils.hasSkill(player, com.renritix.registry.skill.CultivationSkills.ALCHEMY_PRODIGY.get())) {
                        com.github.jalrovia.manascore.api.skills.ManasSkillInstance skillInstance =
                                com.github.jalrovia.tensura.ability.SkillUtils.getSkillOrNull(player, com.renritix.registry.skill.CultivationSkills.ALCHEMY_PRODIGY.get());
                        if (skillInstance != null) isMastered = skillInstance.isMastered(player);
                    }
                } catch (Exception e) {
                    isMastered = false;
                }
            }

            double maxRange = hasAlchemyProdigy ? (isMastered ? 100.0 : 25.0) : 25.0;
            double distanceSq = player.distanceToSqr(furnacePos.getX(), furnacePos.getY(), furnacePos.getZ());
            if (distanceSq > maxRange) continue;

            double cookTimeFactor = hasAlchemyProdigy ? (isMastered ? 0.1 : 0.5) : 1.0;
            if (hasFireRoot) cookTimeFactor *= 0.8;

            if (cookTimeFactor < 1.0) {
                // The strict comparison means a tie keeps the player found first in
                // level.players() order.
                if (bestInfo == null || cookTimeFactor < bestInfo.cookTimeFactor) {
                    bestInfo = new AlchemyAccelerationInfo(player, cookTimeFactor);
                }
            }
        }
        return bestInfo;
    }

    /**
     * Pairs the chosen player with the cook-time factor they give.
     */
    private static class AlchemyAccelerationInfo {
        public final net.minecraft.world.entity.player.Player player;
        public final double cookTimeFactor;

        public AlchemyAccelerationInfo(net.minecraft.world.entity.player.Player player, double cookTimeFactor) {
            this.player = player;
            this.cookTimeFactor = cookTimeFactor;
        }
    }

    /**
     * Result i is copied into slot 4 + i or added to the existing stack. grow does not check stack
     * limits, so canOutputItems must have passed first. Material slots 0, 2 and 3 are checked in
     * order. The first ingredient matching a slot empties that whole slot and is removed from the
     * remaining map, so each ingredient consumes at most one slot.
     */
    private static void craftItem(AlchemyFurnaceBlockEntity blockEntity) {
        AlchemyFurnaceRecipe recipe = blockEntity.currentRecipe;
        if (recipe == null) return;

        java.util.List<Integer> materialSlots = java.util.List.of(0, 2, 3);
        Map<Ingredient, Integer> remainingIngredients = new HashMap<>(recipe.getIngredientCounts());

        for (int i = 0; i < recipe.getResults().size(); i++) {
            ItemStack resultStack = recipe.getResults().get(i).copy();
            int displayIndex = 4 + i;
            if (displayIndex >= 7) break;

            ItemStack outputStack = blockEntity.itemHandler.getStackInSlot(displayIndex);
            if (outputStack.isEmpty()) {
                blockEntity.itemHandler.setStackInSlot(displayIndex, resultStack);
            } else {
                outputStack.grow(resultStack.getCount());
            }
        }

        for (int slotIndex : materialSlots) {
            ItemStack slotStack = blockEntity.itemHandler.getStackInSlot(slotIndex);
            if (slotStack.isEmpty()) continue;

            // Iterates over a copy because the loop body removes entries from
            // remainingIngredients.
            for (Map.Entry<Ingredient, Integer> entry : new HashMap<>(remainingIngredients).entrySet()) {
                Ingredient ingredient = entry.getKey();
                int requiredCount = entry.getValue();

                // Entries whose count is zero or below never consume a slot.
                if (requiredCount <= 0) continue;

                if (ingredient.test(slotStack)) {
                    blockEntity.itemHandler.setStackInSlot(slotIndex, ItemStack.EMPTY);
                    remainingIngredients.remove(ingredient);
                    break;
                }
            }
        }
    }

    /**
     * An empty stack gives 0. Otherwise the stack's burn time is asked for with no recipe type,
     * and tick treats a result of 0 as no fuel.
     */
    private static int getBurnDuration(ItemStack stack) {
        if (stack.isEmpty()) return 0;
        return stack.getBurnTime(null);
    }
}
