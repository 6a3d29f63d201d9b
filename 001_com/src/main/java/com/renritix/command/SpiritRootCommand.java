/*
 * Registers operator-only commands, at permission level 2, that read, set, randomize or force the
 * heaven spirit root on the calling player or on a named one. The full trees under "linggen" and
 * "spiritroot" carry get, set, random and heaven branches, while "tianlinggen" and "heavenroot"
 * only assign the heaven root. Each handler resolves its target first, then reads through
 * SpiritRootData.getPrimaryRoot or writes through SpiritRootData.setRoot, and finally reports to
 * the command source. Handlers aimed at another player pass true to sendSuccess so the feedback is
 * also logged to other operators, and they message the target as well.
 */
package com.renritix.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.renritix.spiritroot.SpiritRootData;
import com.renritix.spiritroot.SpiritRootType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * 灵根命令注册。
 */
public final class SpiritRootCommand {
    /**
     * Fixed value that the heaven branch and the two shortcut literals assign without parsing any
     * argument.
     */
    private static final SpiritRootType HEAVEN_ROOT = SpiritRootType.HEAVEN;

    /**
     * Built from the raw text the user typed, so the error echoes the rejected id; parseRoot is
     * where it is thrown.
     */
    private static final DynamicCommandExceptionType INVALID_ROOT = new DynamicCommandExceptionType(id ->
        Component.translatable("renritix.command.spirit_root.invalid", id));

    /**
     * Holds only static members, so no instance is ever made.
     */
    private SpiritRootCommand() {
    }

    /**
     * Each tree is registered under two literals, so both spellings reach the same handlers and
     * pass the same permission check.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(createRootCommand("linggen"));
        dispatcher.register(createRootCommand("spiritroot"));
        dispatcher.register(createHeavenRootCommand("tianlinggen"));
        dispatcher.register(createHeavenRootCommand("heavenroot"));
    }

    /**
     * The permission requirement sits on the root literal, so every branch below it inherits it. A
     * full call looks like "/spiritroot set <player> <root>", while "/spiritroot get" with no
     * player targets the caller.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> createRootCommand(String literal) {
        return Commands.literal(literal)
            .requires(source -> source.hasPermission(2))
            .then(Commands.literal("get")
                .executes(SpiritRootCommand::getSelf)
                .then(Commands.argument("player", EntityArgument.player())
                    .executes(SpiritRootCommand::getOther)))
            // "set <root>" comes first: brigadier prefers the first of two branches that both read
            // the whole input, and a root id also parses as a player name.
            .then(Commands.literal("set")
                .then(Commands.argument("root", StringArgumentType.word())
                    .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(SpiritRootType.ids(), builder))
                    .executes(SpiritRootCommand::setSelf))
                .then(Commands.argument("player", EntityArgument.player())
                    .then(Commands.argument("root", StringArgumentType.word())
                        .suggests((ctx, builder) -> SharedSuggestionProvider.suggest(SpiritRootType.ids(), builder))
                        .executes(SpiritRootCommand::setOther))))
            .then(Commands.literal("random")
                .executes(SpiritRootCommand::randomSelf)
                .then(Commands.argument("player", EntityArgument.player())
                    .executes(SpiritRootCommand::randomOther)))
            .then(Commands.literal("heaven")
                .executes(SpiritRootCommand::setHeavenSelf)
                .then(Commands.argument("player", EntityArgument.player())
                    .executes(SpiritRootCommand::setHeavenOther)));
    }

    /**
     * With no argument the caller receives the heaven root; with a player argument that player
     * does.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> createHeavenRootCommand(String literal) {
        return Commands.literal(literal)
            .requires(source -> source.hasPermission(2))
            .executes(SpiritRootCommand::setHeavenSelf)
            .then(Commands.argument("player", EntityArgument.player())
                .executes(SpiritRootCommand::setHeavenOther));
    }

    /**
     * getPlayerOrException throws when the source is not a player, such as the server console, so
     * the bare form only works for players.
     */
    private static int getSelf(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().getPlayerOrException();
        return sendRootInfo(ctx.getSource(), player, false);
    }

    private static int getOther(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.getPlayer(ctx, "player");
        return sendRootInfo(ctx.getSource(), player, true);
    }

