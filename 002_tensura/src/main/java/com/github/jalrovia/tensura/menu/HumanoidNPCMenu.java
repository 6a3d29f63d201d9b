/*
 * Builds the server-side container menu that lets a player move items between a humanoid NPC's
 * inventory and their own. The NPC's equipment slots (only the ones the entity says it can equip)
 * and its twelve storage slots are added first, then the player's main inventory and hotbar, so
 * the menu slot indices depend on how many equipment slots were added. Equipment slots write every
 * change both to the container and to the entity's worn equipment. Shift-clicks move stacks
 * between the two groups, and static helpers map equipment slots to container indices 0 to 5 and
 * check what may go into them.
 */
package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.AbstractSkullBlock;
import net.minecraftforge.common.ToolActions;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HumanoidNPCMenu extends AbstractContainerMenu {
    private static final Logger log = LogManager.getLogger(HumanoidNPCMenu.class);
    // Slots are added in this order:
    //  0 - 17: NPC inventory (equipment slots the NPC can use, then 12 storage slots)
    //  then the player's main inventory, then the player's hotbar
    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    /**
     * Three rows of nine give 27 main-inventory slots, plus the 9 hotbar slots for 36 player slots
     * in the menu.
     */
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;

    public final HumanoidNPCEntity entity;
    public final double EP;
    /**
     * Taken from the entity's own inventory, and used only by the validity check.
     */
    private final Container container;

    public HumanoidNPCMenu(int windowID, Inventory invPlayer, Container container, HumanoidNPCEntity entity, double EP) {
        super(null,windowID);
        this.entity = entity;
        this.container = entity.inventory;
        this.EP = EP;

        // Throws unless the container has at least 18 slots, which covers the six equipment
        // indices 0 to 5 and the storage indices 6 to 17 used below.
        m_38869_(container,18);
        // Tells the container that this player has opened it, before any slots are built on it.
        container.m_5856_(invPlayer.f_35978_);

        // Slot order fixes the menu indices: NPC slots come first, so m_7648_ treats every index
        // before the player's inventory and hotbar slots as an NPC slot.
        addSubordinateInventory(container);

        addPlayerInventory(invPlayer);
        addPlayerHotbar(invPlayer);
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            itemstack = slotStack.m_41777_();
            // Stacks from NPC slots go into the player slots (after the NPC slots to the end); stacks
            // from player slots go into the NPC slots.
            int npcSlotCount = this.f_38839_.size() - VANILLA_SLOT_COUNT;
            if (index < npcSlotCount) {
                // The reverse flag fills player slots from the end of the menu, so the hotbar is
                // tried before the main inventory. A false result means nothing moved, and
                // returning EMPTY ends the repeated shift-click transfer.
                if (!this.m_38903_(slotStack, npcSlotCount, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            }
            else if(!this.m_38903_(slotStack,0,npcSlotCount,false)) {
                return ItemStack.f_41583_;
            }

            if (slotStack.m_41619_()) {
                // Setting an empty stack runs the overridden setter on equipment slots, so the
                // entity's worn item is cleared as well.
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        // Returns the copy made before the move, not the emptied or reduced slot stack.
        return itemstack;
    }

    // Valid while the container allows the player, the entity is alive and the player is within 8 blocks
    @Override
    public boolean m_6875_(Player player) {
        if(!(container.m_6542_(player) && entity.m_6084_())) return false;
        // The distance is measured from the entity to the player.
        return entity.m_20270_(player) < 8.0f;
    }

    // Adds the NPC's equipment slots (only those it can equip) and its 4x3 storage slots
    private void addSubordinateInventory(Container container) {
        // Each equipment slot uses the container index that getEquipmentSlotId gives for its
        // EquipmentSlot (HEAD 0, CHEST 1, LEGS 2, FEET 3, MAINHAND 4, OFFHAND 5).
        if (entity.canEquipSlots(EquipmentSlot.HEAD)) this.m_38897_(new Slot(container, 0, 8 /*x: right + or left -*/, 8 /*y: down + or up -*/) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // The entity's own check on this stack comes first, so it can reject any item the
                // checks below would otherwise accept.
                if(!entity.canEquipSlots(EquipmentSlot.HEAD, stack)) return false;
                if (stack.getEquipmentSlot() == EquipmentSlot.HEAD) return true;
                if (stack.m_150930_(Items.f_42047_)) return true;
                if (stack.m_41720_() instanceof BlockItem block) {
                    if (block.m_40614_() instanceof AbstractSkullBlock) return true;
                }
                return stack.m_41720_() instanceof ArmorItem armorItem && armorItem.m_40402_().equals(EquipmentSlot.HEAD);
            }

            @Override
            public void m_5852_(ItemStack pStack) {
                // Storing in the container alone would not change what the entity wears, so the
                // same stack is also set on the entity's HEAD slot.
                super.m_5852_(pStack);
                entity.m_8061_(EquipmentSlot.HEAD, pStack);
            }
        });
        if (entity.canEquipSlots(EquipmentSlot.CHEST)) this.m_38897_(new Slot(container, 1, 8, 26) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                if(!entity.canEquipSlots(EquipmentSlot.CHEST, stack)) return false;
                if (stack.getEquipmentSlot() == EquipmentSlot.CHEST) return true;
                return stack.m_41720_() instanceof ArmorItem armorItem && armorItem.m_40402_().equals(EquipmentSlot.CHEST);
            }

            @Override
            public void m_5852_(ItemStack pStack) {
                super.m_5852_(pStack);
                entity.m_8061_(EquipmentSlot.CHEST, pStack);
            }
        });
        if (entity.canEquipSlots(EquipmentSlot.LEGS)) this.m_38897_(new Slot(container, 2, 8, 44) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                if(!entity.canEquipSlots(EquipmentSlot.LEGS, stack)) return false;
                if (stack.getEquipmentSlot() == EquipmentSlot.LEGS) return true;
                return stack.m_41720_() instanceof ArmorItem armorItem && armorItem.m_40402_().equals(EquipmentSlot.LEGS);
            }

            @Override
            public void m_5852_(ItemStack pStack) {
                super.m_5852_(pStack);
                entity.m_8061_(EquipmentSlot.LEGS, pStack);
            }


        });
        if (entity.canEquipSlots(EquipmentSlot.FEET)) this.m_38897_(new Slot(container, 3, 8, 62) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                if(!entity.canEquipSlots(EquipmentSlot.FEET, stack)) return false;
                if (stack.getEquipmentSlot() == EquipmentSlot.FEET) return true;
                return stack.m_41720_() instanceof ArmorItem armorItem && armorItem.m_40402_().equals(EquipmentSlot.FEET);
            }

            @Override
            public void m_5852_(ItemStack pStack) {
                super.m_5852_(pStack);
                entity.m_8061_(EquipmentSlot.FEET, pStack);
            }
        });
        if (entity.canEquipSlots(EquipmentSlot.MAINHAND)) this.m_38897_(new Slot(container, 4, 87, 62) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Hand slots accept whatever the entity allows, with no slot-type check on the
                // item.
                return entity.canEquipSlots(EquipmentSlot.MAINHAND, stack);
            }

            @Override
            public void m_5852_(ItemStack pStack) {
                super.m_5852_(pStack);
                entity.m_8061_(EquipmentSlot.MAINHAND, pStack);
            }
        });
        if (entity.canEquipSlots(EquipmentSlot.OFFHAND)) this.m_38897_(new Slot(container, 5, 105, 62) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return entity.canEquipSlots(EquipmentSlot.OFFHAND, stack);
            }

            @Override
            public void m_5852_(ItemStack pStack) {
                super.m_5852_(pStack);
                entity.m_8061_(EquipmentSlot.OFFHAND, pStack);
            }
        });
        for (int i = 0; i < 4; i++) {
            for (int l = 0; l < 3; l++) {
                // Row i and column l give container index l + i*3 + 6. For example, i=1 and l=2
                // give index 11, drawn at x 168 and y 26.
                m_38897_(new Slot(container, l + i * 3 + 6, 132 + l * 18, 8 + i * 18));
            }
        }
    }

    // this method will add the players main inventory to the slots
    // SourceSlot is the order of the main inventory slots, while the X and Y position is changing
    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < PLAYER_INVENTORY_ROW_COUNT; i++) {
            for (int l = 0; l < PLAYER_INVENTORY_COLUMN_COUNT; l++) {
                // Player inventory indices 0 to 8 are the hotbar, so the main grid starts at 9.
                // For example, row 2 and column 8 give index 35, drawn at x 160 and y 120.
                this.m_38897_(new Slot(playerInventory, l + i * PLAYER_INVENTORY_COLUMN_COUNT + HOTBAR_SLOT_COUNT, 16 + l * 18, 84 + i * 18));
            }
        }
    }

    // Similar to addPlayerInventory, but adds the player's hotbar inventory
    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < HOTBAR_SLOT_COUNT; i++) {
            // Hotbar indices 0 to 8 are drawn in a single row at y 142, below the three main rows.
            this.m_38897_(new Slot(playerInventory, i, 16 + i * 18, 142));
        }
    }

    public static int getEquipmentSlotId(EquipmentSlot slot) {
        if (slot.equals(EquipmentSlot.MAINHAND)) return 4;
        if (slot.equals(EquipmentSlot.OFFHAND)) return 5;
        // Armor slots have indices FEET 0, LEGS 1, CHEST 2 and HEAD 3, so 3 minus the index gives
        // HEAD 0 through FEET 3, matching the container slots used above.
        return 3-slot.m_20749_();
    }

    @Nullable
    public static EquipmentSlot getEquipmentSlotById(int id) {
        // Any id outside 0 to 5, such as storage index 6, matches no slot and gives null.
        for (EquipmentSlot equipmentSlot : EquipmentSlot.values()) if (getEquipmentSlotId(equipmentSlot) == id) return equipmentSlot;
        return null;
    }

    public static boolean canPlaceInArmorSlot(int id, ItemStack stack, HumanoidNPCEntity npc) {
        EquipmentSlot slot = getEquipmentSlotById(id);
        if (slot != null) return canPlaceInArmorSlot(slot, stack, npc);
        // Storage ids have no equipment slot and accept any stack.
        return true;
    }


    public static boolean canPlaceInArmorSlot(EquipmentSlot slot, ItemStack stack, HumanoidNPCEntity npc) {
        // Only armor-type slots are restricted, and the hand slots return true below.
        if (slot.m_20743_().equals(EquipmentSlot.Type.ARMOR)) {

            // Only ArmorItem stacks qualify here. Other items that the head Slot in the menu
            // accepts, such as skull blocks, return false.
            if (stack.m_41720_() instanceof ArmorItem armorItem) {
                if(armorItem.m_40402_() != slot) return false;

                return npc.canEquipSlots(slot, stack);
            }
            else return false;
        }
        return true;
    }

    public static EquipmentSlot getEquipmentSlotForStack(ItemStack pItem) {
        // The item's own equipment slot wins, and the checks below run only when that is null.
        EquipmentSlot slot = pItem.getEquipmentSlot();
        if (slot != null) return slot;

        Item item = pItem.m_41720_();
        // The checks run in order, so a skull block item or the named item goes to HEAD before any
        // armor check. The second named item goes to CHEST, anything that can block like a shield
        // goes to OFFHAND, and everything else defaults to MAINHAND.
        if (pItem.m_150930_(Items.f_42047_) || (item instanceof BlockItem block && block.m_40614_() instanceof AbstractSkullBlock)) return EquipmentSlot.HEAD;
        else if (item instanceof ArmorItem armorItem) return armorItem.m_40402_();
        else if (pItem.m_150930_(Items.f_42741_)) return EquipmentSlot.CHEST;
        else if (pItem.canPerformAction(ToolActions.SHIELD_BLOCK)) return EquipmentSlot.OFFHAND;
        return EquipmentSlot.MAINHAND;
    }
}
