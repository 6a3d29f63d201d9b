package com.github.jalrovia.tensura.block.entity;

import com.github.jalrovia.tensura.data.recipe.KilnMeltingRecipe;
import com.github.jalrovia.tensura.data.recipe.KilnMixingRecipe;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;
import com.github.jalrovia.tensura.registry.recipe.TensuraRecipeTypes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

/**
 * The kiln's items, its molten materials and its mixing choice. Slot 0 is fuel, slot 1 the input,
 * slot 2 the mixing output. While fuel burns, the input melts by its melting recipe into an amount
 * of molten material, one item every MELTING_TIME ticks. The mixing recipes are stepped through
 * one at a time; the output slot shows the chosen recipe's result while the molten materials
 * cover it, and taking that result mixes, using up the amounts the recipe takes. As a container
 * the kiln is what both recipe kinds match on.
 */
public class KilnBlockEntity extends BlockEntity implements Container {
    public static final int FUEL_SLOT = 0;
    public static final int INPUT_SLOT = 1;
    public static final int MIXING_SLOT = 2;
    public static final int MELTING_TIME = 100;
    /**
     * Three slots, indexed by the constants above.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(3);
    /**
     * Mixing removes an entry it would bring to 0 or below, so held amounts stay above zero.
     */
    private final Map<ResourceLocation, Integer> molten = new LinkedHashMap<>();
    /**
     * An index at or past the end of the recipe list means no recipe is chosen.
     */
    private int mixingIndex = 0;
    /**
     * Ticks of fuel left; 0 or less means unlit.
     */
    private int burnTime;
    /**
     * Ticks toward the next melted item, 0 to MELTING_TIME - 1 between ticks.
     */
    private int meltingProgress;

