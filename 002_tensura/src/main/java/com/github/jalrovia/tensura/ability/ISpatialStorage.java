package com.github.jalrovia.tensura.ability;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.menu.container.SpatialStorageContainer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * A skill that keeps items in a spatial storage, saved in its instance's tag under
 * "SpatialStorage".
 */
public interface ISpatialStorage {
    SpatialStorageContainer getSpatialStorage(ManasSkillInstance instance);

    /**
     * Puts the stack into one slot of the storage and saves the storage back into the instance.
     */
    default void setItemInSpatialStorage(ManasSkillInstance instance, Player player, ItemStack stack, int slot) {
        SpatialStorageContainer container = this.getSpatialStorage(instance);
        container.m_6836_(slot, stack);
        // Runs after the slot is set, so the data saved under "SpatialStorage" already includes
        // the new stack.
        instance.getOrCreateTag().m_128365_("SpatialStorage", container.m_7927_());
        // Marked only once the tag holds the updated storage.
        instance.markDirty();
    }
}
