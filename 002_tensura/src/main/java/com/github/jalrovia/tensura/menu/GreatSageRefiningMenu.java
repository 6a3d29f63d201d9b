package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.ISpatialStorage;
import com.github.jalrovia.tensura.data.recipe.GreatSageRefiningRecipe;
import com.github.jalrovia.tensura.registry.recipe.TensuraRecipeTypes;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Great Sage's second tab: refining from its spatial storage. The crafting tab holds storage slots
 * 0-10, so refining takes the rest: 11-18 fill the refining grid (0-2 the inputs, 3-7 the
 * ingredients, as the refining recipe reads them) and 19 holds the output. Refining itself runs on
 * the skill's tick while the "Brewing" tag is set; button 0 sets it for one attempt and button 1
 * switches "RepeatBrewing", which keeps it set.
 */
public class GreatSageRefiningMenu extends AbstractContainerMenu {
    /**
     * Storage slots 11-18 are the grid; FIRST_STORAGE_SLOT + i maps grid index i to storage, e.g.
     * grid 3 (the first ingredient) is storage slot 14.
     */
    private static final int FIRST_STORAGE_SLOT = 11;
    private static final int RESULT_STORAGE_SLOT = 19;
    private final ManasSkill skill;
    /**
     * Holds copies of the storage stacks while the menu is open; storage sees the edits only when
     * the menu closes.
     */
    public final SimpleContainer brewingContainer = new SimpleContainer(8);
    public final ResultContainer resultContainer = new ResultContainer();

