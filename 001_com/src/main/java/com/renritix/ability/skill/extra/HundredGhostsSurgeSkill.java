/*
 * Implements a two-mode skill built around a soul banner entity. A press is handled only on the
 * server, after a magicule check. Mode 1 recalls the caster's nearest owned banner within 64
 * blocks; if there is none, it spawns a new banner at the caster's feet, and either way it starts
 * a 2400-tick cooldown in slot 0. Mode 2 turns a banner's stored souls into soul points on the
 * player, plays smoke and soul effects, removes the banner, and starts a 1200-tick cooldown in
 * slot 1 only when that succeeds. Mode 2 costs half of mode 1, and the static resetPlayerCooldowns
 * clears both slots from outside the skill.
 */
package com.renritix.ability.skill.extra;

import com.renritix.ability.skill.base.LegacySkill;
import com.renritix.entity.TenThousandSoulBannerEntity;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import io.github.jalrovia.tensura.storage.TensuraStorages;
import io.github.jalrovia.tensura.storage.ep.IExistence;
import io.github.jalrovia.tensura.util.EnergyHelper;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * 百鬼夜行异能
 * 召唤/收集万魂幡
 */
public class HundredGhostsSurgeSkill extends LegacySkill {

    /**
     * Cost of mode 1; magiculeCost halves it for mode 2, giving 50000.
     */
    private final double skillCastCost = 100000D;
    private final double learnCost = 5D;

    /**
     * Shared by all instances and used only to scatter the collection particles.
     */
    private static final Random random = new Random();

    public HundredGhostsSurgeSkill() {
        super(Skill.SkillType.EXTRA);
    }

    public ResourceLocation getSkillIcon() {
        return ResourceLocation.fromNamespaceAndPath("renritix",
                "textures/skill/extra/hundred_ghosts_surge.png");
    }

    @Override
    public boolean meetEPRequirement(Player entity, double curEP) {
        // Returns false for every player and EP value, so this EP requirement is never met.
        return false;
    }

    @Override
    public double learningCost() {
        return learnCost;
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        // 模式1（召唤）: 魔素消耗100000
        // 模式2（收集）: 魔素消耗50000
        int mode = getLegacyMode(instance);
        // Any mode other than 2, including 1, is charged the full 100000.
        return mode == 2 ? skillCastCost * 0.5 : skillCastCost;
    }

