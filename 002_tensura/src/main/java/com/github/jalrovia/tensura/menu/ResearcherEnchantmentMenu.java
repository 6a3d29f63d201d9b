package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * Researcher's second tab: enchants the item in its slot. The screen picks enchantments by their
 * index among those offered for the item and a level for each; finalizing puts the picks on the
 * item. Enchantments on the config's researcher blacklist are never offered, and levels may go
 * past an enchantment's maximum by the config's bonus unless it is on the exceeding blacklist.
 * Slot order, which quick-move depends on: inventory 0-26, hotbar 27-35, the item 36.
 */
public class ResearcherEnchantmentMenu extends AbstractContainerMenu {
    private static final int VANILLA_SLOT_COUNT = 36;
    private final ManasSkill skill;
    private final ContainerLevelAccess access;
    public final SimpleContainer itemContainer = new SimpleContainer(1);
    /**
     * Keyed by enchantment, so picking one again replaces its level; insertion order is kept.
     */
    private final Map<Enchantment, Integer> selection = new LinkedHashMap<>();

    public ResearcherEnchantmentMenu(int pContainerId, Inventory inventory, FriendlyByteBuf buf) {
        // Reads the skill id the storage tab writes when it switches here.
        this(pContainerId, inventory, ContainerLevelAccess.f_39287_, SkillAPI.getSkillRegistry().getValue(buf.m_130281_()));
    }

    public ResearcherEnchantmentMenu(int pContainerId, Inventory inventory, ContainerLevelAccess access, ManasSkill skill) {
        super(TensuraMenuTypes.RESEARCHER_ENCHANTMENT_MENU.get(), pContainerId);
        this.skill = skill;
        this.access = access;
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.m_38897_(new Slot(inventory, l + i * 9 + 9, 25 + l * 18, 117 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(inventory, i, 25 + i * 18, 175));
        }
        // Only this slot feeds the offered list, so its contents decide what every pick index
        // means.
        this.m_38897_(new Slot(this.itemContainer, 0, 38, 65) {
            @Override
            public void m_6654_() {
                super.m_6654_();
                // Picks made for another item do not carry over.
                ResearcherEnchantmentMenu.this.selection.clear();
            }
        });
    }

    /**
     * The enchantments offered for the item in the slot, in registry order.
     */
    public List<Enchantment> getEnchantments() {
        List<Enchantment> list = new ArrayList<>();
        ItemStack stack = this.itemContainer.m_8020_(0);
        if (stack.m_41619_()) return list;
        // Registry ids are compared as strings, so blacklist entries must match the id's string
        // form exactly.
        List<? extends String> blacklist = TensuraConfig.INSTANCE.enchantmentsConfig.researcherBlacklist.get();
        for (Enchantment enchantment : Registry.f_122825_) {
            if (blacklist.contains(String.valueOf(Registry.f_122825_.m_7981_(enchantment)))) continue;
            if (enchantment.m_6081_(stack)) list.add(enchantment);
        }
        return list;
    }

    /**
     * For example, an enchantment with maximum 5 and a bonus of 2 allows 7, or only 5 if it is on
     * the exceeding blacklist.
     */
    private int getMaxLevel(Enchantment enchantment) {
        List<? extends String> exceeding = TensuraConfig.INSTANCE.enchantmentsConfig.researcherExceedingMaxBlacklist.get();
        if (exceeding.contains(String.valueOf(Registry.f_122825_.m_7981_(enchantment)))) return enchantment.m_6586_();
        return enchantment.m_6586_() + TensuraConfig.INSTANCE.enchantmentsConfig.maxResearcherBonus.get();
    }

    /**
     * Picks the offered enchantment at that index at the level, capped at its maximum; a level of
     * 0 or less drops the pick. Indexes not offered are ignored.
     */
    public void editSelection(int id, int level) {
        // The index is resolved against the list offered right now, so it has to come from the
        // same item the screen listed.
        List<Enchantment> enchantments = this.getEnchantments();
        if (id < 0 || id >= enchantments.size()) return;
        Enchantment enchantment = enchantments.get(id);
        if (level <= 0) this.selection.remove(enchantment);
        else this.selection.put(enchantment, Math.min(level, this.getMaxLevel(enchantment)));
    }

    /**
     * Puts every pick on the item, over any level it already has, and clears the picks.
     */
    public void handleFinalizeEnchantment() {
        ItemStack stack = this.itemContainer.m_8020_(0);
        if (stack.m_41619_() || this.selection.isEmpty()) return;
        // Existing enchantments are kept, but a pick replaces the level already present, even with
        // a lower one.
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(stack);
        enchantments.putAll(this.selection);
        EnchantmentHelper.m_44865_(enchantments, stack);
        this.selection.clear();
        // Changes are broadcast so the client sees the enchanted item.
        this.m_38946_();
    }

    @Override
    public void m_6877_(Player pPlayer) {
        // The parent runs first; then the item is returned to the player, but only where the level
        // access runs the callback.
        super.m_6877_(pPlayer);
        this.access.m_39292_((level, pos) -> this.m_150411_(pPlayer, this.itemContainer));
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int index) {
        Slot sourceSlot = this.f_38839_.get(index);
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyStack = sourceStack.m_41777_();
        // Indexes 0-35 are the inventory and hotbar; they move only into the item slot, 36.
        if (index < VANILLA_SLOT_COUNT) {
            if (!this.m_38903_(sourceStack, VANILLA_SLOT_COUNT, VANILLA_SLOT_COUNT + 1, false)) return ItemStack.f_41583_;
        } else if (!this.m_38903_(sourceStack, 0, VANILLA_SLOT_COUNT, false)) {
            return ItemStack.f_41583_;
        }
        return TensuraMenuHelper.quickMoveStack(pPlayer, sourceStack, sourceSlot, copyStack);
    }

    /**
     * This is the live map, not a copy; changes made through it change the picks.
     */
    public Map<Enchantment, Integer> getSelection() {
        return this.selection;
    }

    public ManasSkill getSkill() {
        return this.skill;
    }
}
