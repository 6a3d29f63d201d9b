package com.renritix.command;

import com.mojang.brigadier.CommandDispatcher;
import com.renritix.util.FuelSpeedManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/**
 * 燃料配置重载: /reloadfuelconfig rebuilds the alchemy furnace's fuel speed table from the config
 * and reports how many fuels it now holds.
 */
public final class ReloadFuelConfigCommand {
    private ReloadFuelConfigCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("reloadfuelconfig")
            .requires(source -> source.hasPermission(2))
            .executes(ctx -> {
                FuelSpeedManager.reload();
                // Read after the reload, so the count is that of the rebuilt table.
                int fuels = FuelSpeedManager.getAllFuelSpeeds().size();
                ctx.getSource().sendSuccess(() -> Component.literal("Reloaded fuel config: " + fuels + " fuel speed modifiers"), true);
                // The number of fuels is the command result, and it is 0 when the table is empty.
                return fuels;
            }));
    }
}
