/*
 * Keeps the stellar core pill cooldown across a logout and tidies spirit root state on login. On
 * logout the remaining cooldown is turned into ticks and stored under PlayerPersisted/renritix in
 * the player's persistent data, or removed when there is none; on login it is read back and
 * re-applied. Login also clears a spirit root the race handler says should not be kept, then
 * either backfills a root for a foundation-establishment player lacking one or syncs the current
 * root.
 */
package com.renritix.event;

import com.renritix.registry.item.CultivationItems;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.spiritroot.SpiritRootData;
import com.renritix.spiritroot.SpiritRootRaceHandler;

import io.github.jalrovia.manascore.race.api.RaceAPI;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class PlayerEvents {

    // 星核丹剩余冷却的 NBT 键
    private static final String STELLAR_PILL_COOLDOWN_TAG = "StellarPillCooldown";

    // 玩家下线时，画面挂断前的回调
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        Player player = event.getEntity();
        if (player instanceof ServerPlayer) {
            CompoundTag playerData = player.getPersistentData();

            // 使用 "PlayerPersisted" NBT 实现近乎免疫死亡保留
            CompoundTag modData = getOrCreateModData(playerData);

            Item stellarPill = CultivationItems.STELLAR_CORE_PILL.get();

            // Only an active cooldown is saved; otherwise the old value is removed so a stale
            // cooldown is not restored on the next login.
            if (player.getCooldowns().isOnCooldown(stellarPill)) {
                // 计算剩余冷却
                float remainingPercent = player.getCooldowns().getCooldownPercent(stellarPill, 0);

                // 将剩余比例转换为具体的游戏刻（Ticks），总冷却按 12000 计算
                int totalCooldown = 12000;
                // getCooldownPercent gives the remaining share from 1 down to 0, scaled here
                // against a fixed 12000 ticks; for example 0.25 becomes 3000, and the int cast
                // drops any fraction.
                int remainingCooldown = (int) (remainingPercent * totalCooldown);

                // 存入我们创建的独立 NBT 标签中
                modData.putInt(STELLAR_PILL_COOLDOWN_TAG, remainingCooldown);
            } else {
                modData.remove(STELLAR_PILL_COOLDOWN_TAG);
            }

            // 确保修改后的数据被写回 playerData
            ensureModDataSaved(playerData, modData);
        }
    }

    // 玩家登录时触发
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        if (player instanceof ServerPlayer serverPlayer) {
            // This runs before the backfill check below, so a root cleared here counts as missing
            // there.
            if (SpiritRootData.hasRoot(serverPlayer) && !SpiritRootRaceHandler.shouldKeepRoot(serverPlayer)) {
                SpiritRootData.clearRoot(serverPlayer, true);
            }

            CompoundTag playerData = player.getPersistentData();

            // Each level of the tag is checked with contains, so a player with no saved data skips
            // the restore.
            if (playerData.contains("PlayerPersisted")) {
                CompoundTag persistedData = playerData.getCompound("PlayerPersisted");

                if (persistedData.contains("renritix")) {
                    CompoundTag modData = persistedData.getCompound("renritix");

                    if (modData.contains(STELLAR_PILL_COOLDOWN_TAG)) {
                        int cooldown = modData.getInt(STELLAR_PILL_COOLDOWN_TAG);

                        // Zero is skipped; a positive value restarts the cooldown with that many
                        // ticks as its full length.
                        if (cooldown > 0) {
                            // 把冷却强行加回引擎，无缝衔接！
                            player.getCooldowns().addCooldown(CultivationItems.STELLAR_CORE_PILL.get(), cooldown);
                        }
                    }
                }
            }

            boolean isFoundationPlayer = RaceAPI.getRaceFrom(player).getRace()
                    .map(instance -> instance.getRace() == CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get())
                    .orElse(false);

            // Backfill and sync are exclusive: backfill only for a foundation-establishment player
            // without a root, sync for everyone else.
            if (isFoundationPlayer && !SpiritRootData.hasRoot(serverPlayer)) {
                SpiritRootData.backfillFoundationRoot(serverPlayer);
            } else {
                SpiritRootData.syncCurrentRoot(serverPlayer);
            }
        }
    }

    // --- 辅助方法：安全获取和保存我们的专属 NBT ---
    private static CompoundTag getOrCreateModData(CompoundTag playerData) {
        // Builds the PlayerPersisted and renritix compounds when absent, then returns the renritix
        // one.
        if (!playerData.contains("PlayerPersisted")) {
            playerData.put("PlayerPersisted", new CompoundTag());
        }
        CompoundTag persistentData = playerData.getCompound("PlayerPersisted");
        if (!persistentData.contains("renritix")) {
            persistentData.put("renritix", new CompoundTag());
        }
        return persistentData.getCompound("renritix");
    }

    /**
     * Writes modData back under renritix and PlayerPersisted back into playerData, so the saved
     * value ends up in playerData either way.
     */
    private static void ensureModDataSaved(CompoundTag playerData, CompoundTag modData) {
        CompoundTag persistentData = playerData.getCompound("PlayerPersisted");
        persistentData.put("renritix", modData);
        playerData.put("PlayerPersisted", persistentData);
    }
}
