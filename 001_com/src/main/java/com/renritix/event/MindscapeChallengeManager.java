/*
 * Runs one fight per player in the mindscape dimension, tracked in a shared static map from player
 * UUID to skeleton entity id. startChallenge spawns a strengthened wither skeleton aimed at the
 * player; each server tick pulls a skeleton that left the platform area or fell back to its start
 * point and re-aims it at its player. The death hook settles the fight: the skeleton dying is a
 * win that sets the player's race and sends them home, and the player dying in the mindscape is
 * cancelled and counts as a loss.
 */
package com.renritix.event;

import com.renritix.dimension.MindscapeDimension;

import io.github.jalrovia.manascore.race.api.RaceAPI;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * 管理心象空间中的挑战逻辑（如凋零骷髅）。
 */
@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class MindscapeChallengeManager {

    // 记录每个挑战：玩家 UUID -> 骷髅实体 ID
    private static final Map<UUID, Integer> activeChallenges = new HashMap<>();

    /**
     * 开始挑战：生成凋零骷髅
     */
    public static void startChallenge(ServerPlayer player, ServerLevel level) {
        // 先清理该玩家可能残留的实体
        cleanupChallenge(player.getUUID(), level);

        // create can return null, in which case nothing is spawned and no record is made.
        WitherSkeleton skeleton = EntityType.WITHER_SKELETON.create(level);
        if (skeleton == null) return;

        // 玩家通常在 (0.5, 65, -5.5)
        // 我们把 Boss 放在 (0.5, 65, 5.5) 的位置面对玩家
        skeleton.setPos(0.5, 65, 5.5);
        
        // 强化属性
        skeleton.getAttribute(Attributes.MAX_HEALTH).setBaseValue(60.0); // 60血
        // Raising the max health only lifts the cap, so current health is set separately to start
        // at 60.
        skeleton.setHealth(60.0f);
        skeleton.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(1.0); // 不可击退
        
        // 设置目标为玩家
        skeleton.setTarget(player);
        
        // 设置为持久化实体，防止消失
        skeleton.setPersistenceRequired();
        
        level.addFreshEntity(skeleton);
        
        // 记录
        activeChallenges.put(player.getUUID(), skeleton.getId());
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        if (activeChallenges.isEmpty()) return;

        Iterator<Map.Entry<UUID, Integer>> it = activeChallenges.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Integer> entry = it.next();
            UUID playerUUID = entry.getKey();
            int skeletonId = entry.getValue();

            // 获取凋零骷髅所在的维度
            ServerLevel mindscape = null;
            // The mindscape level is looked up again for every entry; if it is not loaded, the
            // entry is dropped.
            for (ServerLevel level : ServerLifecycleHooks.getCurrentServer().getAllLevels()) {
                if (level.dimension() == MindscapeDimension.MINDSCAPE_LEVEL) {
                    mindscape = level;
                    break;
                }
            }
            if (mindscape == null) { it.remove(); continue; }

            // getEntity gives null for a skeleton that is removed or not loaded; such an entry
            // stays in the map and is only skipped this tick.
            Entity entity = mindscape.getEntity(skeletonId);
            if (entity instanceof WitherSkeleton skeleton) {
                double x = skeleton.getX();
                double z = skeleton.getZ();
                
                // 边界检查：x, z 范围 [-10, 10]
                boolean outOfBounds = x < -10 || x > 10 || z < -10 || z > 10;
                
                // 防摔落：如果 Y < 60 (平台在 64)
                if (skeleton.getY() < 60) {
                    // Example: x 12 is outside [-10, 10]; x 3, z 3 but y 58 is below 60. Either
                    // case sends the skeleton back to (0.5, 65, 5.5).
                    outOfBounds = true; 
                }

                if (outOfBounds) {
                    // 传送回中心重生点
                    skeleton.teleportTo(0.5, 65, 5.5);
                }
                
                // 确保目标依然是玩家
                ServerPlayer player = findPlayerInMindscape(playerUUID);
                // The target is reset whenever it differs, so a skeleton that lost or switched
                // targets keeps chasing its player; if the player is not in the mindscape the
                // target is left as it is.
                if (player != null && skeleton.getTarget() != player) {
                    skeleton.setTarget(player);
                }
            }
        }
    }

    /**
     * 监听死亡事件
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // 1. Boss 死亡 -> 挑战成功
        if (event.getEntity() instanceof WitherSkeleton skeleton &&
                skeleton.level().dimension() == MindscapeDimension.MINDSCAPE_LEVEL) {
            
            // 查找这个骷髅属于哪个玩家
            UUID playerUUID = null;
            // The map is keyed by player, so finding the owner of a skeleton is a linear scan over
            // all records.
            for (Map.Entry<UUID, Integer> entry : activeChallenges.entrySet()) {
                // getValue() is unboxed to int here, so the ids compare by value.
                if (entry.getValue() == skeleton.getId()) {
                    playerUUID = entry.getKey();
                    break;
                }
            }

            if (playerUUID != null) {
                // The record goes before onVictory, so the cleanup inside returnToOrigin finds no
                // id and discards nothing; if the player has left the mindscape, the record is
                // still dropped but no reward is given.
                activeChallenges.remove(playerUUID);
                ServerPlayer player = findPlayerInMindscape(playerUUID);
                if (player != null) {
                    onVictory(player);
                }
            }
        }

        // 2. 玩家死亡 -> 挑战失败
        if (event.getEntity() instanceof ServerPlayer player &&
                player.level().dimension() == MindscapeDimension.MINDSCAPE_LEVEL) {
            // Cancelling keeps the player alive, and health is then set to half of max so it does
            // not stay at zero.
            event.setCanceled(true); // 防止进入死亡画面
            player.setHealth(player.getMaxHealth() / 2);
            // The skeleton is discarded rather than killed, so no death event for it follows and
            // it cannot count as a win.
            cleanupChallenge(player.getUUID(), (ServerLevel) player.level());
            activeChallenges.remove(player.getUUID()); // 清除记录
            onDefeat(player);
        }
    }

    /**
     * Sets the human race on the player's race data; markDirty then flags the changed data.
     */
    private static void onVictory(ServerPlayer player) {
        var raceData = RaceAPI.getRaceFrom(player);

        // 设置为人族 (TensuraRaces.HUMAN)
        raceData.setRace(TensuraRaces.HUMAN.get(), false);
        raceData.markDirty();

        // 返回
        MindscapeSleepHandler.returnToOrigin(player, true);
    }

    private static void onDefeat(ServerPlayer player) {
        MindscapeSleepHandler.returnToOrigin(player, false);
    }

    /**
     * Discards the recorded skeleton if its id resolves in the given level, but leaves the map
     * entry; callers remove it themselves.
     */
    private static void cleanupChallenge(UUID playerUUID, ServerLevel level) {
        Integer skeletonId = activeChallenges.get(playerUUID);
        if (skeletonId != null) {
            Entity entity = level.getEntity(skeletonId);
            if (entity != null) {
                entity.discard();
            }
        }
    }
    
    // 离开心象空间时清理
    public static void cleanupForPlayer(UUID playerUUID, ServerLevel level) {
       // The id must still be in the map when cleanupChallenge reads it, so the entry is removed
       // only after the discard.
       cleanupChallenge(playerUUID, level);
       activeChallenges.remove(playerUUID);
    }

    /**
     * Only the first level with the mindscape key is searched; a player in any other dimension
     * gives null.
     */
    private static ServerPlayer findPlayerInMindscape(UUID uuid) {
        for (ServerLevel level : ServerLifecycleHooks.getCurrentServer().getAllLevels()) {
            if (level.dimension() == MindscapeDimension.MINDSCAPE_LEVEL) {
                return (ServerPlayer) level.getPlayerByUUID(uuid);
            }
        }
        return null;
    }
    
    /**
     * True from startChallenge until the record is removed by the death hook, cleanupForPlayer, or
     * a missing mindscape level on tick.
     */
    public static boolean isInChallenge(UUID uuid) {
        return activeChallenges.containsKey(uuid);
    }
}