    /**
     * Returns 1 and sends the root summary when the target has a primary root, else sends a
     * failure and returns 0, which becomes the command's result. includeName picks the "other"
     * translation keys, whose first argument is the target's name.
     */
    private static int sendRootInfo(CommandSourceStack source, ServerPlayer target, boolean includeName) {
        return SpiritRootData.getPrimaryRoot(target)
            .map(root -> {
                Component message = includeName
                    ? Component.translatable(
                        "renritix.command.spirit_root.get.other",
                        target.getName(),
                        SpiritRootData.createRootSummary(root))
                    : Component.translatable(
                        "renritix.command.spirit_root.get.self",
                        SpiritRootData.createRootSummary(root));
                // Passing false keeps this read-only feedback with the caller instead of logging
                // it to other operators.
                source.sendSuccess(() -> message, false);
                return 1;
            })
            .orElseGet(() -> {
                Component message = includeName
                    ? Component.translatable("renritix.command.spirit_root.get.none_other", target.getName())
                    : Component.translatable("renritix.command.spirit_root.get.none_self");
                source.sendFailure(message);
                return 0;
            });
    }

    /**
     * The caller is resolved before the id is parsed, so a console call fails on the missing
     * player before the root id is checked.
     */
    private static int setSelf(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().getPlayerOrException();
        SpiritRootType root = parseRoot(ctx);
        SpiritRootData.setRoot(player, root);
        ctx.getSource().sendSuccess(
            () -> Component.translatable("renritix.command.spirit_root.set.success_self",
                root.getDisplayName()),
            false);
        return 1;
    }

    private static int setOther(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.getPlayer(ctx, "player");
        SpiritRootType root = parseRoot(ctx);
        SpiritRootData.setRoot(target, root);
        ctx.getSource().sendSuccess(
            () -> Component.translatable("renritix.command.spirit_root.set.success_other",
                target.getName(), root.getDisplayName()),
            true);
        // Sent even when the target is the caller, so naming yourself yields both the feedback and
        // this notification.
        target.sendSystemMessage(
            Component.translatable("renritix.command.spirit_root.notification", root.getDisplayName()));
        return 1;
    }

    /**
     * The root comes from SpiritRootType.randomCommonRoot fed with the player's own RandomSource,
     * not a shared one.
     */
    private static int randomSelf(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().getPlayerOrException();
        SpiritRootType root = SpiritRootType.randomCommonRoot(player.getRandom());
        SpiritRootData.setRoot(player, root);
        ctx.getSource().sendSuccess(
            () -> Component.translatable("renritix.command.spirit_root.random.success_self",
                root.getDisplayName()),
            false);
        return 1;
    }

    private static int randomOther(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.getPlayer(ctx, "player");
        SpiritRootType root = SpiritRootType.randomCommonRoot(target.getRandom());
        SpiritRootData.setRoot(target, root);
        ctx.getSource().sendSuccess(
            () -> Component.translatable("renritix.command.spirit_root.random.success_other",
                target.getName(), root.getDisplayName()),
            true);
        target.sendSystemMessage(
            Component.translatable("renritix.command.spirit_root.notification", root.getDisplayName()));
        return 1;
    }

    private static int setHeavenSelf(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().getPlayerOrException();
        SpiritRootData.setRoot(player, HEAVEN_ROOT);
        ctx.getSource().sendSuccess(
            () -> Component.translatable("renritix.command.spirit_root.heaven.success_self",
                HEAVEN_ROOT.getDisplayName()),
            false);
        return 1;
    }

    /**
     * Uses its own heaven notification key rather than the shared one used by the set and random
     * handlers.
     */
    private static int setHeavenOther(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.getPlayer(ctx, "player");
        SpiritRootData.setRoot(target, HEAVEN_ROOT);
        ctx.getSource().sendSuccess(
            () -> Component.translatable("renritix.command.spirit_root.heaven.success_other",
                target.getName(), HEAVEN_ROOT.getDisplayName()),
            true);
        target.sendSystemMessage(
            Component.translatable("renritix.command.spirit_root.heaven.notification",
                HEAVEN_ROOT.getDisplayName()));
        return 1;
    }

    /**
     * Suggestions only offer SpiritRootType.ids(); the word argument still accepts any text, so an
     * unknown id such as "foo" makes byId empty and throws INVALID_ROOT carrying "foo".
     */
    private static SpiritRootType parseRoot(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        String rawId = StringArgumentType.getString(ctx, "root");
        return SpiritRootType.byId(rawId).orElseThrow(() -> INVALID_ROOT.create(rawId));
    }
}
