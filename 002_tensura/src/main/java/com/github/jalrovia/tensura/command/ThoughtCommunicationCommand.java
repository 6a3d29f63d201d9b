/*
 * Builds the /thoughtCommunication command and its "tc" alias, a wider form of telepathy. The
 * message branch delivers one message to every player an entity selector picks. The subordinate
 * branch orders every subordinate mob near the sender to stay, follow, wander, or attack the
 * entity the sender is aiming at. Each handler requires a player source holding the Thought
 * Communication skill, checked by noTelepathy. A missing skill, an empty search or a missing
 * target comes back as an error message with a result of 1.
 */
package com.github.jalrovia.tensura.command;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.entity.template.TensuraHorseEntity;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.OutgoingPlayerChatMessage;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the Forge event bus, so the static register method runs when the command dispatcher
 * is built.
 */
@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ThoughtCommunicationCommand {
    @SubscribeEvent
    public static void register(RegisterCommandsEvent e){
        LiteralCommandNode<CommandSourceStack> command = e.getDispatcher().register(
                Commands.m_82127_("thoughtCommunication").then(
                    Commands.m_82127_("player").then(
                        Commands.m_82129_("targets", EntityArgument.m_91470_()).then(
                            Commands.m_82129_("message", MessageArgument.m_96832_()).executes((context) ->{
                                MessageArgument.ChatMessage message = MessageArgument.m_232163_(context, "message");

                                try {
                                    return sendMessage(context.getSource(), EntityArgument.m_91477_(context, "targets"), message);
                                } catch (Exception exception) {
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
                    ).then(
                            Commands.m_82127_("attack").executes((context) -> attackCommand(context.getSource()))
                    )
            )
        );
        // The redirect makes "/tc subordinate attack" parse exactly like "/thoughtCommunication
        // subordinate attack".
        e.getDispatcher().register(Commands.m_82127_("tc").redirect(command));
    }

    /**
     * The skill check applies to the sender. A source that is not a player skips sending
     * completely.
     */
    private static int sendMessage(CommandSourceStack pSource, Collection<ServerPlayer> pRecipients, MessageArgument.ChatMessage pChatMessage) {
        Player player = pSource.m_230896_();
        if(player != null){
            if (noTelepathy(player)) {
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.no_telepathy"));
                return 1;
            }
            ChatType.Bound bound = ChatType.m_241073_(ChatType.f_240674_, pSource);
            pChatMessage.m_241987_(pSource, (message) -> {
                OutgoingPlayerChatMessage outgoingplayerchatmessage = OutgoingPlayerChatMessage.m_242676_(message);
                boolean fullyFiltered = message.m_243059_();
                Entity entity = pSource.m_81373_();
                // Collected across the loop so the sender receives at most one filter notice,
                // however many recipients saw a filtered copy.
                boolean notifyFiltered = false;

                for (ServerPlayer serverplayer : pRecipients) {
                    // The sender gets one echo for each recipient, each carrying that recipient's
                    // name; with three targets the sender sees three copies.
                    ChatType.Bound targetName = ChatType.m_241073_(ChatType.f_240668_, pSource).m_241018_(serverplayer.m_5446_());
                    pSource.m_243079_(outgoingplayerchatmessage, false, targetName);
                    boolean filtered = pSource.m_243061_(serverplayer);
                    serverplayer.m_243093_(outgoingplayerchatmessage, filtered, bound);
                    // Recipients who are the sender's own entity are excluded, so including
                    // yourself in the selector never triggers the notice.
                    notifyFiltered |= fullyFiltered && filtered && serverplayer != entity;
                }

                if (notifyFiltered) {
                    pSource.m_243053_(PlayerList.f_243017_);
                }

                // Runs once, after the loop has delivered the message to every recipient.
                outgoingplayerchatmessage.m_241051_(pSource.m_81377_().m_6846_());
            });
        }
        // Counts every resolved recipient, even for a non-player source that sent nothing; a
        // sender lacking the skill got 1 above.
        return pRecipients.size();
    }

    /**
     * Unlike the telepathy version, this searches an area around the player's bounding box grown
     * by 30 on each side and orders every subordinate found there. No aiming is needed.
     */
    public static int stayCommand(CommandSourceStack pSource){
        Player player = pSource.m_230896_();
        if(player != null){
            if(noTelepathy(player)){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.no_telepathy"));
                return 1;
            }
            // The search filters each mob with isSubordinate, so other players' mobs and wild mobs
            // never show up in the list.
            List<Mob> list = player.m_9236_().m_6443_(Mob.class, player.m_20191_().m_82400_(30), (entity) -> SkillHelper.isSubordinate(player, entity));
            if(list.isEmpty()){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.subordinate_all.not_found"));
                return 1;
            }
            for(Mob mob : list) SkillHelper.setStay(mob);
            // A single success message covers the whole group, and the false flag stops it from
            // being broadcast to others.
            pSource.m_81354_(Component.m_237115_("tensura.telepathy.subordinate_all.stay"), false);
        }
        return 1;
    }

    /**
     * Same search and checks as stayCommand, but every subordinate found is switched to follow.
     */
    public static int followCommand(CommandSourceStack pSource){
        Player player = pSource.m_230896_();
        if(player != null){
            if(noTelepathy(player)){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.no_telepathy"));
                return 1;
            }
            List<Mob> list = player.m_9236_().m_6443_(Mob.class, player.m_20191_().m_82400_(30), (entity) -> SkillHelper.isSubordinate(player, entity));
            if(list.isEmpty()){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.subordinate_all.not_found"));
                return 1;
            }
            for(Mob mob : list) SkillHelper.setFollow(mob);
            pSource.m_81354_(Component.m_237115_("tensura.telepathy.subordinate_all.follow"), false);
        }
        return 1;
    }

    /**
     * Same search and checks as stayCommand, but every subordinate found is set to wander.
     */
    public static int wanderCommand(CommandSourceStack pSource){
        Player player = pSource.m_230896_();
        if(player != null){
            if(noTelepathy(player)){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.no_telepathy"));
                return 1;
            }
            List<Mob> list = player.m_9236_().m_6443_(Mob.class, player.m_20191_().m_82400_(30), (entity) -> SkillHelper.isSubordinate(player, entity));
            if(list.isEmpty()){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.subordinate_all.not_found"));
                return 1;
            }
            for(Mob mob : list) SkillHelper.setWander(mob);
            pSource.m_81354_(Component.m_237115_("tensura.telepathy.subordinate_all.wander"), false);
        }
        return 1;
    }

    /**
     * The target is found before the subordinates, so an empty aim gives the no_target error even
     * when there are no subordinates nearby.
     */
    public static int attackCommand(CommandSourceStack pSource){
        Player player = pSource.m_230896_();
        if(player != null) {
            if(noTelepathy(player)){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.no_telepathy"));
                return 1;
            }
            LivingEntity target = SkillHelper.getTargetingEntity(player, 30, true, false);
            if(target == null){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.subordinate_all.no_target"));
                return 1;
            }
            // Uses the same 30 area and subordinate filter as the other orders.
            List<Mob> list = player.m_9236_().m_6443_(Mob.class, player.m_20191_().m_82400_(30), (entity) -> SkillHelper.isSubordinate(player, entity));
            if(list.isEmpty()){
                pSource.m_81352_(Component.m_237115_("tensura.telepathy.subordinate_all.not_found"));
                return 1;
            }
            for(Mob mob : list){
                // Gives every subordinate the same target.
                mob.m_6710_(target);
                // Clears the sitting order on tamed animals and this mod's horses so they can move
                // to the target; other mobs only receive the new target.
                if(mob instanceof TamableAnimal tamableAnimal){
                    tamableAnimal.m_21839_(false);
                } else if(mob instanceof TensuraHorseEntity tensuraHorse) {
                    tensuraHorse.setSitting(false);
                }
            }
            pSource.m_81354_(Component.m_237115_("tensura.telepathy.subordinate_all.success"), false);
        }
        return 1;
    }

    /**
     * Returns true when the player lacks the Thought Communication skill, which is the skill this
     * command requires.
     */
    public static boolean noTelepathy(Player player){
        return !SkillUtils.hasSkill(player, CommonSkills.THOUGHT_COMMUNICATION.get());
    }
}
