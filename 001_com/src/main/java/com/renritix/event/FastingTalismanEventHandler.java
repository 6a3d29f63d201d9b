/*
 * Keeps a player's food level and saturation at 20 on every server tick while a fasting talisman
 * is anywhere in their inventory, and wears one talisman down by one point per 1200 ticks that it
 * is held. The player tick only refills food. The server tick advances a per-player counter in
 * playerTimers and, when the counter reaches 1200, calls damageFastingTalisman and resets it to 0.
 * Both the holding check and the damage step search main hand, then offhand, then every slot in
 * order, so the talisman that passes the check is the one that gets damaged. Logging out removes
 * the counter.
 */
package com.renritix.event;

import com.renritix.item.FastingTalismanItem;
import com.renritix.registry.item.CultivationItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * 辟谷符箓事件处理系统
 * 持有时保持饱食度满值，并处理辟谷符箓的耐久度损耗逻辑
 * 
 * 实现备注:
 * 1. 仅在持有辟谷符箓时生效
 * 2. 每分钟损耗1点耐久度
 * 3. 优先检查主手,再检查副手,最后检查背包
 */
@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class FastingTalismanEventHandler {

    // 玩家计时器映射
    private static final Map<UUID, Integer> playerTimers = new HashMap<>();
    
    // 每分钟的tick数(1200 ticks = 60秒)
    private static final int MINUTE_IN_TICKS = 1200;

    /**
     * 玩家Tick事件处理
     * 检查玩家是否持有辟谷符箓,如果持有则阻止饥饿值下降
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        
        // 仅处理服务端
        if (player.level().isClientSide) {
            return;
        }
        
        // 检查是否持有辟谷符箓
        if (hasFastingTalisman(player)) {
            // 阻止饥饿值下降
            FoodData foodData = player.getFoodData();
            // Refilled after each player tick, so any hunger spent during that tick is restored at
            // once.
            foodData.setFoodLevel(20); // 保持饥饿值为满
            foodData.setSaturation(20.0f); // 保持饱和度为满
        }
    }

    /**
     * 服务器Tick事件处理
     * 每分钟(1200 ticks)损耗一次耐久度
     */
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // 获取所有在线玩家
        if (ServerLifecycleHooks.getCurrentServer() != null) {
            // Runs once per server tick for each online player.
            for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers()) {
                UUID playerUUID = player.getUUID();
                int currentTime = playerTimers.getOrDefault(playerUUID, 0);

                // 检查玩家是否持有辟谷符箓
                if (hasFastingTalisman(player)) {
                    // The counter advances only while a talisman is held, and otherwise keeps its
                    // value. Example: holding one for 700 ticks, dropping it and picking it up
                    // again damages it after 500 more ticks.
                    currentTime++;

                    // 每分钟(1200 ticks)损耗一次耐久度
                    if (currentTime >= MINUTE_IN_TICKS) {
                        damageFastingTalisman(player);
                        currentTime = 0;
                    }
                }

                // 更新计时器
                playerTimers.put(playerUUID, currentTime);
            }
        }
    }

    /**
     * 玩家登出时清除计时器
     */
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = event.getEntity();
            // A player who logs back in starts again from 0 ticks.
            playerTimers.remove(player.getUUID());
        }
    }

    /**
     * 检查玩家是否持有辟谷符箓
     * 优先检查主手和副手,再检查背包
     * 
     * @param player 要检查的玩家
     * @return 如果持有辟谷符箓返回true,否则返回false
     */
    private static boolean hasFastingTalisman(Player player) {
        Inventory inventory = player.getInventory();
        
        // 优先检查主手
        if (inventory.getSelected().getItem() == CultivationItems.FASTING_TALISMAN.get()) {
            return true;
        }
        
        // 其次检查副手
        if (player.getOffhandItem().getItem() == CultivationItems.FASTING_TALISMAN.get()) {
            return true;
        }
        
        // 最后检查整个背包
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.getItem() == CultivationItems.FASTING_TALISMAN.get()) {
                return true;
            }
        }
        
        return false;
    }

    /**
     * 损耗辟谷符箓的耐久度
     * 损耗优先级:主手 > 副手 > 背包中第一个找到的
     * 
     * @param player 拥有辟谷符箓的玩家
     */
    private static void damageFastingTalisman(Player player) {
        Inventory inventory = player.getInventory();
        
        // 优先检查主手
        if (inventory.getSelected().getItem() == CultivationItems.FASTING_TALISMAN.get()) {
            // damageItem returns true when the talisman is worn out, and only then is the stack
            // taken out of the inventory.
            if (FastingTalismanItem.damageItem(inventory.getSelected(), 1)) {
                // 如果完全损耗,销毁物品
                inventory.removeItem(inventory.getSelected());
            }
            // Returns after damaging one talisman, so only one is worn per 1200 ticks even when
            // several are carried.
            return;
        }
        
        // 其次检查副手
        if (player.getOffhandItem().getItem() == CultivationItems.FASTING_TALISMAN.get()) {
            if (FastingTalismanItem.damageItem(player.getOffhandItem(), 1)) {
                player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
            }
            return;
        }
        
        // 最后检查整个背包,损耗第一个找到的
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.getItem() == CultivationItems.FASTING_TALISMAN.get()) {
                // A worn-out talisman in another slot is removed by index, and that slot is then
                // set to EMPTY.
                if (FastingTalismanItem.damageItem(stack, 1)) {
                    // 如果完全损耗,销毁物品
                    inventory.removeItemNoUpdate(i);
                    inventory.setItem(i, ItemStack.EMPTY);
                }
                return;
            }
        }
    }

}