    public KilnBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(TensuraBlockEntities.KILN.get(), pPos, pBlockState);
    }

    public IItemHandler getInventory() {
        return this.inventory;
    }

    public int getMoltenAmount(ResourceLocation material) {
        // A material never melted reads as 0.
        return this.molten.getOrDefault(material, 0);
    }

    public Map<ResourceLocation, Integer> getMoltenMaterials() {
        // The live map, not a copy; changes to it change the kiln.
        return this.molten;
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
        // A recipe list shorter than the saved index gives no recipe instead of failing.
        return this.mixingIndex < recipes.size() ? recipes.get(this.mixingIndex) : null;
    }

    public boolean hasPrevMixingRecipe() {
        return this.mixingIndex > 0;
    }

    public boolean hasNextMixingRecipe() {
        // For example index 1 of 3 recipes has one more.
        return this.mixingIndex + 1 < this.getMixingRecipes().size();
    }

    public void mixingPrevRecipe() {
        // No bound is applied here; hasPrevMixingRecipe and hasNextMixingRecipe tell whether a
        // step stays in range.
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
        // Checked again, so amounts are taken only while the molten materials still cover the
        // recipe.
        if (recipe != null && this.f_58857_ != null && recipe.m_5818_(this, this.f_58857_)) {
            // For example 300 held minus 100 leaves 200, while 100 held minus 100 drops the entry.
            recipe.getInputs().forEach((material, amount) -> this.molten.computeIfPresent(material, (key, held) -> held > amount ? held - amount : null));
        }
        // Runs even when nothing was mixed, so the slot shows the next result or empties.
        this.updateMixingOutput();
    }

    private void updateMixingOutput() {
        KilnMixingRecipe recipe = this.getMixingRecipe();
        ItemStack output = ItemStack.f_41583_;
        // Otherwise the slot is empty, so a result can only be taken while it can be made.
        if (recipe != null && recipe.m_5818_(this, this.f_58857_)) output = recipe.m_8043_();
        this.inventory.setStackInSlot(MIXING_SLOT, output);
        this.m_6596_();
        // The clients' copies of the kiln get its update tag.
        if (this.f_58857_ != null) this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
    }

    /**
     * Lights the next fuel item when there is something to melt and the last one burnt out; a
     * fuel that leaves something behind (a lava bucket) leaves it in the fuel slot.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, KilnBlockEntity kiln) {
        // Fuel and melting run on the server only; clients follow through the update tag.
        if (level.m_5776_()) return;
        // Looked up every tick against the kiln itself, so a changed input counts on the next
        // tick.
        KilnMeltingRecipe recipe = level.m_7465_().m_44015_(TensuraRecipeTypes.KILN_MELTING.get(), kiln, level).orElse(null);
        // New fuel is taken only once the last burnt out and something can melt, so an idle kiln
        // keeps its fuel.
        if (kiln.burnTime <= 0 && recipe != null) {
            ItemStack fuel = kiln.inventory.getStackInSlot(FUEL_SLOT);
            // A negative burn time counts as 0, so such an item is not used up.
            kiln.burnTime = fuel.m_41619_() ? 0 : Math.max(fuel.getBurnTime(null), 0);
            if (kiln.burnTime > 0) {
                // With one item left it is swapped for its remainder, as a lava bucket for an
                // empty bucket.
                if (fuel.hasCraftingRemainingItem() && fuel.m_41613_() == 1) kiln.inventory.setStackInSlot(FUEL_SLOT, fuel.getCraftingRemainingItem());
                else fuel.m_41774_(1);
            }
        }
        // Unlit: progress stays as it was.
        if (kiln.burnTime <= 0) return;
        kiln.burnTime--;
        if (recipe == null) {
            // Fuel burns on with nothing to melt, and partial progress is lost.
            kiln.meltingProgress = 0;
        } else if (++kiln.meltingProgress >= MELTING_TIME) {
            kiln.meltingProgress = 0;
            kiln.inventory.getStackInSlot(INPUT_SLOT).m_41774_(1);
            // Amounts of one material add up: 200 held plus 144 melted gives 344.
            kiln.molten.merge(recipe.getMoltenType(), recipe.getMoltenAmount(), Integer::sum);
            // The new amount may cover the chosen mixing recipe, so the slot is refreshed and sent
            // to clients.
            kiln.updateMixingOutput();
        }
        // Marked changed on every burning tick, since burn time and progress are saved.
        kiln.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", this.inventory.serializeNBT());
        CompoundTag moltenTag = new CompoundTag();
        // Material ids become tag keys and are turned back into ResourceLocations on load.
        this.molten.forEach((material, amount) -> moltenTag.m_128405_(material.toString(), amount));
        tag.m_128365_("Molten", moltenTag);
        tag.m_128405_("MixingIndex", this.mixingIndex);
        tag.m_128405_("BurnTime", this.burnTime);
        tag.m_128405_("MeltingProgress", this.meltingProgress);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.inventory.deserializeNBT(tag.m_128469_("Inventory"));
        // Cleared first, so materials absent from the tag do not survive a reload.
        this.molten.clear();
        CompoundTag moltenTag = tag.m_128469_("Molten");
        for (String material : moltenTag.m_128431_()) this.molten.put(new ResourceLocation(material), moltenTag.m_128451_(material));
        // Missing keys read as 0: unlit, no progress, first recipe.
        this.mixingIndex = tag.m_128451_("MixingIndex");
        this.burnTime = tag.m_128451_("BurnTime");
        this.meltingProgress = tag.m_128451_("MeltingProgress");
    }

    /**
     * What a client's copy of the kiln is sent: everything it saves, the molten amounts with it.
     */
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        this.m_183515_(tag);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet carries the tag from m_5995_.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    // The kiln's items as a container, so recipes can match on the kiln itself.
    @Override
    public int m_6643_() {
        return this.inventory.getSlots();
    }

    @Override
    public boolean m_7983_() {
        for (int i = 0; i < this.inventory.getSlots(); i++) {
            if (!this.inventory.getStackInSlot(i).m_41619_()) return false;
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return this.inventory.getStackInSlot(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // Really removes the items; false means not simulated.
        return this.inventory.extractItem(slot, amount, false);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        // Hands out the stack itself and leaves the slot empty.
        ItemStack stack = this.inventory.getStackInSlot(slot);
        this.inventory.setStackInSlot(slot, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        this.inventory.setStackInSlot(slot, stack);
    }

    @Override
    public boolean m_6542_(Player player) {
        // Usable while the block entity is not removed; distance is not checked here.
        return !this.m_58901_();
    }

    @Override
    public void m_6211_() {
        // Empties all three slots; molten materials stay.
        for (int i = 0; i < this.inventory.getSlots(); i++) this.inventory.setStackInSlot(i, ItemStack.f_41583_);
    }
}
