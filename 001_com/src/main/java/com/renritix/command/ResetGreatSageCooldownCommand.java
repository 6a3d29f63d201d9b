package com.renritix.command;

import com.mojang.brigadier.CommandDispatcher;
import com.renritix.ability.skill.unique.GreatSageSkill;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * 重置大圣化形CD: /resetgreatsagecooldown [player] clears the five mode cooldowns and the
 * teleport and berserk deadlines of the Great Sage skill, for the sender or for the named player.
 */
public final class ResetGreatSageCooldownCommand {
    private ResetGreatSageCooldownCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Needs permission level 2. Without the player argument the sender must be a player.
        dispatcher.register(Commands.literal("resetgreatsagecooldown")
            .requires(source -> source.hasPermission(2))
            .executes(ctx -> reset(ctx.getSource(), ctx.getSource().getPlayerOrException()))
            .then(Commands.argument("player", EntityArgument.player())
                .executes(ctx -> reset(ctx.getSource(), EntityArgument.getPlayer(ctx, "player")))));
    }

    private static int reset(CommandSourceStack source, ServerPlayer target) {
        GreatSageSkill.resetPlayerCooldowns(target);
        // The argument true broadcasts the reset to operators, since it changes the player's
        // state.
        source.sendSuccess(() -> Component.literal("Reset Great Sage cooldowns of " + target.getName().getString()), true);
        return 1;
    }
}
