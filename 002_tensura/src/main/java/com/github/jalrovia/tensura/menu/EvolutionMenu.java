package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The evolution tab. It adds no slots.
 */
public class EvolutionMenu extends AbstractContainerMenu {
    /**
     * The menu keeps neither the inventory nor the player; every click reads the race from the
     * player it is given.
     */
    public EvolutionMenu(int pContainerId, Inventory inventory, Player player) {
        super(TensuraMenuTypes.EVOLUTION_MENU.get(), pContainerId);
    }

    /**
     * Always valid, since no block or item backs this tab.
     */
    @Override
    public boolean m_6875_(Player pPlayer) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        return ItemStack.f_41583_;
    }

    /**
     * A button picks the race's next evolution at its place in the list and tracks it; when that
     * evolution is at 100 percent the same click evolves the player into it, keeping aura and
     * magicule. Ids outside the list pick nothing.
     */
    @Override
    public boolean m_6366_(Player pPlayer, int pId) {
        // A player with no race has no evolutions to pick, so the click is refused.
        Race race = TensuraPlayerCapability.getRace(pPlayer);
        if (race == null) return false;
        List<Race> evolutions = race.getNextEvolutions(pPlayer);
        // The index is checked on both sides, but only the server tracks, evolves or messages.
        if (pId < 0 || pId >= evolutions.size()) return false;
        if (pPlayer instanceof ServerPlayer player) {
            Race evolution = evolutions.get(pId);
            TensuraPlayerCapability.setTrackedRace(player, evolution);
            // The tracked race is set even when the evolution goes through on the same click.
            double percentage = evolution.getEvolutionPercentage(player);
            if (percentage >= 100) {
                TensuraPlayerCapability.getFrom(player).ifPresent(cap -> cap.setRace(player, evolution, false));
            } else {
                // The percentage is truncated for the message, so 99.9 shows as 99.
                player.m_5661_(Component.m_237110_("tensura.evolution_menu.not_ready", new Object[]{evolution.getName(), (int) percentage}), false);
            }
            // Synced after either branch so the client sees the tracked race and any new race.
            TensuraPlayerCapability.sync(player);
        }
        return true;
    }
}
