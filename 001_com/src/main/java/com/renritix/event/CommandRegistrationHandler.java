/*
 * Adds the mod's commands to the server's command tree whenever RegisterCommandsEvent fires,
 * passing the event's dispatcher to each command class's static register method in turn.
 */
package com.renritix.event;

import com.renritix.command.DebugGreatSageEvolutionCommand;
import com.renritix.command.MindscapeCommand;
import com.renritix.command.ReloadFuelConfigCommand;
import com.renritix.command.ResetGreatSageCooldownCommand;
import com.renritix.command.ResetHundredGhostsCooldownCommand;
import com.renritix.command.SpiritRootCommand;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * Registers custom commands.
 */
@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class CommandRegistrationHandler {

    /**
     * Each command class adds its own nodes to the dispatcher, which is rebuilt each time this
     * event fires, for example at server start or on a datapack reload.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // 注册重置百鬼遮天术CD的命令
        ResetHundredGhostsCooldownCommand.register(event.getDispatcher());
        // -- 注册燃料配置重载命令 --
        ReloadFuelConfigCommand.register(event.getDispatcher());
        // -- 注册大圣化形进化调试命令 --
        DebugGreatSageEvolutionCommand.register(event.getDispatcher());
        // -- 注册重置大圣化形CD命令 --
        ResetGreatSageCooldownCommand.register(event.getDispatcher());
        // -- 注册灵根命令 --
        SpiritRootCommand.register(event.getDispatcher());
        // -- 注册识海系统命令 --
        MindscapeCommand.register(event.getDispatcher());
    }
}
