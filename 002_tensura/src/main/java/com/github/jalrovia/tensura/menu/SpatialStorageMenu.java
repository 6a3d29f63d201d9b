package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.ISpatialStorage;
import com.github.jalrovia.tensura.menu.slot.spatial.SpatialSlot;

import java.util.Optional;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * A skill's spatial storage, shown one page at a time. Slot order: the page's storage slots
 * first (at most 54), then the main inventory and the hotbar. The storage slots read and write
 * through the page's start index, which buttons 0 (back) and 1 (forward) move. The container is a
 * copy of the skill's storage and is written back when the menu closes.
 */
public class SpatialStorageMenu extends AbstractContainerMenu {
    /**
     * Six rows of nine, matching a large chest.
     */
    public static final int PAGE_SIZE = 54;
    protected final ManasSkill skill;
    protected final SimpleContainer container;
    private final int storageSlots;
    private int startIndex = 0;

    /**
     * Opened by a packet on both sides rather than through a menu type, like the Great Sage menus.
     */
    public SpatialStorageMenu(int pContainerId, Inventory inventory, Player player, SimpleContainer container, ManasSkill skill) {
        // A null menu type means it cannot be opened through the registered types, only by the
        // packet.
        super(null, pContainerId);
        this.skill = skill;
        this.container = container;
        // With fewer than 54 container slots, only that many storage slots are made, and the
        // single page never moves.
        this.storageSlots = Math.min(container.m_6643_(), PAGE_SIZE);
        for (int i = 0; i < this.storageSlots; i++) {
            // Nine to a row, like a chest of six rows.
            this.m_38897_(new SpatialSlot(this, container, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18));
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Inventory index column + row * 9 + 9 skips the hotbar's 0-8; rows start at y
                // 139, below the six storage rows.
                this.m_38897_(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 139 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            this.m_38897_(new Slot(inventory, column, 8 + column * 18, 197));
        }
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // Closes when the player dies, so the close handler writes the storage back at that point.
        return pPlayer.m_6084_();
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    /**
     * A page turn moves by a whole page, but never past the last full page, so every storage slot
     * on screen names a slot of the container.
     */
    @Override
    public boolean m_6366_(Player pPlayer, int pId) {
        // Zero when the container holds 54 slots or fewer, so neither button moves the page.
        int lastStart = this.container.m_6643_() - this.storageSlots;
        if (pId == 0) {
            // Back from 46 with 100 slots gives max(0, -8) = 0.
            this.startIndex = Math.max(0, this.startIndex - PAGE_SIZE);
            return true;
        } else if (pId == 1) {
            // With 100 slots, lastStart is 46, so forward from 0 stops at 46 and slots 46-53 show
            // on both pages.
            this.startIndex = Math.min(lastStart, this.startIndex + PAGE_SIZE);
            return true;
        }
        // Any other id goes to the parent and does not turn the page.
        return super.m_6366_(pPlayer, pId);
    }

    @Nullable
    public ManasSkillInstance getSkillInstance(Player player) {
        Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(player).getSkill(this.skill);
        return optional.orElse(null);
    }

    /**
     * Every slot of the container goes back into the skill's storage.
     */
    @Override
    public void m_6877_(Player pPlayer) {
        ManasSkillInstance instance = this.getSkillInstance(pPlayer);
        // If the skill is gone or keeps no spatial storage, nothing is written back and changes in
        // the copy are dropped.
        if (instance != null && instance.getSkill() instanceof ISpatialStorage storage) {
            for (int i = 0; i < this.container.m_6643_(); i++) {
                // Writes back every slot, including pages not on screen, before the parent's close
                // logic runs.
                storage.setItemInSpatialStorage(instance, pPlayer, this.container.m_8020_(i), i);
            }
        }
        super.m_6877_(pPlayer);
    }

    /**
     * Storage slots move into the inventory, and inventory slots into the page shown.
     */
    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        Slot sourceSlot = this.f_38839_.get(pIndex);
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyStack = sourceStack.m_41777_();
        if (pIndex < this.storageSlots) {
            // Storage stacks fill the inventory from the hotbar end first.
            if (!this.m_38903_(sourceStack, this.storageSlots, this.f_38839_.size(), true)) return ItemStack.f_41583_;
        } else if (!this.m_38903_(sourceStack, 0, this.storageSlots, false)) {
            return ItemStack.f_41583_;
        }
        return TensuraMenuHelper.quickMoveStack(pPlayer, sourceStack, sourceSlot, copyStack);
    }
}
