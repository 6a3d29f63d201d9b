/*
 * Registers a permission-level-2 command that reads the Great Sage evolution tracker for a player
 * and reports it without changing anything. Without an argument the sender must be a player,
 * because getPlayerOrException fails otherwise.
 */
package com.renritix.command;

import com.mojang.brigadier.CommandDispatcher;
import com.renritix.ability.skill.unique.GreatSageEvolutionTracker;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * 大圣化形进化调试: /debuggreatsageevolution [player] shows the Great Sage evolution counters
 * against their targets and whether the player can evolve now. The result is 1 when they can.
 */
public final class DebugGreatSageEvolutionCommand {
    private DebugGreatSageEvolutionCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The bare literal targets the sender and the player argument targets someone else. Both
        // forms reach show under the same level 2 check.
        dispatcher.register(Commands.literal("debuggreatsageevolution")
            .requires(source -> source.hasPermission(2))
            .executes(ctx -> show(ctx.getSource(), ctx.getSource().getPlayerOrException()))
            .then(Commands.argument("player", EntityArgument.player())
                .executes(ctx -> show(ctx.getSource(), EntityArgument.getPlayer(ctx, "player")))));
    }

    private static int show(CommandSourceStack source, ServerPlayer target) {
        // TNT detonations, golden apples eaten, blocks walked.
        int[] progress = GreatSageEvolutionTracker.getEvolutionProgress(target);
        boolean canEvolve = GreatSageEvolutionTracker.canEvolve(target);
        // Passing false keeps the report to the sender instead of broadcasting it to other
        // operators.
        source.sendSuccess(() -> Component.literal("Great Sage evolution of " + target.getName().getString()
                + ": TNT " + progress[0] + "/" + GreatSageEvolutionTracker.REQUIRED_TNT
                + ", golden apples " + progress[1] + "/" + GreatSageEvolutionTracker.REQUIRED_GOLDEN_APPLES
                + ", walked " + progress[2] + "/" + GreatSageEvolutionTracker.REQUIRED_WALK_DISTANCE
                + ", can evolve: " + canEvolve), false);
        // The 1 or 0 result lets /execute store the evolve check.
        return canEvolve ? 1 : 0;
    }
}
