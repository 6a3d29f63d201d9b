/*
 * Builds the /telepathy command tree and its "t" alias. One branch sends a chat message to a
 * single player. The other branch tells the subordinate mob the sender is looking at to stay,
 * follow or wander. Every handler checks the Telepathy skill through noTelepathy. Failures go back
 * to the source as an error message, but the handler still returns 1. In the message branch the
 * argument first hands the message to a callback, and only that callback shows the sender their
 * copy and delivers the message to the target.
 */
package com.github.jalrovia.tensura.command;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import com.mojang.brigadier.tree.LiteralCommandNode;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.OutgoingPlayerChatMessage;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the Forge event bus, so the static register method runs each time the server builds
 * its command dispatcher.
 */
@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TelepathyCommand {
    @SubscribeEvent
    public static void register(RegisterCommandsEvent e){
        // The root node returned here is kept so the "t" alias can redirect to it, which means the
        // alias has to be registered after this call.
        LiteralCommandNode<CommandSourceStack> command = e.getDispatcher().register(
                Commands.m_82127_("telepathy").then(
                    Commands.m_82127_("player").then(
                        Commands.m_82129_("target", EntityArgument.m_91466_()).then(
                            Commands.m_82129_("message", MessageArgument.m_96832_()).executes((context) ->{
                                // The message argument is read before the try so that the catch
                                // block can still reach it.
                                MessageArgument.ChatMessage message = MessageArgument.m_232163_(context, "message");

                                try {
                                    return sendMessage(context.getSource(), EntityArgument.m_91474_(context, "target"), message);
                                } catch (Exception exception) {
                                    // On any failure, such as a selector that matches no player,
                                    // the parsed message is handed back to the source before the
                                    // same exception is rethrown to the dispatcher.
                                    message.m_241074_(context.getSource());
                                    throw exception;
                                }
                            })
                        )
                    )
            ).then(
                    Commands.m_82127_("subordinate").then(
                        Commands.m_82127_("stay").executes((context) -> stayCommand(context.getSource()))
                    ).then(
                        Commands.m_82127_("follow").executes((context) -> followCommand(context.getSource()))
                    ).then(
                        Commands.m_82127_("wander").executes((context) -> wanderCommand(context.getSource()))
                    )
            )
        );
        // The redirect parses whatever follows "t" as if it followed "telepathy", so "/t
        // subordinate stay" behaves exactly like "/telepathy subordinate stay".
        e.getDispatcher().register(Commands.m_82127_("t").redirect(command));
    }

    /**
     * The skill check here applies to the target player, not the sender. If the target lacks
     * Telepathy, only an error goes back to the source and nothing is delivered. The method
     * returns 1 in both cases.
     */
    private static int sendMessage(CommandSourceStack pSource, ServerPlayer targetPlayer, MessageArgument.ChatMessage pChatMessage) {
        if (noTelepathy(targetPlayer)) {
            pSource.m_81352_(Component.m_237115_("tensura.telepathy.no_telepathy"));
            return 1;
        } else {
            // The chat type bound to the source is built once and used for the target's copy. The
            // sender's echo below uses a different chat type that also carries the target's name.
            ChatType.Bound bound = ChatType.m_241073_(ChatType.f_240674_, pSource);
            pChatMessage.m_241987_(pSource, (message) -> {
                OutgoingPlayerChatMessage outgoingplayerchatmessage = OutgoingPlayerChatMessage.m_242676_(message);
                boolean fullyFiltered = message.m_243059_();
                Entity entity = pSource.m_81373_();
                // The sender's own copy is labelled with the target's display name, so the sender
                // can see who the message went to.
                ChatType.Bound targetName = ChatType.m_241073_(ChatType.f_240668_, pSource).m_241018_(targetPlayer.m_5446_());
                pSource.m_243079_(outgoingplayerchatmessage, false, targetName);
                // Decides whether the target receives the filtered form of the message.
                boolean filtered = pSource.m_243061_(targetPlayer);
                targetPlayer.m_243093_(outgoingplayerchatmessage, filtered, bound);
                // The extra notice goes to the sender only when the message is fully filtered, the
                // target's copy is filtered, and the target is not the sender's own entity;
                // messaging yourself never triggers it.
                if (fullyFiltered && filtered && targetPlayer != entity) {
                    pSource.m_243053_(PlayerList.f_243017_);
                }

                // Runs last, once both the sender and the target have been given the message, and
                // passes it the server's player list.
                outgoingplayerchatmessage.m_241051_(pSource.m_81377_().m_6846_());
            });
            return 1;
        }
    }


    /**
     * Works only when the source is a player; any other source does nothing and gets 1. The mob is
     * the one the player is aiming at within 30 blocks, and it has to be that player's
     * subordinate.
     */
    public static int stayCommand(CommandSourceStack pSource){
        Player player = pSource.m_230896_();
        if(player != null){
            if(noTelepathy(player)){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.no_telepathy"));
                return 1;
            }
            Mob mob = SkillHelper.getTargetingEntity(Mob.class, player, 30.0, 0.2, false, false);
            if(mob == null || !SkillHelper.isSubordinate(player, mob)){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.subordinate.not_found"));
                return 1;
            }
            SkillHelper.setStay(mob);
            // The mob's display name fills the translation slot, and the text is coloured aqua.
            Component component = Component.m_237110_("tensura.message.pet.stay", mob.m_5446_()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.AQUA));
            // The true flag sends the text to the action bar rather than the chat log.
            player.m_5661_(component, true);
        }
        return 1;
    }

    /**
     * Same steps as stayCommand, from the skill check through the aimed-at subordinate lookup, but
     * it switches the mob to follow mode.
     */
    public static int followCommand(CommandSourceStack pSource){
        Player player = pSource.m_230896_();
        if(player != null){
            if(noTelepathy(player)){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.no_telepathy"));
                return 1;
            }
            Mob mob = SkillHelper.getTargetingEntity(Mob.class, player, 30.0, 0.2, false, false);
            if(mob == null || !SkillHelper.isSubordinate(player, mob)){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.subordinate.not_found"));
                return 1;
            }
            SkillHelper.setFollow(mob);
            Component component = Component.m_237110_("tensura.message.pet.follow", mob.m_5446_()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.AQUA));
            player.m_5661_(component, true);
        }
        return 1;
    }

    /**
     * Same steps as stayCommand, but it sets the mob to wander.
     */
    public static int wanderCommand(CommandSourceStack pSource){
        Player player = pSource.m_230896_();
        if(player != null){
            if(noTelepathy(player)){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.no_telepathy"));
                return 1;
            }
            Mob mob = SkillHelper.getTargetingEntity(Mob.class, player, 30.0, 0.2, false, false);
            if(mob == null || !SkillHelper.isSubordinate(player, mob)){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.subordinate.not_found"));
                return 1;
            }
            SkillHelper.setWander(mob);
            Component component = Component.m_237110_("tensura.message.pet.wander", mob.m_5446_()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.AQUA));
            player.m_5661_(component, true);
        }
        return 1;
    }

    /**
     * Returns true when the player lacks the Telepathy skill. sendMessage calls it for the target,
     * and the subordinate commands call it for the sender.
     */
    public static boolean noTelepathy(Player player){
        return !SkillUtils.hasSkill(player, CommonSkills.TELEPATHY.get());
    }
}
