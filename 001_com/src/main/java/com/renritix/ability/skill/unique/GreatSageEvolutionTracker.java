/*
 * Counts three MISCHIEF-to-GREAT_SAGE evolution targets in a nested compound inside each player's
 * persistent data: TNT explosions, golden apples eaten, and blocks walked. Game-bus event handlers
 * feed these counts. Explosions and item use raise the counters at once. The player tick samples
 * position every 20 ticks and adds the straight-line distance moved. checkEvolutionConditions runs
 * when the TNT count reaches exactly 100, when the apple count reaches exactly 20, and every 6000
 * ticks. With MISCHIEF mastery of at least 1000 and all three targets met, it calls
 * evolveToGreatSage, which swaps the skills and deletes the whole compound.
 */
package com.renritix.ability.skill.unique;

import com.renritix.registry.skill.CultivationSkills;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * 追踪 MISCHIEF 技能进化为 GREAT_SAGE 的条件：
 * 技能熟练度达到 1000、引爆 TNT 次数、食用金苹果数量、行走距离
 */
@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class GreatSageEvolutionTracker {
    
    /**
     * Key of the nested compound that holds every counter and the last sampled position. Evolution
     * deletes it, which resets all of them together.
     */
    private static final String NBT_KEY = "GreatSageEvolution";
    private static final String TNT_COUNT_KEY = "TntDetonated";
    private static final String APPLE_COUNT_KEY = "ApplesEaten";
    private static final String WALK_DISTANCE_KEY = "WalkDistance";
    /**
     * These three keys store the position from the previous 20-tick sample. Login clears them, so
     * the first sample after login only records a position.
     */
    private static final String LAST_POS_X_KEY = "LastPosX";
    private static final String LAST_POS_Y_KEY = "LastPosY";
    private static final String LAST_POS_Z_KEY = "LastPosZ";
    
    // 进化所需的数量条件
    public static final int REQUIRED_TNT = 100;
    public static final int REQUIRED_GOLDEN_APPLES = 20;
    /**
     * Counted in whole blocks, because each sample's distance is truncated before it is added.
     */
    public static final int REQUIRED_WALK_DISTANCE = 500000;
    
    /**
     * 爆炸来源为玩家时计入该玩家；否则计入附近10格内第一个拥有 MISCHIEF 技能的玩家
     */
    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate event) {
        // Counters are changed only on the server side.
        if (event.getLevel().isClientSide()) return;
        
        Explosion explosion = event.getExplosion();
        // Only explosions whose direct source is primed TNT count. All others end here.
        if (!(explosion.getDirectSourceEntity() instanceof PrimedTnt)) return;
        // May be null when no living entity lit the TNT. instanceof then fails and the
        // nearby-player search runs instead.
        LivingEntity source = explosion.getIndirectSourceEntity();

        // A player who lit the TNT is credited whether or not they have MISCHIEF.
        if (source instanceof Player player) {
            incrementTntCount(player);
        } else {
            Vec3 pos = explosion.center();
            // The search box extends 10 blocks from the explosion centre on every axis, making a
            // 20-block cube.
            List<Player> nearbyPlayers = event.getLevel().getEntitiesOfClass(
                Player.class,
                new AABB(pos.x - 10, pos.y - 10, pos.z - 10, pos.x + 10, pos.y + 10, pos.z + 10)
            );
            // The break credits at most one player per explosion: the first MISCHIEF holder in the
            // order the level returns them.
            for (Player nearbyPlayer : nearbyPlayers) {
                if (hasMischiefSkill(nearbyPlayer)) {
                    incrementTntCount(nearbyPlayer);
                    break;
                }
            }
        }
    }
    
    /**
     * 食用金苹果或附魔金苹果时计数
     */
    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.level().isClientSide()) return;
        
        ItemStack item = event.getItem();
        
        // Each golden apple or enchanted golden apple adds one, and only for players who currently
        // hold MISCHIEF.
        if ((item.is(Items.GOLDEN_APPLE) || item.is(Items.ENCHANTED_GOLDEN_APPLE)) && hasMischiefSkill(player)) {
            incrementGoldenAppleCount(player);
        }
    }
    
    /**
     * 通过位置变化累计行走距离
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player eventPlayer = event.getEntity();
        if (eventPlayer.level().isClientSide()) return;
        if (!(eventPlayer instanceof ServerPlayer player)) return;
        
        // 每20刻检查一次
        if (player.tickCount % 20 != 0) return;
        if (!hasMischiefSkill(player)) return;
        
        CompoundTag data = getEvolutionData(player);
        double lastX = data.getDouble(LAST_POS_X_KEY);
        double lastY = data.getDouble(LAST_POS_Y_KEY);
        double lastZ = data.getDouble(LAST_POS_Z_KEY);
        
        double currentX = player.getX();
        double currentY = player.getY();
        double currentZ = player.getZ();
        
        // Without a stored position (first sample ever or first after login), only the current
        // position is recorded below.
        if (data.contains(LAST_POS_X_KEY)) {
            double distance = Math.sqrt(
                Math.pow(currentX - lastX, 2) +
                Math.pow(currentY - lastY, 2) +
                Math.pow(currentZ - lastZ, 2)
            );
            
            // 距离达到50格及以上的位移不计入
            if (distance > 0.0 && distance < 50.0) {
                int currentWalk = data.getInt(WALK_DISTANCE_KEY);
                data.putInt(WALK_DISTANCE_KEY, currentWalk + (int) distance);
            }
        }
        
        // 记录当前位置
        data.putDouble(LAST_POS_X_KEY, currentX);
        data.putDouble(LAST_POS_Y_KEY, currentY);
        data.putDouble(LAST_POS_Z_KEY, currentZ);
        
        saveEvolutionData(player, data);
        
        // 每6000刻检查一次进化条件
        if (player.tickCount % 6000 == 0) {
            checkEvolutionConditions(player);
        }
    }
    
    /**
     * 玩家登录时清除上次记录的位置
     */
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            CompoundTag data = getEvolutionData(player);
            // Removing the stored position stops the first sample after login from adding the
            // distance between where the player logged out and where they now stand.
            data.remove(LAST_POS_X_KEY);
            data.remove(LAST_POS_Y_KEY);
            data.remove(LAST_POS_Z_KEY);
            saveEvolutionData(player, data);
        }
    }
    
    /**
     * 增加TNT计数，每10次提示进度
     */
    private static void incrementTntCount(Player player) {
        CompoundTag data = getEvolutionData(player);
        int count = data.getInt(TNT_COUNT_KEY) + 1;
        data.putInt(TNT_COUNT_KEY, count);
        saveEvolutionData(player, data);
        
        // Progress appears on the action bar at 10, 20 … 100. Counts above 100 show nothing.
        if (count % 10 == 0 && count <= REQUIRED_TNT) {
            player.displayClientMessage(
                Component.translatable("renritix.evolution.great_sage.tnt_progress", count)
                    .withStyle(ChatFormatting.GOLD),
                true
            );
        }
        
        // Uses equality, so the immediate check fires once, when the count first reaches 100. Any
        // later readiness is caught by the 6000-tick check.
        if (count == REQUIRED_TNT) {
            checkEvolutionConditions(player);
        }
    }
    
    /**
     * 增加金苹果计数，每5个提示进度
     */
    private static void incrementGoldenAppleCount(Player player) {
        CompoundTag data = getEvolutionData(player);
        int count = data.getInt(APPLE_COUNT_KEY) + 1;
        data.putInt(APPLE_COUNT_KEY, count);
        saveEvolutionData(player, data);
        
        // Shows progress at 5, 10, 15 and 20 apples.
        if (count % 5 == 0 && count <= REQUIRED_GOLDEN_APPLES) {
            player.displayClientMessage(
                Component.translatable("renritix.evolution.great_sage.golden_apple_progress", count)
                    .withStyle(ChatFormatting.GOLD),
                true
            );
        }
        
        if (count == REQUIRED_GOLDEN_APPLES) {
            checkEvolutionConditions(player);
        }
    }
    
    /**
     * 条件全部满足时自动进化
     */
    public static void checkEvolutionConditions(Player player) {
        if (!hasMischiefSkill(player)) return;
        
        SkillStorage skills = SkillAPI.getSkillsFrom(player);
        Optional<ManasSkillInstance> mischiefOpt = skills.getSkill(CultivationSkills.MISCHIEF.get());
        
        if (mischiefOpt.isEmpty()) return;
        
        ManasSkillInstance mischiefInstance = mischiefOpt.get();
        // Below 1000 mastery nothing else is read, and the player gets no message.
        if (mischiefInstance.getMastery() < 1000) return;
        
        CompoundTag data = getEvolutionData(player);
        int tntCount = data.getInt(TNT_COUNT_KEY);
        int goldenAppleCount = data.getInt(APPLE_COUNT_KEY);
        int walkDistance = data.getInt(WALK_DISTANCE_KEY);
        
        if (tntCount >= REQUIRED_TNT && 
            goldenAppleCount >= REQUIRED_GOLDEN_APPLES && 
            walkDistance >= REQUIRED_WALK_DISTANCE) {
            
            // evolveToGreatSage checks the same conditions again. Because they have just passed,
            // this call takes its evolve path and not its progress-message path.
            evolveToGreatSage(player);
        }
    }
    
    /**
     * 检查是否满足全部进化条件
     */
    public static boolean canEvolve(Player player) {
        SkillStorage skills = SkillAPI.getSkillsFrom(player);
        Optional<ManasSkillInstance> mischiefOpt = skills.getSkill(CultivationSkills.MISCHIEF.get());
        
        if (mischiefOpt.isEmpty()) return false;
        
        if (mischiefOpt.get().getMastery() < 1000) return false;
        
        CompoundTag data = getEvolutionData(player);
        return data.getInt(TNT_COUNT_KEY) >= REQUIRED_TNT &&
               data.getInt(APPLE_COUNT_KEY) >= REQUIRED_GOLDEN_APPLES &&
               data.getInt(WALK_DISTANCE_KEY) >= REQUIRED_WALK_DISTANCE;
    }
    
    /**
     * 以 GREAT_SAGE 替换 MISCHIEF；条件不足时提示当前进度
     */
    public static boolean evolveToGreatSage(Player player) {
        SkillStorage skills = SkillAPI.getSkillsFrom(player);
        
        Optional<ManasSkillInstance> mischiefOpt = skills.getSkill(CultivationSkills.MISCHIEF.get());
        // This failure message and the ones that follow go to chat, not to the action bar.
        if (mischiefOpt.isEmpty()) {
            player.displayClientMessage(
                Component.translatable("renritix.evolution.great_sage.not_ready")
                    .withStyle(ChatFormatting.RED),
                false
            );
            return false;
        }
        
        ManasSkillInstance mischiefInstance = mischiefOpt.get();
        if (mischiefInstance.getMastery() < 1000) {
            player.displayClientMessage(
                Component.translatable("renritix.evolution.great_sage.need_mastery")
                    .withStyle(ChatFormatting.RED),
                false
            );
            return false;
        }
        
        CompoundTag data = getEvolutionData(player);
        int tntCount = data.getInt(TNT_COUNT_KEY);
        int goldenAppleCount = data.getInt(APPLE_COUNT_KEY);
        int walkDistance = data.getInt(WALK_DISTANCE_KEY);
        
        if (tntCount >= REQUIRED_TNT && 
            goldenAppleCount >= REQUIRED_GOLDEN_APPLES && 
            walkDistance >= REQUIRED_WALK_DISTANCE) {
            
            // MISCHIEF is forgotten before GREAT_SAGE is learned, and the new skill starts at zero
            // mastery.
            skills.forgetSkill(CultivationSkills.MISCHIEF.get());
            ManasSkillInstance greatSageInstance = new TensuraSkillInstance(CultivationSkills.GREAT_SAGE.get());
            greatSageInstance.setMastery(0.0);
            skills.learnSkill(greatSageInstance);
            
            // Clears all counters and the stored position together. getEvolutionData builds an
            // empty compound the next time it is asked.
            player.getPersistentData().remove(NBT_KEY);
            
            player.displayClientMessage(
                Component.translatable("renritix.evolution.great_sage.evolved")
                    .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD),
                false
            );
            
            // Particles and sound are produced only when the player is in a server level.
            if (player.level() instanceof ServerLevel level) {
                TensuraParticleHelper.addServerParticlesAroundSelf(
                    player, 
                    ParticleTypes.TOTEM_OF_UNDYING, 
                    5.0
                );
                
                // Passing null as the player plays the sound for everyone nearby, the evolving
                // player included.
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
            
            return true;
        }
        
        // When conditions are not met, the generic not-ready line is followed by three lines with
        // the current TNT, apple and walk counts.
        player.displayClientMessage(
            Component.translatable("renritix.evolution.great_sage.not_ready")
                .withStyle(ChatFormatting.RED),
            false
        );
        
        player.displayClientMessage(
            Component.translatable("renritix.evolution.great_sage.tnt_progress", tntCount)
                .withStyle(ChatFormatting.YELLOW),
            false
        );
        player.displayClientMessage(
            Component.translatable("renritix.evolution.great_sage.golden_apple_progress", goldenAppleCount)
                .withStyle(ChatFormatting.YELLOW),
            false
        );
        player.displayClientMessage(
            Component.translatable("renritix.evolution.great_sage.walk_progress", walkDistance)
                .withStyle(ChatFormatting.YELLOW),
            false
        );
        
        return false;
    }
    
    /**
     * 获取当前进度：TNT次数、金苹果数量、行走距离
     */
    public static int[] getEvolutionProgress(Player player) {
        // Order is fixed: index 0 is TNT, index 1 is apples, index 2 is walk distance. Missing
        // keys read as 0.
        CompoundTag data = getEvolutionData(player);
        return new int[] {
            data.getInt(TNT_COUNT_KEY),
            data.getInt(APPLE_COUNT_KEY),
            data.getInt(WALK_DISTANCE_KEY)
        };
    }
    
    private static boolean hasMischiefSkill(Player player) {
        SkillStorage skills = SkillAPI.getSkillsFrom(player);
        return skills.getSkill(CultivationSkills.MISCHIEF.get()).isPresent();
    }
    
    /**
     * 获取玩家持久数据中的进化数据，不存在时创建
     */
    private static CompoundTag getEvolutionData(Player player) {
        // Creates an empty nested compound on first use, so callers always get a tag to read from
        // or write into.
        CompoundTag persistentData = player.getPersistentData();
        if (!persistentData.contains(NBT_KEY)) {
            persistentData.put(NBT_KEY, new CompoundTag());
        }
        return persistentData.getCompound(NBT_KEY);
    }
    
    private static void saveEvolutionData(Player player, CompoundTag data) {
        // Writes the tag back under the same key, so changes are stored whether or not the caller
        // changed the stored tag directly.
        player.getPersistentData().put(NBT_KEY, data);
    }
}
