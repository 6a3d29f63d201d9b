// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu: an open menu: its slots, data slots, carried stack and state id, with the overridable hooks; moveItemStackTo (shift-click moving) is real.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    @org.jetbrains.annotations.Nullable
    private final MenuType<?> menuType;
    public final int f_38840_;
    public final int containerId;
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    public final NonNullList<Slot> slots = f_38839_;
    private final NonNullList<ItemStack> remoteSlots = NonNullList.create();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;
    private int stateId;

    protected AbstractContainerMenu(@org.jetbrains.annotations.Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return m_6772_(); }
    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected static void checkContainerSize(Container container, int min) { m_38869_(container, min); }
    protected static void m_38869_(Container container, int min) {
        if (container.m_6643_() < min) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + min);
    }

    protected static void checkContainerDataCount(ContainerData data, int min) { m_38886_(data, min); }
    protected static void m_38886_(ContainerData data, int min) {
        if (data.getCount() < min) throw new IllegalArgumentException("Container data count " + data.getCount() + " is smaller than expected " + min);
    }

    // ---- slots and data ----

    protected Slot addSlot(Slot slot) { return m_38897_(slot); }
    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        remoteSlots.add(ItemStack.EMPTY);
        return slot;
    }

    protected DataSlot addDataSlot(DataSlot slot) { return m_38895_(slot); }
    protected DataSlot m_38895_(DataSlot slot) {
        dataSlots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData data) { m_38884_(data); }
    protected void m_38884_(ContainerData data) {
        for (int i = 0; i < data.getCount(); i++) m_38895_(DataSlot.forContainer(data, i));
    }

    public Slot getSlot(int index) { return m_38853_(index); }
    public Slot m_38853_(int index) { return f_38839_.get(index); }

    public NonNullList<ItemStack> getItems() { return m_38927_(); }
    public NonNullList<ItemStack> m_38927_() {
        NonNullList<ItemStack> out = NonNullList.create();
        for (Slot s : f_38839_) out.add(s.m_7993_());
        return out;
    }

    /** Sets a data slot's value (from the other side). */
    public void setData(int id, int value) { m_7511_(id, value); }
    public void m_7511_(int id, int value) { dataSlots.get(id).set(value); }

    // ---- carried stack and state ----

    public ItemStack getCarried() { return m_142621_(); }
    public ItemStack m_142621_() { return carried; }

    public void setCarried(ItemStack stack) { m_142503_(stack); }
    public void m_142503_(ItemStack stack) { this.carried = stack; }

    public int getStateId() { return m_182425_(); }
    public int m_182425_() { return stateId; }

    public int incrementStateId() { return m_182424_(); }
    public int m_182424_() {
        stateId = stateId + 1 & 32767;
        return stateId;
    }

    /** What the other side is known to hold in the slot. */
    public void setRemoteSlot(int slot, ItemStack stack) { m_150404_(slot, stack); }
    public void m_150404_(int slot, ItemStack stack) {
        if (slot >= 0 && slot < remoteSlots.size()) remoteSlots.set(slot, stack.copy());
    }

    public void setItem(int slot, int stateId, ItemStack stack) { m_182406_(slot, stateId, stack); }
    public void m_182406_(int slot, int stateId, ItemStack stack) {
        m_38853_(slot).m_5852_(stack);
        this.stateId = stateId;
    }

    /** Brings the remote copies up to date (in one process both sides share the same slots). */
    public void broadcastChanges() { m_38946_(); }
    /**
     * Nothing is sent and no slot listener is told here, unlike Minecraft, which pushes changed
     * slots, the carried stack and data to the synchronizer.
     */
    public void m_38946_() {
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack now = f_38839_.get(i).m_7993_();
            if (!ItemStack.matches(remoteSlots.get(i), now)) remoteSlots.set(i, now.copy());
        }
        for (DataSlot d : dataSlots) d.checkAndClearUpdateFlag();
    }

    public void broadcastFullState() { m_182423_(); }
    /**
     * Same as broadcastChanges here; Minecraft resends every slot, the carried stack and all data
     * whether they changed or not.
     */
    public void m_182423_() { m_38946_(); }

    // ---- hooks ----

    /** Shift-click: by default nothing moves. */
    public ItemStack quickMoveStack(Player player, int index) { return m_7648_(player, index); }
    /**
     * Returns empty here and stillValid below returns true; in Minecraft both quickMoveStack and
     * stillValid are abstract.
     */
    public ItemStack m_7648_(Player player, int index) { return ItemStack.EMPTY; }

    public boolean stillValid(Player player) { return m_6875_(player); }
    public boolean m_6875_(Player player) { return true; }

    /** The menu closes: a carried stack is dropped from the menu. */
    public void removed(Player player) { m_6877_(player); }
    public void m_6877_(Player player) {
        // Runs on either side here and only adds to the inventory, so whatever doesn't fit is
        // lost; Minecraft acts only for a server player, placing the stack back (dropping what
        // doesn't fit), or dropping it all if the player is dead or gone.
        if (!carried.isEmpty()) {
            if (player != null) player.getInventory().add(carried);
            carried = ItemStack.EMPTY;
        }
    }

    public void slotsChanged(Container container) { m_6199_(container); }
    public void m_6199_(Container container) { m_38946_(); }

    public boolean clickMenuButton(Player player, int id) { return m_6366_(player, id); }
    public boolean m_6366_(Player player, int id) { return false; }

    public boolean canTakeItemForPickAll(ItemStack stack, Slot slot) { return m_5882_(stack, slot); }
    public boolean m_5882_(ItemStack stack, Slot slot) { return true; }

    public boolean canDragTo(Slot slot) { return m_5622_(slot); }
    public boolean m_5622_(Slot slot) { return true; }

    /** Empties the container into the player's inventory when the menu closes. */
    protected void clearContainer(Player player, Container container) { m_150411_(player, container); }
    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8016_(i);
            // What doesn't fit is lost here; Minecraft places each stack back or drops it.
            if (!stack.isEmpty() && player != null) player.getInventory().add(stack);
        }
    }

    /**
     * Moves the stack into slots [start, end) (backwards when reverse): first onto stacks of the
     * same item and tag, then into empty slots that accept it. Returns whether anything moved.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) { return m_38903_(stack, start, end, reverse); }
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.isStackable()) {
            while (!stack.isEmpty() && (reverse ? i >= start : i < end)) {
                Slot slot = f_38839_.get(i);
                ItemStack here = slot.m_7993_();
                if (!here.isEmpty() && ItemStack.isSameItemSameTags(stack, here)) {
                    int total = here.getCount() + stack.getCount();
                    int max = Math.min(slot.m_5866_(here), stack.getMaxStackSize());
                    if (total <= max) {
                        stack.setCount(0);
                        here.setCount(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (here.getCount() < max) {
                        stack.shrink(max - here.getCount());
                        here.setCount(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.isEmpty()) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = f_38839_.get(i);
                ItemStack here = slot.m_7993_();
                if (here.isEmpty() && slot.m_5857_(stack)) {
                    int max = slot.m_5866_(stack);
                    slot.m_5852_(stack.split(Math.min(stack.getCount(), max)));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}
