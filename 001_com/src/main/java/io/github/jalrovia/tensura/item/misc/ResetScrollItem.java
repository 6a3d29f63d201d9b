package io.github.jalrovia.tensura.item.misc;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.menu.RaceSelectionMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.Item;
import net.minecraftforge.network.NetworkHooks;

/**
 * A scroll that resets its reader: the race (choosing one anew) or everything else the player
 * capabilities keep.
 */
public class ResetScrollItem extends Item {
    public ResetScrollItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Counts one more reset and opens race selection as a reincarnation.
     */
    public static void resetRace(ServerPlayer player) {
        // The counter rises before the screen opens, so closing the menu without choosing still
        // counts as a reset.
        TensuraPlayerCapability.increaseResetCounter(player, 1);
        NetworkHooks.openScreen(player, new SimpleMenuProvider(RaceSelectionMenu::new, Component.m_237115_("tensura.race.selection")), (FriendlyByteBuf buf) -> {
            // The flag is written before the race list. Whoever reads the buffer must take them in
            // the same order.
            buf.writeBoolean(true);
            buf.m_236828_(TensuraPlayerCapability.loadRaces(), FriendlyByteBuf::m_130085_);
        });
    }

    /**
     * Clears the player's flags, soul points and sleep mode, and its presets, warps and spirits.
     */
    public static void resetEverything(ServerPlayer player) {
        TensuraPlayerCapability.resetEverything(player);
        // The player capability is reset before the skill capability; both flags are passed as
        // true.
        TensuraSkillCapability.resetEverything(player, true, true);
    }
}
