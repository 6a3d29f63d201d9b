package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.manascore.api.skills.ManasSkill;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * Researcher's storage, the first of its two tabs; the second is ResearcherEnchantmentMenu for the
 * same skill.
 */
public class ResearcherSpatialStorageMenu extends SpatialStorageMenu {
    /**
     * Only the type differs from the parent, so this storage tab can be told apart from the plain
     * spatial storage.
     */
    public ResearcherSpatialStorageMenu(int pContainerId, Inventory inventory, Player player, SimpleContainer container, ManasSkill skill) {
        super(pContainerId, inventory, player, container, skill);
    }

    public ManasSkill getSkill() {
        // Gives access to the skill, which the parent keeps protected.
        return this.skill;
    }
}
