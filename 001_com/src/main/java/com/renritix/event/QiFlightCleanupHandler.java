/*
 * Clears qi flight state through QiFlightSkill.clearQiFlightState when a player logs out or when a
 * dying entity is a player, so that flight granted by the skill does not carry past the session or
 * the life.
 */
package com.renritix.event;

import com.renritix.ability.skill.unique.QiFlightSkill;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * 气行能力清理处理器
 * 处理玩家登出、死亡等导致状态丢失的情况
 */
@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class QiFlightCleanupHandler {

    /**
     * 玩家登出时清理
     */
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        Player player = event.getEntity();
        // 直接调用 QiFlightSkill 的静态方法清理状态
        QiFlightSkill.clearQiFlightState(player);
    }

    /**
     * 玩家死亡时清理
     */
    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // LivingDeathEvent fires for every living entity, so deaths of non-players are filtered
        // out here.
        if (event.getEntity() instanceof Player player) {
            QiFlightSkill.clearQiFlightState(player);
        }
    }
}
