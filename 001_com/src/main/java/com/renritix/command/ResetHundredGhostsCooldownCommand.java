/*
 * Registers a permission-level-2 command that hands a player to
 * HundredGhostsSurgeSkill.resetPlayerCooldowns. With no argument the target is the sender, who
 * must then be a player.
 */
package com.renritix.command;

import com.mojang.brigadier.CommandDispatcher;
import com.renritix.ability.skill.extra.HundredGhostsSurgeSkill;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * 重置百鬼遮天术CD: /resethundredghostscooldown [player] clears both cooldown slots of the
 * Hundred Ghosts Surge skill, for the sender or for the named player.
 */
public final class ResetHundredGhostsCooldownCommand {
    /**
     * The class has only static members and is never instantiated.
     */
    private ResetHundredGhostsCooldownCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Permission level 2 gates both the bare form and the player form.
        dispatcher.register(Commands.literal("resethundredghostscooldown")
            .requires(source -> source.hasPermission(2))
            .executes(ctx -> reset(ctx.getSource(), ctx.getSource().getPlayerOrException()))
            .then(Commands.argument("player", EntityArgument.player())
                .executes(ctx -> reset(ctx.getSource(), EntityArgument.getPlayer(ctx, "player")))));
    }

    private static int reset(CommandSourceStack source, ServerPlayer target) {
        HundredGhostsSurgeSkill.resetPlayerCooldowns(target);
        // Passing true broadcasts the reset to other operators. The command returns 1 every time
        // it runs without error.
        source.sendSuccess(() -> Component.literal("Reset Hundred Ghosts Surge cooldowns of " + target.getName().getString()), true);
        return 1;
    }
}
