/*
 * Gives players whose race is on a fixed list an extra mid-air jump with a 3-second cooldown, and
 * shortens or cancels their falls. On the logical server, a grounded player has the jump marked
 * available and the race's reset hook called. On the client, and only for the local player, the
 * tick handler edge-detects the jump key, tracks takeoff and landing, shows the cooldown on the
 * action bar and applies the boost. Per-player state lives in static UUID-keyed maps, while three
 * plain static booleans hold the local player's key and ground state from the last tick; every
 * return inside the press branch writes those booleans back, as does the end of the method.
 * Capability, enabled and reset checks go through instanceof chains that call into each race
 * class.
 */
package com.renritix.event;

import com.mojang.logging.LogUtils;
import com.renritix.race.demonic_cultivator.DemonicFoundationRace;
import com.renritix.race.demonic_cultivator.DemonicGoldenCoreRace;
import com.renritix.race.demonic_cultivator.DemonicGreatAscensionRace;
import com.renritix.race.demonic_cultivator.DemonicNascentSoulRace;
import com.renritix.race.demonic_cultivator.DemonicSpiritTransformationRace;
import com.renritix.race.demonic_cultivator.DemonicTribulationTranscendenceRace;
import com.renritix.race.demonic_cultivator.DemonicTrueImmortalRace;
import com.renritix.race.demonic_cultivator.DemonicUnityRace;
import com.renritix.race.demonic_cultivator.DemonicVoidRefinementRace;
import com.renritix.race.demonic_cultivator.DemonicVoidReturnRace;
import com.renritix.race.literal_translation.SigilImmortalRealmRace;
import com.renritix.race.literal_translation.SigilMasterRace;
import com.renritix.race.literal_translation.SigilSaintRace;
import com.renritix.race.literal_translation.TalismanApprenticeRace;
import com.renritix.race.literal_translation.TalismanMasterRace;
import com.renritix.race.right_way.DaoBreakingRace;
import com.renritix.race.right_way.FoundationEstablishmentRace;
import com.renritix.race.right_way.GoldenCoreRace;
import com.renritix.race.right_way.GreatAscensionRace;
import com.renritix.race.right_way.HeavenlyDaoRace;
import com.renritix.race.right_way.NascentSoulRace;
import com.renritix.race.right_way.SpiritTransformationRace;
import com.renritix.race.right_way.TribulationTranscendenceRace;
import com.renritix.race.right_way.TrueImmortalRace;
import com.renritix.race.right_way.UnityRace;
import com.renritix.race.right_way.VoidRefinementRace;

import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import io.github.jalrovia.manascore.race.api.RaceAPI;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.slf4j.Logger;

/**
 * 二段跳事件处理器
 * 
 * 功能：
 * 1. 实现二段跳机制（按下空格键）
 * 2. 水平方向加速移动（根据玩家视角）
 * 3. 防止落地时摔死（免疫8格以内摔落伤害）
 * 4. 二段跳冷却时间（3秒）
 * 5. 落地后重置
 * 6. 刚离开地面时需松开空格键后才能二段跳
 * 7. 冷却期间按空格键需要重新按下才能跳跃
 */
