/*
 * Registers the permission-level-2 /mindscape command with two subcommands, each taking an
 * optional player and defaulting to the sender. force only sets a flag in MindscapeSleepHandler,
 * which takes effect at the player's next sleep. status reads MindscapeChallengeManager by UUID
 * and changes nothing.
 */
package com.renritix.command;

import com.mojang.brigadier.CommandDispatcher;
import com.renritix.event.MindscapeChallengeManager;
import com.renritix.event.MindscapeSleepHandler;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * 识海系统命令: /mindscape force [player] makes the player's next sleep lead into the mindscape
 * whatever the race or roll; /mindscape status [player] tells whether the player is in a
 * mindscape challenge (result 1) or not (0).
 */
public final class MindscapeCommand {
    private MindscapeCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The level 2 check sits on the root literal, so neither subcommand can be reached without
        // it.
        dispatcher.register(Commands.literal("mindscape")
            .requires(source -> source.hasPermission(2))
            .then(Commands.literal("force")
                .executes(ctx -> force(ctx.getSource(), ctx.getSource().getPlayerOrException()))
                .then(Commands.argument("player", EntityArgument.player())
                    .executes(ctx -> force(ctx.getSource(), EntityArgument.getPlayer(ctx, "player")))))
            .then(Commands.literal("status")
                .executes(ctx -> status(ctx.getSource(), ctx.getSource().getPlayerOrException()))
                .then(Commands.argument("player", EntityArgument.player())
                    .executes(ctx -> status(ctx.getSource(), EntityArgument.getPlayer(ctx, "player"))))));
    }

    private static int force(CommandSourceStack source, ServerPlayer target) {
        MindscapeSleepHandler.setForceFlag(target);
        // Passing true broadcasts the change to other operators, since it alters a player's state.
        // status passes false because it only reads.
        source.sendSuccess(() -> Component.literal("The next sleep of " + target.getName().getString() + " leads into the mindscape"), true);
        return 1;
    }

    private static int status(CommandSourceStack source, ServerPlayer target) {
        boolean inChallenge = MindscapeChallengeManager.isInChallenge(target.getUUID());
        source.sendSuccess(() -> Component.literal(target.getName().getString()
                + (inChallenge ? " is in a mindscape challenge" : " is not in a mindscape challenge")), false);
        // The 1 or 0 result can be stored through /execute, whereas force always returns 1.
        return inChallenge ? 1 : 0;
    }
}