    /**
     * The skill is neither toggled nor ticked, so all of its work happens in onPressed.
     */
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity living) {
        return false;
    }

    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        return false;
    }

    @Override
    public int modes() {
        // 模式1（召唤）和模式2（收集）
        return 2;
    }

    @Override
    public int nextMode(LivingEntity entity, TensuraSkillInstance instance, boolean reverse) {
        int current = getLegacyMode(instance);
        // Flips between the two modes and ignores reverse; any value other than 1 moves to 1.
        return current == 1 ? 2 : 1;
    }

    @Override
    public net.minecraft.network.chat.Component getModeName(int mode) {
        return switch (mode) {
            case 1 -> net.minecraft.network.chat.Component.translatable("renritix.skill.hundred_ghosts_surge.mode.summon");
            case 2 -> net.minecraft.network.chat.Component.translatable("renritix.skill.hundred_ghosts_surge.mode.collect");
            // Modes outside 1 and 2 get an empty name.
            default -> net.minecraft.network.chat.Component.empty();
        };
    }

    /**
     * 重置玩家的百鬼夜行技能冷却
     */
    public static void resetPlayerCooldowns(Player player) {
        // Walks every learned skill of the player and acts only on instances of this skill.
        SkillAPI.getSkillsFrom(player).getLearnedSkills().forEach(instance -> {
            if (!(instance.getSkill() instanceof HundredGhostsSurgeSkill)) {
                return;
            }
            // Slots 0 and 1 are the summon and collect cooldowns written by onPressed, so both are
            // cleared.
            instance.setCoolDown(0, 0);
            instance.setCoolDown(0, 1);
            instance.markDirty();
        });
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        // This check runs before the client-side return and before the mode is read. A positive
        // result means the caster is short, and the press does nothing, not even set a cooldown.
        if (EnergyHelper.isOutOfMagiculeConsuming(entity, this.magiculeCost(entity, instance)) > 0) {
            return;
        }

        // Banners are only looked up, spawned and removed on the server.
        if (entity.level().isClientSide) {
            return;
        }

        int mode = getLegacyMode(instance);
        
        // Mode 1 sets its cooldown whether the press summoned a new banner or recalled an existing
        // one.
        if (mode == 1) {
            // 模式1：召唤万魂幡
            handleSummonMode(entity);
            
            // 技能CD设置为2分钟
            instance.setCoolDown(2400, 0);  // 模式0 CD
        } else if (mode == 2) {
            // 模式2：收集万魂幡
            boolean success = handleCollectMode(entity);
            // A failed collection leaves the collect cooldown untouched, so the player can retry
            // at once. It fails for a non-player caster, when no banner is found, or when the
            // banner is empty.
            if (success) {
                instance.setCoolDown(1200, 1);  // 模式1 CD
            }
        }
    }

    /**
     * 模式1：召唤万魂幡
     * - 召唤一个万魂幡在脚下
     * - 如果已经存在该玩家的万魂幡，则回收
     */
    private void handleSummonMode(LivingEntity entity) {
        TenThousandSoulBannerEntity ownedBanner = getOwnedBanner(entity);
        
        // A banner that is already removed counts as absent, so a new one is summoned instead.
        if (ownedBanner != null && !ownedBanner.isRemoved()) {
            // 如果已经存在该玩家的万魂幡，回收它
            recallBanner(ownedBanner);
        } else {
            // 召唤新的万魂幡
            summonBanner(entity);
        }
    }

    /**
     * 模式2：收集万魂幡
     * - 收集自己的或视线中的万魂幡，获取其中的魂魄
     * - 收集后万魂幡消失
     * @return 是否成功收集
     */
    private boolean handleCollectMode(LivingEntity entity) {
        // Soul points are stored on the player's existence storage, so non-player casters cannot
        // collect.
        if (!(entity instanceof Player player)) {
            return false;
        }

        // 先尝试获取自己的万魂幡
        TenThousandSoulBannerEntity targetBanner = getOwnedBanner(player);
        
        // The caster's own banner within 64 blocks takes priority. Only when none exists is the
        // nearest banner of any owner in front of the player tried.
        if (targetBanner == null) {
            // 如果没有自己的万魂幡，尝试获取视线中的万魂幡
            targetBanner = getTargetBanner(player);
        }
        
        if (targetBanner != null) {
            int soulCount = targetBanner.getSoulCount();
            // An empty banner is left in place and only produces a message.
            if (soulCount > 0) {
                // 获取魂魄储存
                IExistence existence = TensuraStorages.getExistenceFrom(player);
                
                // 每个魂魄给予1000魂魄点
                int soulPointsGained = soulCount * 1000;
                // Example: a banner holding 7 souls adds 7000 to the player's current soul points.
                int currentSoulPoints = existence.getSoulPoints();
                existence.setSoulPoints(currentSoulPoints + soulPointsGained);
                existence.markDirty();
                
                // 在万魂幡位置播放魂魄释放效果
                Vec3 pos = targetBanner.position();
                
                // 播放音效
                player.level().playSound(null, pos.x, pos.y, pos.z, 
                        SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 1.0f, 1.0f);
                
                // 播放灵魂魄散效果（烟雾和灵魂粒子）
                if (player.level() instanceof net.minecraft.server.level.ServerLevel) {
                    net.minecraft.server.level.ServerLevel serverLevel = 
                            (net.minecraft.server.level.ServerLevel) player.level();
                    
                    // 烟雾效果
                    for (int i = 0; i < 50; i++) {
                        // Smoke is spread over a column 2 wide and 3 tall above the banner's
                        // position, with X and Z offsets in [-1, 1) and Y in [0, 3).
                        double offsetX = (random.nextDouble() - 0.5) * 2.0;
                        double offsetY = random.nextDouble() * 3.0;
                        double offsetZ = (random.nextDouble() - 0.5) * 2.0;
                        serverLevel.sendParticles(
                                net.minecraft.core.particles.ParticleTypes.LARGE_SMOKE,
                                pos.x + offsetX, pos.y + offsetY, pos.z + offsetZ,
                                1, 0, 0.1, 0, 0.02);
                    }
                    
                    // 灵魂粒子
                    for (int i = 0; i < 30; i++) {
                        // Soul particles use a tighter column 1.5 wide and 2 tall, with X and Z in
                        // [-0.75, 0.75) and Y in [0, 2).
                        double offsetX = (random.nextDouble() - 0.5) * 1.5;
                        double offsetY = random.nextDouble() * 2.0;
                        double offsetZ = (random.nextDouble() - 0.5) * 1.5;
                        serverLevel.sendParticles(
                                net.minecraft.core.particles.ParticleTypes.SOUL,
                                pos.x + offsetX, pos.y + offsetY, pos.z + offsetZ,
                                1, 0, 0.2, 0, 0.05);
                    }
                }
                
                // 收集后直接移除万魂幡
                targetBanner.discard();
                
                // The banner's position and soul count were read before discard, so the effects
                // and this message still use them.
                player.sendSystemMessage(net.minecraft.network.chat.Component.translatable(
                        "renritix.skill.hundred_ghosts_surge.souls_collected", soulCount));
                return true;
            } else {
                player.sendSystemMessage(net.minecraft.network.chat.Component.translatable(
                        "renritix.skill.hundred_ghosts_surge.no_souls"));
                return false;
            }
        } else {
            player.sendSystemMessage(net.minecraft.network.chat.Component.translatable(
                    "renritix.skill.hundred_ghosts_surge.no_banner"));
            return false;
        }
    }

    /**
     * 获取玩家视线中的万魂幡
     */
    private TenThousandSoulBannerEntity getTargetBanner(Player player) {
        Vec3 eyePos = player.getEyePosition();
        Vec3 lookVec = player.getLookAngle();
        // Reach in blocks, measured from the player's eyes to the banner's position.
        double maxDistance = 12.0;

        // Candidates come from the player's box stretched 12 blocks along the look vector and
        // grown by 3 on every side. The filter keeps those within 12 blocks of the eyes, and the
        // closest one wins. A banner only has to lie inside that box, not on the exact view ray,
        // and its owner is not checked.
        return player.level().getEntitiesOfClass(TenThousandSoulBannerEntity.class,
                player.getBoundingBox().expandTowards(lookVec.scale(maxDistance)).inflate(3.0))
                .stream()
                .filter(banner -> {
                    Vec3 bannerPos = banner.position();
                    double distance = eyePos.distanceTo(bannerPos);
                    return distance <= maxDistance;
                })
                .min((b1, b2) -> {
                    return Double.compare(eyePos.distanceTo(b1.position()), eyePos.distanceTo(b2.position()));
                })
                .orElse(null);
    }

    /**
     * 获取玩家拥有的万魂幡
     * 通过检查附近的万魂幡实体来查找 owner_uuid
     */
    private TenThousandSoulBannerEntity getOwnedBanner(LivingEntity entity) {
        // 在附近范围内查找该玩家的万魂幡
        return entity.level().getEntitiesOfClass(TenThousandSoulBannerEntity.class,
                entity.getBoundingBox().inflate(64.0), // 64格范围内查找
                banner -> banner.isOwnedBy(entity))
                .stream()
                .min((b1, b2) -> {
                    // Squared distances give the same order as true distances, so the nearest
                    // owned banner is returned, or null when none is inside the 64-block box.
                    return Double.compare(entity.distanceToSqr(b1), entity.distanceToSqr(b2));
                })
                .orElse(null);
    }

    /**
     * 召唤万魂幡
     */
    private void summonBanner(LivingEntity entity) {
        // Any exception while building or adding the banner is caught and ignored, so onPressed
        // still sets the summon cooldown even if no banner appears.
        try {
            // 首先检查是否已存在该玩家的万魂幡，如果存在则先删除
            TenThousandSoulBannerEntity existingBanner = getOwnedBanner(entity);
            // The owner lookup is repeated here, so any owned banner found within 64 blocks is
            // discarded before the new one is added.
            if (existingBanner != null && !existingBanner.isRemoved()) {
                existingBanner.discard();
            }

            // 获取玩家位置
            Vec3 playerPos = entity.position();
            
            // 计算玩家位置（脚下）
            Vec3 bannerPos = new Vec3(playerPos.x, playerPos.y, playerPos.z);
            
            // 创建万魂幡实体
            TenThousandSoulBannerEntity banner = new TenThousandSoulBannerEntity(
                    com.renritix.registry.CultivationEntities.TEN_THOUSAND_SOUL_BANNER.get(),
                    entity.level());
            
            // 设置所有者UUID
            banner.setOwnerUuid(entity.getUUID());
            
            // 计算面向玩家的朝向
            // Minecraft 朝向角度：0度=南(+Z)，90度=西(-X)，180度=北(-Z)，270度=东(+X)
            float playerYRot = entity.getYRot();
            
            // 在玩家朝向基础上旋转 90 度
            float yRot = playerYRot + 90.0f;
            
            // 标准化到 [0, 360) 范围
            while (playerYRot < 0) playerYRot += 360.0f;
            while (playerYRot >= 360) playerYRot -= 360.0f;
            
            // 如果玩家面向南北方向,再额外旋转180度
            boolean isNorth = (playerYRot >= 315.0f || playerYRot <= 45.0f);  // N: 315~360 + 0~45
            // Together the two flags cover yaws within 45 degrees of the Z axis in either
            // direction. Worked: yaw 10 gives yRot 100, isNorth is true, and yRot becomes 280. Yaw
            // -90 gives yRot 0; the yaw normalizes to 270, matches neither flag, and yRot stays 0.
            // Yaw -170 gives yRot -80; the yaw normalizes to 190, isSouth is true, and yRot ends
            // at 100.
            boolean isSouth = (playerYRot >= 135.0f && playerYRot <= 225.0f); // S: 135~225
            
            // yRot was taken from the raw yaw before playerYRot was normalized; it is brought into
            // [0, 360) by its own loop below.
            if (isNorth || isSouth) {
                yRot += 180.0f;  // 额外旋转180度
            }
            
            // 标准化最终角度
            while (yRot < 0) yRot += 360.0f;
            while (yRot >= 360) yRot -= 360.0f;
            
            // 使用absMoveTo设置位置和朝向
            banner.absMoveTo(bannerPos.x, bannerPos.y, bannerPos.z, yRot, 0.0f);
            
            // 同步设置各项朝向
            banner.setYRot(yRot);
            // Body, head and previous-tick yaw all get the same value, so the banner does not
            // interpolate from a default rotation when it first renders.
            banner.setYBodyRot(yRot);
            banner.setYHeadRot(yRot);
            banner.yRotO = yRot;
            
            // 将实体添加到世界
            entity.level().addFreshEntity(banner);
            
            // 播放召唤音效
            entity.level().playSound(null, bannerPos.x, bannerPos.y, bannerPos.z,
                    SoundEvents.ENDER_DRAGON_GROWL, 
                    SoundSource.PLAYERS, 1.0f, 1.0f);
            
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 回收万魂幡（移除实体）
     */
    private void recallBanner(TenThousandSoulBannerEntity banner) {
        // Errors while playing the sound or discarding are swallowed, as in summonBanner.
        try {
            if (banner != null && !banner.isRemoved()) {
                // 播放回收音效
                Vec3 bannerPos = banner.position();
                // With a null player the sound goes to every nearby client, the caster included.
                banner.level().playSound(null, bannerPos.x, bannerPos.y, bannerPos.z,
                        SoundEvents.ENDER_DRAGON_FLAP, 
                        SoundSource.PLAYERS, 1.0f, 1.0f);
                
                banner.discard();
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }
}