    /**
     * Slot order, which quick-move depends on: inventory 0-26, hotbar 27-35, refining grid 36-43,
     * output 44. Refining needs no block, so the level access is not kept.
     */
    public GreatSageRefiningMenu(int id, Inventory inv, Player player, SimpleContainer container, ManasSkill skill, ContainerLevelAccess access) {
        super(null, id);
        this.skill = skill;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.m_38897_(new Slot(inv, column + row * 9 + 9, 45 + column * 18, 110 + row * 18));
            }
        }
        for (int i = 0; i < 9; i++) {
            this.m_38897_(new Slot(inv, i, 45 + i * 18, 168));
        }
        // The grid is filled from storage before its slots are added, so they start with the
        // stored stacks.
        for (int i = 0; i < 8; i++) {
            this.brewingContainer.m_6836_(i, container.m_8020_(FIRST_STORAGE_SLOT + i));
        }
        // The three inputs sit in a row under the five ingredients.
        for (int i = 0; i < 3; i++) {
            this.m_38897_(new Slot(this.brewingContainer, i, 97 + i * 18, 71));
        }
        for (int i = 0; i < 5; i++) {
            this.m_38897_(new Slot(this.brewingContainer, 3 + i, 79 + i * 18, 35));
        }
        this.resultContainer.m_6836_(0, container.m_8020_(RESULT_STORAGE_SLOT));
        // The output slot accepts no stacks from the player; it can only be taken from.
        this.m_38897_(new Slot(this.resultContainer, 0, 173, 53) {
            @Override
            public boolean m_5857_(ItemStack pStack) {
                return false;
            }
        });
    }

    @Override
    public boolean m_6875_(Player player) {
        return player.m_6084_();
    }

    /**
     * Always true; nothing else in this class reads it.
     */
    public boolean check() {
        return true;
    }

    @Nullable
    public ManasSkillInstance getSkillInstance(Player player) {
        // Null when the player no longer holds the skill.
        Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(player).getSkill(this.skill);
        return optional.orElse(null);
    }

    /**
     * Grid and output are written back to storage on close. If the skill is gone, or is not a
     * spatial storage, nothing is written back.
     */
    @Override
    public void m_6877_(Player pPlayer) {
        ManasSkillInstance instance = this.getSkillInstance(pPlayer);
        if (instance != null && instance.getSkill() instanceof ISpatialStorage storage) {
            for (int i = 0; i < 8; i++) {
                storage.setItemInSpatialStorage(instance, pPlayer, this.brewingContainer.m_8020_(i), FIRST_STORAGE_SLOT + i);
            }
            storage.setItemInSpatialStorage(instance, pPlayer, this.resultContainer.m_8020_(0), RESULT_STORAGE_SLOT);
        }
        super.m_6877_(pPlayer);
    }

    @Override
    public boolean m_6366_(Player pPlayer, int pId) {
        // Only ids 0 and 1 are handled here; any other id goes to the parent.
        if (pId != 0 && pId != 1) return super.m_6366_(pPlayer, pId);
        ManasSkillInstance instance = this.getSkillInstance(pPlayer);
        // Without the skill instance there is no tag to change, so the click is refused.
        if (instance == null) return false;
        CompoundTag tag = instance.getOrCreateTag();
        if (pId == 0) {
            tag.m_128379_("Brewing", true);
        } else {
            // Each press flips the repeat flag. Turning it off also clears "Brewing", which
            // cancels a single attempt still pending.
            boolean repeat = !tag.m_128471_("RepeatBrewing");
            tag.m_128379_("RepeatBrewing", repeat);
            tag.m_128379_("Brewing", repeat);
        }
        // The tag change is marked dirty and synced so the client sees the new flags.
        instance.markDirty();
        SkillAPI.getSkillsFrom(pPlayer).syncChanges();
        return true;
    }

    @Nullable
    public static GreatSageRefiningRecipe getRefiningRecipe(Level pLevel, Container container) {
        // The first matching recipe in the recipe manager's order wins.
        for (GreatSageRefiningRecipe recipe : pLevel.m_7465_().m_44013_(TensuraRecipeTypes.REFINING.get())) {
            if (recipe.m_5818_(container, pLevel)) return recipe;
        }
        return null;
    }

    /**
     * Refines once into the output, or returns false with nothing used when no recipe matches,
     * when the held output is a different item, or when the merged count would pass the cap (the
     * larger of twice the max stack size and 16, as for crafting).
     */
    @Nullable
    private static ItemStack refine(Level pLevel, Container brewing, ItemStack held) {
        GreatSageRefiningRecipe recipe = getRefiningRecipe(pLevel, brewing);
        if (recipe == null) return null;
        ItemStack output = recipe.m_5874_(brewing);
        if (output.m_41619_()) return null;
        if (!held.m_41619_()) {
            if (!ItemStack.m_150942_(held, output)) return null;
            // The output grows by the held count, e.g. 3 made onto 60 held gives 63. The cap for a
            // max stack size of 64 is 128; for a max stack size of 1 it is 16.
            output.m_41769_(held.m_41613_());
            if (output.m_41613_() > Math.max(output.m_41741_() * 2, 16)) return null;
        }
        // Ingredients are taken only after every check has passed, so a failed attempt leaves the
        // grid untouched.
        recipe.takeItemsFrom(brewing);
        brewing.m_6596_();
        return output;
    }

    /**
     * Refines once with the menu open, through its grid and output slot.
     */
    public static boolean autoRefining(GreatSageRefiningMenu pMenu, Level pLevel, Player pPlayer, SimpleContainer pBrewing, ResultContainer pResult) {
        if (pLevel.m_5776_()) return false;
        ItemStack output = refine(pLevel, pBrewing, pResult.m_8020_(0));
        if (output == null) return false;
        // The output already includes the held count, so it replaces the slot's stack instead of
        // adding to it.
        pResult.m_6836_(0, output);
        pMenu.m_38946_();
        return true;
    }

    /**
     * Refines once straight from storage without an open menu: slots 11-18 are the grid and slot
     * 19 the output, and the used grid is written back.
     */
    public static boolean autoRefining(Level pLevel, Player pPlayer, ManasSkillInstance instance, SimpleContainer container) {
        if (pLevel.m_5776_()) return false;
        if (!(instance.getSkill() instanceof ISpatialStorage storage)) return false;
        // Works on a copy so that storage changes only when refining succeeds.
        SimpleContainer brewing = new SimpleContainer(8);
        for (int i = 0; i < 8; i++) {
            brewing.m_6836_(i, container.m_8020_(FIRST_STORAGE_SLOT + i));
        }
        ItemStack output = refine(pLevel, brewing, container.m_8020_(RESULT_STORAGE_SLOT));
        if (output == null) return false;
        // The output already includes the held count, so it overwrites storage slot 19.
        storage.setItemInSpatialStorage(instance, pPlayer, output, RESULT_STORAGE_SLOT);
        for (int i = 0; i < 8; i++) {
            storage.setItemInSpatialStorage(instance, pPlayer, brewing.m_8020_(i), FIRST_STORAGE_SLOT + i);
        }
        return true;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        Slot sourceSlot = this.f_38839_.get(pIndex);
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyStack = sourceStack.m_41777_();
        // Indexes below 36 are the player's inventory and hotbar; 36-43 are the grid and 44 is the
        // output.
        if (pIndex < 36) {
            // Inventory into the refining grid, else between the main rows and the hotbar.
            if (!this.m_38903_(sourceStack, 36, 44, false)) {
                if (pIndex < 27) {
                    if (!this.m_38903_(sourceStack, 27, 36, false)) return ItemStack.f_41583_;
                } else if (!this.m_38903_(sourceStack, 0, 27, false)) return ItemStack.f_41583_;
            }
        } else if (!this.m_38903_(sourceStack, 0, 36, false)) {
            return ItemStack.f_41583_;
        }
        return TensuraMenuHelper.quickMoveStack(pPlayer, sourceStack, sourceSlot, copyStack);
    }
}
