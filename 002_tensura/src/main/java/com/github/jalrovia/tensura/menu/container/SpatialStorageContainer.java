/*
 * A SimpleContainer whose per-slot cap is fixed at construction and returned by m_6893_, with room
 * and merge checks that use that cap, and a ListTag format of slot-indexed entries. m_7927_ writes
 * one compound per non-empty slot carrying a "Slot" int, and m_7797_ reads that same shape back.
 */
package com.github.jalrovia.tensura.menu.container;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SpatialStorageContainer extends SimpleContainer {
    private final int maxStackSize;

    public SpatialStorageContainer(int size, int maxStackSize) {
        super(size);
        this.maxStackSize = maxStackSize;
    }

    @Override
    public int m_6893_() {
        return maxStackSize;
    }

    @Override
    public boolean m_6542_(Player pPlayer) {
        return pPlayer.m_6084_();
    }

    public void m_7797_(ListTag pContainerNbt) {
        for(int i = 0; i < this.m_6643_(); ++i) {
            // All slots are reset to ItemStack.f_41583_ first, so slots without an entry keep
            // nothing old; entries whose Slot is at or past the size are dropped, and a later
            // entry for a slot overwrites an earlier one.
            this.m_6836_(i, ItemStack.f_41583_);
        }

        for(int k = 0; k < pContainerNbt.size(); ++k) {
            CompoundTag compoundtag = pContainerNbt.m_128728_(k);
            int slot = compoundtag.m_128451_("Slot");
            if (slot < this.m_6643_()) {
                this.m_6836_(slot, ItemStack.m_41712_(compoundtag));
            }
        }
    }

    public ListTag m_7927_() {
        ListTag listtag = new ListTag();

        for(int i = 0; i < this.m_6643_(); ++i) {
            ItemStack itemstack = this.m_8020_(i);
            if (!itemstack.m_41619_()) {
                CompoundTag compoundtag = new CompoundTag();
                compoundtag.m_128405_("Slot", i);
                itemstack.m_41739_(compoundtag);
                listtag.add(compoundtag);
            }
        }

        return listtag;
    }

    @Override
    public boolean m_19183_(ItemStack pStack) {
        boolean canAdd = false;

        for(ItemStack itemstack : this.f_19147_) {
            if (itemstack.m_41619_()) {
                canAdd = true;
                break;
            }

            // A slot has room if it passes m_41619_, or if its stack matches pStack by m_150942_
            // and holds fewer than m_6893_ items; a matching stack whose m_41741_ is 1 counts only
            // when its count is below one.
            if (ItemStack.m_150942_(itemstack, pStack) && (itemstack.m_41741_() != 1 || itemstack.m_41613_() < 1)
                    && itemstack.m_41613_() < this.m_6893_()) {
                canAdd = true;
                break;
            }
        }

        return canAdd;
    }

    public void m_19185_(ItemStack pStack, ItemStack pOther) {
        int limit = pOther.m_41741_() == 1 ? 1 : this.m_6893_();
        // Example: cap 256, pOther at 250 and pStack at 10 moves min(10, 6) = 6, leaving 256 and
        // 4; a full pOther gives zero or less and returns without m_6596_.
        int moved = Math.min(pStack.m_41613_(), limit - pOther.m_41613_());
        if (moved <= 0) return;
        pOther.m_41769_(moved);
        pStack.m_41774_(moved);
        this.m_6596_();
    }
}