@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class DoubleJumpEventHandler {
    
    private static final Logger LOGGER = LogUtils.getLogger();
    
    // 追踪每个玩家的二段跳状态
    private static final Map<UUID, Boolean> canDoubleJump = new HashMap<>();
    
    // 按键状态跟踪：上一tick是否按下空格键
    private static boolean wasSpaceDown = false;
    
    // 上一tick是否在地面上
    private static boolean wasOnGround = true;
    
    // 是否可以接受空格键输入（刚离开地面时不接受）
    private static boolean canAcceptSpaceInput = true;
    
    // 冷却时间追踪 key: 上次二段跳的时间
    private static final Map<UUID, Long> lastDoubleJumpTime = new HashMap<>();
    
    // 冷却状态追踪 key: 是否在冷却中
    private static final Map<UUID, Boolean> isInCooldown = new HashMap<>();
    
    // 冷却期间的空格键状态 key: 是否需要重新按下
    private static final Map<UUID, Boolean> needReleaseAndPress = new HashMap<>();
    
    // 二段跳配置
    private static final float DOUBLE_JUMP_STRENGTH = 0.6f;     // 二段跳向上力度
    /**
     * Added to the current horizontal velocity along the normalized input direction, so the extra
     * speed is 0.4 whether one or two movement keys are held.
     */
    private static final float HORIZONTAL_BOOST = 0.4f;         // 水平方向加速
    /**
     * Distance in blocks: onLivingFall cancels falls up to this length and shortens longer ones by
     * it.
     */
    private static final int FALL_DAMAGE_IMMUNITY = 8;          // 免疫摔落伤害距离（8格）
    /**
     * Milliseconds compared against System.currentTimeMillis, so the cooldown runs on wall-clock
     * time rather than game ticks.
     */
    private static final long DOUBLE_JUMP_COOLDOWN = 3000;      // 二段跳冷却时间（毫秒）
    
    /**
     * 获取玩家的种族
     * 
     * @param player 玩家
     * @return 玩家的种族，如果没有则返回null
     */
    private static Object getPlayerRace(Player player) {
        // RaceAPI returns a holder whose getRace() is an Optional; an empty Optional means the
        // player currently has no race.
        var raceHolder = RaceAPI.getRaceFrom(player).getRace();
        if (raceHolder.isEmpty()) {
            // Callers pass this null straight into supportsDoubleJump, whose instanceof chain is
            // false for null.
            return null;
        }
        // Unwraps the race instance to the race object itself, which is what the instanceof chains
        // below test.
        return raceHolder.get().getRace();
    }
    
    /**
     * 检查种族是否支持二段跳能力
     */
    private static boolean supportsDoubleJump(Object race) {
        // 支持种族飞行的种族不使用二段跳
        if (RaceFlightAbilityHandler.supportsRaceFlight(race)) {
            // Races that RaceFlightAbilityHandler treats as flying are excluded even if they
            // appear in the list below, so both the tick handlers and the fall handler ignore
            // them.
            return false;
        }
        
        // Each listed race gets both the double jump and the fall reduction. A race added here
        // also needs a branch in isDoubleJumpEnabled and resetDoubleJump; without one it is
        // supported but reports the ability as disabled and is never reset.
        return race instanceof FoundationEstablishmentRace ||    // 基础炼体
               race instanceof GoldenCoreRace ||                 // 金核
               race instanceof NascentSoulRace ||                // 元婴
               race instanceof SpiritTransformationRace ||       // 化神
               race instanceof VoidRefinementRace ||             // 炼虚
               race instanceof UnityRace ||                      // 合体
               race instanceof GreatAscensionRace ||             // 大乘
               race instanceof TribulationTranscendenceRace ||   // 渡劫飞升
               race instanceof TrueImmortalRace ||               // 真仙/散仙
               race instanceof HeavenlyDaoRace ||                // 天道
               race instanceof DaoBreakingRace ||                // 破道
               race instanceof com.renritix.race.literal_translation.TalismanMasterRace ||   // 符箓宗师
               race instanceof com.renritix.race.literal_translation.TalismanApprenticeRace || // 画符者
               race instanceof SigilMasterRace ||
               race instanceof SigilSaintRace ||
               race instanceof SigilImmortalRealmRace ||
               race instanceof com.renritix.race.demonic_cultivator.DemonicFoundationRace ||   // 魔道基础炼体
               race instanceof com.renritix.race.demonic_cultivator.DemonicGoldenCoreRace ||  // 魔道金核
               race instanceof com.renritix.race.demonic_cultivator.DemonicNascentSoulRace || // 魔道元婴
               race instanceof com.renritix.race.demonic_cultivator.DemonicSpiritTransformationRace || // 魔道化神
               race instanceof com.renritix.race.demonic_cultivator.DemonicVoidRefinementRace || // 魔道炼虚
               race instanceof com.renritix.race.demonic_cultivator.DemonicUnityRace || // 魔道合体
               race instanceof com.renritix.race.demonic_cultivator.DemonicGreatAscensionRace || // 魔道大乘
               race instanceof com.renritix.race.demonic_cultivator.DemonicTribulationTranscendenceRace || // 魔道渡劫飞升
               race instanceof com.renritix.race.demonic_cultivator.DemonicTrueImmortalRace || // 魔道真仙
               race instanceof com.renritix.race.demonic_cultivator.DemonicVoidReturnRace;     // 魔道虚空归来
    }
    
    /**
     * 检查种族的二段跳是否启用
     */
    private static boolean isDoubleJumpEnabled(Object race, UUID playerId) {
        // Asks the race object whether this player currently has the ability switched on, casting
        // to each race type in turn. The branches follow the same order as supportsDoubleJump, and
        // the first matching instanceof wins.
        if (race instanceof FoundationEstablishmentRace) {
            return ((FoundationEstablishmentRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof GoldenCoreRace) {
            return ((GoldenCoreRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof NascentSoulRace) {
            return ((NascentSoulRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof SpiritTransformationRace) {
            return ((SpiritTransformationRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof VoidRefinementRace) {
            return ((VoidRefinementRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof UnityRace) {
            return ((UnityRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof GreatAscensionRace) {
            return ((GreatAscensionRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof TribulationTranscendenceRace) {
            return ((TribulationTranscendenceRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof TrueImmortalRace) {
            return ((TrueImmortalRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof HeavenlyDaoRace) {
            return ((HeavenlyDaoRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof DaoBreakingRace) {
            return ((DaoBreakingRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof com.renritix.race.literal_translation.TalismanMasterRace) {
            return ((com.renritix.race.literal_translation.TalismanMasterRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof com.renritix.race.literal_translation.TalismanApprenticeRace) {
            return ((com.renritix.race.literal_translation.TalismanApprenticeRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof SigilMasterRace) {
            return ((SigilMasterRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof SigilSaintRace) {
            return ((SigilSaintRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof SigilImmortalRealmRace) {
            return ((SigilImmortalRealmRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicFoundationRace) {
            return ((com.renritix.race.demonic_cultivator.DemonicFoundationRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicGoldenCoreRace) {
            return ((com.renritix.race.demonic_cultivator.DemonicGoldenCoreRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicNascentSoulRace) {
            return ((com.renritix.race.demonic_cultivator.DemonicNascentSoulRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicSpiritTransformationRace) {
            return ((com.renritix.race.demonic_cultivator.DemonicSpiritTransformationRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicVoidRefinementRace) {
            return ((com.renritix.race.demonic_cultivator.DemonicVoidRefinementRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicUnityRace) {
            return ((com.renritix.race.demonic_cultivator.DemonicUnityRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicGreatAscensionRace) {
            return ((com.renritix.race.demonic_cultivator.DemonicGreatAscensionRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicTribulationTranscendenceRace) {
            return ((com.renritix.race.demonic_cultivator.DemonicTribulationTranscendenceRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicTrueImmortalRace) {
            return ((com.renritix.race.demonic_cultivator.DemonicTrueImmortalRace) race).isDoubleJumpEnabled(playerId);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicVoidReturnRace) {
            return ((com.renritix.race.demonic_cultivator.DemonicVoidReturnRace) race).isDoubleJumpEnabled(playerId);
        }
        // Any race outside the list, including null, reports the ability as disabled.
        return false;
    }
    
    /**
     * 重置种族的二段跳
     */
    private static void resetDoubleJump(Object race, Player player) {
        // Calls the race's own reset hook with the player; a race outside the list is ignored. The
        // server tick calls this on every grounded tick, and the client tick calls it only on the
        // tick the player lands.
        if (race instanceof FoundationEstablishmentRace) {
            ((FoundationEstablishmentRace) race).resetDoubleJump(player);
        } else if (race instanceof GoldenCoreRace) {
            ((GoldenCoreRace) race).resetDoubleJump(player);
        } else if (race instanceof NascentSoulRace) {
            ((NascentSoulRace) race).resetDoubleJump(player);
        } else if (race instanceof SpiritTransformationRace) {
            ((SpiritTransformationRace) race).resetDoubleJump(player);
        } else if (race instanceof VoidRefinementRace) {
            ((VoidRefinementRace) race).resetDoubleJump(player);
        } else if (race instanceof UnityRace) {
            ((UnityRace) race).resetDoubleJump(player);
        } else if (race instanceof GreatAscensionRace) {
            ((GreatAscensionRace) race).resetDoubleJump(player);
        } else if (race instanceof TribulationTranscendenceRace) {
            ((TribulationTranscendenceRace) race).resetDoubleJump(player);
        } else if (race instanceof TrueImmortalRace) {
            ((TrueImmortalRace) race).resetDoubleJump(player);
        } else if (race instanceof HeavenlyDaoRace) {
            ((HeavenlyDaoRace) race).resetDoubleJump(player);
        } else if (race instanceof DaoBreakingRace) {
            ((DaoBreakingRace) race).resetDoubleJump(player);
        } else if (race instanceof com.renritix.race.literal_translation.TalismanMasterRace) {
            ((com.renritix.race.literal_translation.TalismanMasterRace) race).resetDoubleJump(player);
        } else if (race instanceof com.renritix.race.literal_translation.TalismanApprenticeRace) {
            ((com.renritix.race.literal_translation.TalismanApprenticeRace) race).resetDoubleJump(player);
        } else if (race instanceof SigilMasterRace) {
            ((SigilMasterRace) race).resetDoubleJump(player);
        } else if (race instanceof SigilSaintRace) {
            ((SigilSaintRace) race).resetDoubleJump(player);
        } else if (race instanceof SigilImmortalRealmRace) {
            ((SigilImmortalRealmRace) race).resetDoubleJump(player);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicFoundationRace) {
            ((com.renritix.race.demonic_cultivator.DemonicFoundationRace) race).resetDoubleJump(player);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicGoldenCoreRace) {
            ((com.renritix.race.demonic_cultivator.DemonicGoldenCoreRace) race).resetDoubleJump(player);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicNascentSoulRace) {
            ((com.renritix.race.demonic_cultivator.DemonicNascentSoulRace) race).resetDoubleJump(player);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicSpiritTransformationRace) {
            ((com.renritix.race.demonic_cultivator.DemonicSpiritTransformationRace) race).resetDoubleJump(player);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicVoidRefinementRace) {
            ((com.renritix.race.demonic_cultivator.DemonicVoidRefinementRace) race).resetDoubleJump(player);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicUnityRace) {
            ((com.renritix.race.demonic_cultivator.DemonicUnityRace) race).resetDoubleJump(player);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicGreatAscensionRace) {
            ((com.renritix.race.demonic_cultivator.DemonicGreatAscensionRace) race).resetDoubleJump(player);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicTribulationTranscendenceRace) {
            ((com.renritix.race.demonic_cultivator.DemonicTribulationTranscendenceRace) race).resetDoubleJump(player);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicTrueImmortalRace) {
            ((com.renritix.race.demonic_cultivator.DemonicTrueImmortalRace) race).resetDoubleJump(player);
        } else if (race instanceof com.renritix.race.demonic_cultivator.DemonicVoidReturnRace) {
            ((com.renritix.race.demonic_cultivator.DemonicVoidReturnRace) race).resetDoubleJump(player);
        }
    }
    
    /**
     * 玩家Tick事件 - 处理二段跳逻辑
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Both logical sides receive this event, and the side check splits the work: the server
        // only marks the jump available, while the client reads keys and moves the player.
        Player player = event.getEntity();
        
        // 服务端处理（重置二段跳次数）
        if (!player.level().isClientSide()) {
            // Runs on every server tick for every player, so a grounded player re-enables the jump
            // and triggers the race reset once per tick, not only when landing.
            handleServerTick(player);
            return;
        }
        
        // 客户端处理按键输入
        handleClientTick(player);
    }
    
    /**
     * 服务端Tick - 重置二段跳次数
     */
    private static void handleServerTick(Player player) {
        UUID playerId = player.getUUID();
        
        // 检查是否支持二段跳
        Object race = getPlayerRace(player);
        // Raceless or unsupported players leave the map untouched.
        if (!supportsDoubleJump(race)) {
            return;
        }
        
        // 如果玩家站在地面上，重置二段跳
        if (player.onGround()) {
            // Writes to the same static map that the client path reads; on this path the value is
            // only ever set to true.
            canDoubleJump.put(playerId, true);
            resetDoubleJump(race, player);
        }
    }
    
    /**
     * 客户端Tick - 处理按键输入
     */
    private static void handleClientTick(Player player) {
        Minecraft mc = Minecraft.getInstance();
        
        // 只处理自己的输入
        if (player != mc.player) {
            // The client also receives tick events for other players' entities; only the local
            // player matches mc.player, so key state is never applied to anyone else.
            return;
        }
        
        UUID playerId = player.getUUID();
        
        // 检查是否支持二段跳
        Object race = getPlayerRace(player);
        if (!supportsDoubleJump(race)) {
            return;
        }
        
        // 检查二段跳是否启用
        boolean isAbilityEnabled = isDoubleJumpEnabled(race, playerId);
        
        // 检查是否在地面（用于更新 canAcceptSpaceInput 和显示消息）
        boolean isOnGround = player.onGround();
        
        // 检测是否刚离开地面
        if (wasOnGround && !isOnGround) {
            // 刚离开地面，禁止接受空格键输入
            canAcceptSpaceInput = false;
        }
        
        // 检测是否刚落地
        if (!wasOnGround && isOnGround) {
            // 刚落地，重置二段跳和输入状态
            canDoubleJump.put(playerId, true);
            // Landing also runs the reset on the client, so the local canDoubleJump flag is true
            // from the landing tick onward.
            resetDoubleJump(race, player);
            // Reopens input after landing. Because of the takeoff rule above, the press that
            // performed a normal jump is held off until the key has been released in mid-air.
            canAcceptSpaceInput = true;
            // 清除需要重新按下的标记
            needReleaseAndPress.put(playerId, false);
        }
        
        // 检查是否按下了空格键
        boolean isSpaceDown = mc.options.keyJump.isDown();
        
        // 检查冷却时间（提前检查，供后续逻辑使用）
        long currentTime = System.currentTimeMillis();
        // A player who has never double-jumped defaults to 0, so the elapsed time is the full
        // epoch time, far above 3000, and no cooldown applies.
        long lastJumpTime = lastDoubleJumpTime.getOrDefault(playerId, 0L);
        long timeSinceLastJump = currentTime - lastJumpTime;
        // Example: a jump at 10000 ms checked at 11500 ms gives 1500 < 3000, so the player is
        // still cooling down; at 13000 ms the elapsed time is 3000, which is not less, so the
        // cooldown has ended.
        boolean isCurrentlyInCooldown = timeSinceLastJump < DOUBLE_JUMP_COOLDOWN;
        
        // 检查是否刚结束冷却
        boolean wasInCooldown = isInCooldown.getOrDefault(playerId, false);
        // isInCooldown still holds last tick's value here, so this catches the first tick after
        // expiry and demands a fresh release-then-press before another jump counts.
        if (wasInCooldown && !isCurrentlyInCooldown) {
            // 冷却刚结束，标记需要重新按下空格键
            needReleaseAndPress.put(playerId, true);
        }
        
        // 更新冷却状态
        isInCooldown.put(playerId, isCurrentlyInCooldown);
        
        // 如果在冷却中，显示剩余冷却时间
        if (isAbilityEnabled && isCurrentlyInCooldown) {
            // Example: 1500 ms elapsed gives (3000 - 1500) / 1000 = 1.5, shown with one decimal.
            float remainingCooldown = (DOUBLE_JUMP_COOLDOWN - timeSinceLastJump) / 1000.0f;
            // Below 0.1 s, that is more than 2900 ms elapsed, the bar is cleared instead of
            // showing a countdown.
            if (remainingCooldown >= 0.1f) {
                // Passing true sends the text to the action bar rather than chat, so each tick
                // replaces the previous countdown.
                player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.cooldown", 
                        String.format("%.1f", remainingCooldown)), 
                    true
                );
            } else {
                // 清除冷却显示
                player.displayClientMessage(Component.empty(), true);
            }
        } else if (wasInCooldown) {
            // 刚结束冷却，清除显示
            player.displayClientMessage(Component.empty(), true);
        }
        
        // 如果不在地面且不再按空格键，允许下次输入
        if (!isOnGround && !isSpaceDown) {
            // Releasing the key while airborne is what reopens input after takeoff. The earliest
            // possible double jump is therefore the first fresh press after letting go of the jump
            // key in the air.
            canAcceptSpaceInput = true;
            // 如果需要重新按下，清除标记（玩家已经松开了）
            if (needReleaseAndPress.getOrDefault(playerId, false)) {
                // A mid-air release also meets the release-then-press requirement; if the player
                // is on the ground, the flag is cleared when they next land.
                needReleaseAndPress.put(playerId, false);
            }
        }
        
        // 检测空格键按下（从未按到按下的瞬间）
        // 关键：只有当可以接受空格键输入时才处理
        if (isSpaceDown && !wasSpaceDown && canAcceptSpaceInput) {
            // 检查是否需要重新按下
            boolean requireRelease = needReleaseAndPress.getOrDefault(playerId, false);
            // A pending release requirement swallows this press; the flag stays set until a
            // mid-air release or a landing clears it.
            if (requireRelease) {
                // 需要先松开再按下，但现在只是按下，不触发跳跃
                wasSpaceDown = isSpaceDown;
                // The current key and ground state are stored before returning to keep edge
                // detection correct; otherwise the next tick would still see the key as previously
                // up and treat a held key as a new press.
                wasOnGround = isOnGround;
                return;
            }
            
            // 检查是否可以二段跳（必须在空中且还有二段跳次数）
            boolean canJump = canDoubleJump.getOrDefault(playerId, false);
            
            // 检查二段跳是否启用
            if (!isAbilityEnabled) {
                // With the ability disabled, the press is consumed without effect, but state is
                // still recorded for the same edge-detection reason.
                wasSpaceDown = isSpaceDown;
                wasOnGround = isOnGround;
                return;
            }
            
            // 如果在冷却中，不能跳跃
            if (isCurrentlyInCooldown) {
                // 标记需要重新按下
                needReleaseAndPress.put(playerId, true);
                // A press during cooldown arms the release requirement, so a later press counts
                // only after the key has been let go in mid-air or the player has landed.
                wasSpaceDown = isSpaceDown;
                wasOnGround = isOnGround;
                return;
            }
            
            // 如果不在地面且可以二段跳
            if (canJump && !isOnGround) {
                // 执行二段跳
                Vec3 motion = player.getDeltaMovement();
                
                // 计算移动方向
                float forward = 0;
                float strafe = 0;
                
                // Opposite keys cancel: forward and back held together leave forward at 0, and
                // left plus right leaves strafe at 0, which skips the horizontal boost.
                if (mc.options.keyUp.isDown()) forward += 1;
                if (mc.options.keyDown.isDown()) forward -= 1;
                // Left counts as positive strafe and right as negative, which is the sign the
                // direction formula below expects.
                if (mc.options.keyLeft.isDown()) strafe += 1;
                if (mc.options.keyRight.isDown()) strafe -= 1;
                
                // 根据玩家视角计算加速方向
                double yawRad = Math.toRadians(player.getYRot());
                
                // Only the horizontal components carry over from the current motion, and the
                // vertical one is replaced by DOUBLE_JUMP_STRENGTH. The lift is therefore the same
                // whether the player is rising or falling, and with no movement keys the existing
                // drift is kept.
                double boostX = motion.x;
                double boostZ = motion.z;
                
                // 如果有移动输入，添加水平加速
                if (forward != 0 || strafe != 0) {
                    // 根据视角方向计算移动方向
                    double moveX = -Math.sin(yawRad) * forward + Math.cos(yawRad) * strafe;
                    // Rotates the key input by the yaw. At yaw 0 with only forward held, moveX = 0
                    // and moveZ = 1, so the boost points along +Z; with only left held, moveX = 1
                    // and moveZ = 0.
                    double moveZ = Math.cos(yawRad) * forward + Math.sin(yawRad) * strafe;
                    
                    // 归一化移动方向
                    double length = Math.sqrt(moveX * moveX + moveZ * moveZ);
                    if (length > 0) {
                        // Example: forward plus left at yaw 0 gives (1, 1) with length about
                        // 1.414, so each axis gets about 0.283 and the combined boost is still
                        // 0.4.
                        moveX = (moveX / length) * HORIZONTAL_BOOST;
                        moveZ = (moveZ / length) * HORIZONTAL_BOOST;
                        
                        boostX += moveX;
                        boostZ += moveZ;
                    }
                }
                
                // 应用二段跳向上的力量和水平加速
                player.setDeltaMovement(boostX, DOUBLE_JUMP_STRENGTH, boostZ);
                player.hasImpulse = true;
                
                // 添加粒子效果
                for (int i = 0; i < 10; i++) {
                    // Ten cloud particles are scattered within 0.25 blocks of the player on X and
                    // Z, at the player's Y position and with zero velocity.
                    double offsetX = (player.getRandom().nextDouble() - 0.5) * 0.5;
                    double offsetY = player.getRandom().nextDouble() * 0.1;
                    double offsetZ = (player.getRandom().nextDouble() - 0.5) * 0.5;
                    
                    player.level().addParticle(
                        ParticleTypes.CLOUD,
                        player.getX() + offsetX,
                        player.getY(),
                        player.getZ() + offsetZ,
                        0, 0, 0
                    );
                }
                
                // 播放音效
                player.level().playSound(
                    player,
                    player.getX(),
                    player.getY(),
                    player.getZ(),
                    net.minecraft.sounds.SoundEvents.ENDER_DRAGON_FLAP,
                    SoundSource.PLAYERS,
                    0.2f,
                    1.0f
                );
                
                // 显示使用消息
                player.displayClientMessage(
                    Component.translatable("renritix.ability.double_jump.used"), 
                    true
                );
                
                // 标记已使用二段跳
                canDoubleJump.put(playerId, false);
                
                // 记录二段跳时间（用于冷却计算）
                lastDoubleJumpTime.put(playerId, currentTime);
                // Set here so that the next tick already sees the cooldown as active; the expiry
                // test above then fires once 3000 ms have passed and arms the release requirement.
                isInCooldown.put(playerId, true);
            }
        }
        
        // 更新按键状态（必须在所有检查之后）
        wasSpaceDown = isSpaceDown;
        // Writing these last makes the next tick compare against this tick's final key and ground
        // state.
        wasOnGround = isOnGround;
    }
    
    /**
     * 防止摔落伤害（免疫8格以内）
     */
    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        // The fall event fires for every living entity; only players are handled.
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        
        Player player = (Player) event.getEntity();
        
        // 检查是否支持二段跳
        Object race = getPlayerRace(player);
        // Uses the same race check as the jump, so the fall reduction applies even when the double
        // jump was not used or is switched off for the player.
        if (!supportsDoubleJump(race)) {
            return;
        }
        
        // 如果摔落距离小于等于8，完全免疫伤害
        if (event.getDistance() <= FALL_DAMAGE_IMMUNITY) {
            // Example: a fall of exactly 8 blocks is cancelled outright.
            event.setCanceled(true);
        } else {
            // 减少摔落距离（减去免疫的8格）
            float newDistance = event.getDistance() - FALL_DAMAGE_IMMUNITY;
            // Example: a 12-block fall becomes 12 - 8 = 4 blocks, and any later damage calculation
            // sees 4.
            event.setDistance(newDistance);
        }
    }
    
    /**
     * 清理玩家数据
     */
    public static void cleanupPlayerData(UUID playerId) {
        // Removes every per-player map entry for the UUID; the three static key and ground
        // booleans are shared and are left as they are.
        canDoubleJump.remove(playerId);
        lastDoubleJumpTime.remove(playerId);
        isInCooldown.remove(playerId);
        needReleaseAndPress.remove(playerId);
    }
}
