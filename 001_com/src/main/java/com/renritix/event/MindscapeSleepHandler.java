/*
 * Moves a sleeping player into the mindscape and back. Each server tick scans every player: one
 * who starts sleeping is checked once per sleep and, if the force flag is set or they are a
 * wastelander who passes a 25% roll, queued with a 50-tick countdown. Waking or going offline
 * cancels the countdown; at zero, teleportToMindscape saves position, dimension, rotation and game
 * mode in persistent data, builds the platform and starts the challenge. returnToOrigin restores
 * from that saved tag, and logging in inside the mindscape triggers it at once.
 */
package com.renritix.event;

import com.renritix.dimension.MindscapeDimension;
import com.renritix.registry.race.CultivationRaces;

import io.github.jalrovia.manascore.race.api.RaceAPI;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class MindscapeSleepHandler {

    /**
     * Both keys live in the player's persistent data, so the saved origin and the force flag
     * outlast a logout.
     */
    private static final String TAG_MINDSCAPE_ORIGIN = "mindscape_origin";
    private static final String TAG_FORCE_MINDSCAPE = "mindscape_force";
    
    // 延迟计数器 (2.5秒 * 20 = 50 ticks)
    private static final int DELAY_TICKS = 50;
    
    // 记录正在等待传送的玩家: UUID -> 剩余Tick
    private static final Map<UUID, Integer> pendingTeleports = new HashMap<>();
    
    // 记录已经检查过概率的玩家，防止每tick都取随机数
    private static final Set<UUID> checkedPlayers = new HashSet<>();

    /**
     * 服务器tick监听，处理延迟传送倒计时
     */
    @SubscribeEvent
    public static void onServerTick(net.neoforged.neoforge.event.tick.ServerTickEvent.Post event) {
        
        // 遍历所有服务器世界
        for (ServerLevel level : ServerLifecycleHooks.getCurrentServer().getAllLevels()) {
            // Both collections are keyed by UUID and shared across all levels, so a player is
            // tracked the same way in whatever dimension they sleep.
            for (ServerPlayer player : level.players()) {
                UUID uuid = player.getUUID();
                
                // 1. 如果玩家正在睡觉
                if (player.isSleeping()) {
                    // 如果还没检查过概率，且不在等待列表中
                    if (!checkedPlayers.contains(uuid) && !pendingTeleports.containsKey(uuid)) {
                        // Marking before the roll means a failed roll is not retried until the
                        // player wakes and sleeps again.
                        checkedPlayers.add(uuid);
                        checkAndScheduleTeleport(player);
                    }
                } else {
                    // 玩家没睡觉了，清除状态
                    checkedPlayers.remove(uuid);
                }
            }
        }

        // 2. 处理倒计时
        if (pendingTeleports.isEmpty()) return;

        // Each pass lowers every count by one; a player queued this tick is counted down in the
        // same tick, so with DELAY_TICKS 50 the value reads 49 after the first pass and the
        // teleport happens on the 50th pass.
        Iterator<Map.Entry<UUID, Integer>> it = pendingTeleports.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Integer> entry = it.next();
            UUID uuid = entry.getKey();
            int ticks = entry.getValue() - 1;

            // The player is looked up by UUID across all levels each tick rather than held as a
            // reference.
            ServerPlayer player = findPlayer(uuid);
            
            // 玩家掉线
            if (player == null) {
                // A missing player drops the entry, so the countdown does not run on for nobody.
                it.remove();
                continue;
            }

            // 玩家醒了
            if (!player.isSleeping()) {
                it.remove();
                continue;
            }

            // 倒计时归零，执行传送
            if (ticks <= 0) {
                // The entry goes before teleporting, and teleportToMindscape stops sleep, so the
                // next tick also clears this player from checkedPlayers.
                it.remove();
                teleportToMindscape(player);
            } else {
                // 继续倒计时
                entry.setValue(ticks);
            }
        }
    }

    /**
     * Only adds to the queue; it never teleports directly.
     */
    private static void checkAndScheduleTeleport(ServerPlayer player) {
        CompoundTag persistentData = player.getPersistentData();
        // A missing key reads as false, so without setForceFlag the race and chance checks apply.
        boolean forced = persistentData.getBoolean(TAG_FORCE_MINDSCAPE);

        // nextFloat is in [0, 1) and values above 0.25 return, so about a quarter of checks pass;
        // a forced player skips both the race test and the roll.
        if (!forced) {
            var raceData = RaceAPI.getRaceFrom(player);
            boolean isWastelander = raceData.getRace().map(instance ->
                    instance.getRace() == CultivationRaces.WASTELANDER_RACE.get()).orElse(false);

            if (!isWastelander) return;
            
            // 25% 概率
            if (player.getRandom().nextFloat() > 0.25f) return;
        }

        // 加入等待队列
        pendingTeleports.put(player.getUUID(), DELAY_TICKS);
    }
    
    @SubscribeEvent
    public static void onPlayerLogin(net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // 如果上次离开时在心象空间（异常退出导致），立即带回
        if (player.level().dimension() == MindscapeDimension.MINDSCAPE_LEVEL) {
            // Returning with victory false also discards any leftover skeleton and sends the
            // failure message.
            returnToOrigin(player, false);
        }
    }

    public static void teleportToMindscape(ServerPlayer player) {
        ServerLevel mindscapeLevel = player.server.getLevel(MindscapeDimension.MINDSCAPE_LEVEL);
        // Without a loaded mindscape level nothing happens and the player keeps sleeping.
        if (mindscapeLevel == null) return;

        // 1. 停止睡眠
        player.stopSleeping();

        // 2. 保存原点
        CompoundTag persistentData = player.getPersistentData();
        // The dimension is stored as its resource location string, and returnToOrigin matches it
        // back by the same string.
        CompoundTag origin = new CompoundTag();
        origin.putString("dimension", player.level().dimension().location().toString());
        origin.putDouble("x", player.getX());
        origin.putDouble("y", player.getY());
        origin.putDouble("z", player.getZ());
        origin.putFloat("yRot", player.getYRot());
        origin.putFloat("xRot", player.getXRot());
        // Game mode is saved by numeric id before it is switched to adventure, so returnToOrigin
        // can restore it.
        origin.putInt("gamemode", player.gameMode.getGameModeForPlayer().getId());

        persistentData.put(TAG_MINDSCAPE_ORIGIN, origin);
        // The force flag is consumed on entry, so it triggers only one trip.
        persistentData.remove(TAG_FORCE_MINDSCAPE);

        // 3. 生成环境
        generatePlatform(mindscapeLevel);

        // 4. 传送到 (0.5, 65, -5.5)，面朝 Boss (南方 0度)
        player.teleportTo(mindscapeLevel, 0.5, 65, -5.5, 0, 0);
        
        // 5. 变成冒险模式，防止破坏
        player.setGameMode(GameType.ADVENTURE);
        
        player.sendSystemMessage(Component.literal("§7你进入了一处虚无..."));

        // 启动挑战
        MindscapeChallengeManager.startChallenge(player, mindscapeLevel);
    }

    public static void returnToOrigin(ServerPlayer player, boolean victory) {
        // 清理挑战
        ServerLevel mindscapeLevel = player.server.getLevel(MindscapeDimension.MINDSCAPE_LEVEL);
        // Cleanup runs first so the skeleton is removed whether or not an origin was saved.
        if (mindscapeLevel != null) {
            MindscapeChallengeManager.cleanupForPlayer(player.getUUID(), mindscapeLevel);
        }

        CompoundTag persistentData = player.getPersistentData();
        // With no saved origin the player goes to the overworld shared spawn, offset by 0.5 to the
        // block centre, in survival mode.
        if (!persistentData.contains(TAG_MINDSCAPE_ORIGIN)) {
            ServerLevel overworld = player.server.overworld();
            BlockPos spawn = overworld.getSharedSpawnPos();
            player.teleportTo(overworld, spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, 0, 0);
            player.setGameMode(GameType.SURVIVAL);
            return;
        }

        CompoundTag origin = persistentData.getCompound(TAG_MINDSCAPE_ORIGIN);
        String dimId = origin.getString("dimension");
        double x = origin.getDouble("x");
        double y = origin.getDouble("y");
        double z = origin.getDouble("z");
        float yRot = origin.getFloat("yRot");
        float xRot = origin.getFloat("xRot");
        int gamemodeId = origin.getInt("gamemode");

        ServerLevel targetLevel = null;
        for (ServerLevel level : player.server.getAllLevels()) {
            if (level.dimension().location().toString().equals(dimId)) {
                targetLevel = level;
                break;
            }
        }
        // If no loaded level matches the saved string, the saved coordinates are used in the
        // overworld instead.
        if (targetLevel == null) targetLevel = player.server.overworld();

        player.teleportTo(targetLevel, x, y, z, yRot, xRot);
        
        GameType mode = GameType.byId(gamemodeId);
        player.setGameMode(mode);
        // The tag is removed after use, so a second call falls into the spawn branch above.
        persistentData.remove(TAG_MINDSCAPE_ORIGIN);

        // Only a win changes the time, setting day time 1000 on the level the player returned to.
        if (victory) {
            // 胜利奖励：设为早晨
            targetLevel.setDayTime(1000L);
            player.sendSystemMessage(Component.literal("§6你的灵魂得到了淬炼"));
        } else {
            player.sendSystemMessage(Component.literal("§c太失望了..."));
        }
    }

    /**
     * Covers blocks -10 to 9 on x and z at y 64, 20 by 20; since each block spans one unit the
     * surface reaches from -10 to 10, the same bounds the challenge tick checks. Any block that is
     * not stone, air included, is replaced, so repeat calls only fill gaps.
     */
    private static void generatePlatform(ServerLevel level) {
        // 生成一个 20x20 的石头平台 (-10 到 9)
        // Y 轴 = 64
        for (int x = -10; x <= 9; x++) {
            for (int z = -10; z <= 9; z++) {
                BlockPos pos = new BlockPos(x, 64, z);
                // 只替换不是石头的方块
                if (level.getBlockState(pos).isAir() || !level.getBlockState(pos).is(net.minecraft.world.level.block.Blocks.STONE)) {
                    // Flag 3 updates neighbours and sends the change to clients.
                    level.setBlock(pos, net.minecraft.world.level.block.Blocks.STONE.defaultBlockState(), 3);
                }
            }
        }
    }

    /**
     * Returns the first level's player with this UUID, or null if none is online.
     */
    private static ServerPlayer findPlayer(UUID uuid) {
        for (ServerLevel level : ServerLifecycleHooks.getCurrentServer().getAllLevels()) {
            ServerPlayer p = (ServerPlayer) level.getPlayerByUUID(uuid);
            if (p != null) return p;
        }
        return null;
    }
    
    /**
     * Makes the next sleep check skip the race and chance rules; the flag is cleared once the
     * player enters the mindscape.
     */
    public static void setForceFlag(ServerPlayer player) {
        player.getPersistentData().putBoolean(TAG_FORCE_MINDSCAPE, true);
    }
}
