/*
 * Implements a press-to-cast fireball skill and the global event handlers that steer and detonate
 * its fireballs. onPressed spends magicule and launches a gravity-free small fireball along the
 * look vector at 1.5 blocks per tick. It records the fireball in two static maps keyed by UUID:
 * SKILL_FIREBALLS holds launch time, direction and start point, and FIREBALL_ENTITIES holds the
 * entity. onProjectileImpact replaces the vanilla hit of recorded fireballs with an explosion.
 * onEntityTick re-applies the velocity each second and explodes fireballs that flew over 50 blocks
 * or lived over 5 seconds, while onServerTick drops records older than 5 seconds. Each path that
 * drops a record clears it from both maps.
 */
package com.renritix.ability.skill.intrinsic;

import com.renritix.ability.skill.base.LegacySkill;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import io.github.jalrovia.tensura.util.EnergyHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

/**
 * 初凡萌徒 / 修仙基石 - 入门技能
 * 
 * 功能：
 *   - 消耗50点魔素发射火球
 *   - 击中方块/实体后产生威力为2的爆炸
 *   - 火球向视角固定方向匀速飞行
 */
@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class EarlyCultivationSkill extends LegacySkill {

    /**
     * Spent once per press; a caster who is short gets no fireball and no cooldown.
     */
    private static final double MAGICULE_COST = 50.0;
    private static final double FIREBALL_SPEED = 1.5; // 匀速飞行速度
    private static final float EXPLOSION_POWER = 2.0f; // 爆炸威力2
    /**
     * Measured in wall-clock milliseconds from System.currentTimeMillis, not game ticks, so server
     * lag does not stretch it.
     */
    private static final long MAX_FIREBALL_LIFETIME = 5000L; // 火球最大存活时间(5秒=5000毫秒)
    /**
     * Straight-line distance from the recorded spawn point, checked only once per 20 game ticks.
     */
    private static final double MAX_FLIGHT_DISTANCE = 50.0; // 最大飞行距离(50格)
    
    // 存储通过此技能发射的火球(UUID -> FireballInfo)
    private static final Map<UUID, FireballInfo> SKILL_FIREBALLS = new HashMap<>();
    
    /**
     * Launch data kept per fireball. direction is a unit vector, so the speed is restored by
     * multiplying it by FIREBALL_SPEED.
     */
    private static class FireballInfo {
        final long creationTime; // 创建时间(毫秒)
        final Vec3 direction; // 飞行方向
        final Vec3 startPosition; // 起始位置
        
        FireballInfo(long time, Vec3 dir, Vec3 pos) {
            this.creationTime = time;
            this.direction = dir;
            this.startPosition = pos;
        }
    }
    
    public EarlyCultivationSkill() {
        super(Skill.SkillType.INTRINSIC);
    }
    
    public ResourceLocation getSkillIcon() {
        return ResourceLocation.fromNamespaceAndPath("renritix", "textures/skill/intrinsic/early.png");
    }
    
    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return MAGICULE_COST;
    }
    
    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        if (!(entity instanceof Player player)) {
            return;
        }
        
        Level level = player.level();
        
        // 检查魔素消耗
        if (EnergyHelper.isOutOfMagiculeConsuming(player, MAGICULE_COST) > 0) {
            // Returns before the cooldown is set or anything is spawned.
            return;
        }
        
        // 技能CD 8 tick
        instance.setCoolDown(8, 0);
        
        // 获取玩家视角方向
        Vec3 lookVec = player.getLookAngle();
        
        // 计算发射位置(玩家眼睛位置前方一点)
        Vec3 spawnPos = new Vec3(
            player.getX() + lookVec.x * 0.5,
            player.getEyeY() - 0.1,
            player.getZ() + lookVec.z * 0.5
        );
        
        // 创建火球实体
        SmallFireball fireball = new SmallFireball(EntityType.SMALL_FIREBALL, level);
        
        // 设置火球速度
        Vec3 velocity = new Vec3(
            lookVec.x * FIREBALL_SPEED,
            lookVec.y * FIREBALL_SPEED,
            lookVec.z * FIREBALL_SPEED
        );
        // The spawn point is half a block ahead horizontally only and 0.1 below eye height. The
        // velocity is the unit look vector times 1.5, which covers 30 blocks per second at 20
        // ticks per second.
        fireball.setDeltaMovement(velocity);
        fireball.setPos(spawnPos);
        // Without gravity the fireball flies in a straight line, and onEntityTick also re-sets its
        // velocity each second.
        fireball.setNoGravity(true); // 禁用重力,匀速飞行
        
        // 使用名称标记模组火球
        fireball.setCustomName(net.minecraft.network.chat.Component.translatable("renritix.skill.early_cultivation.fireball"));
        // The name is set but hidden; the handlers here recognise skill fireballs through the UUID
        // maps, not the name.
        fireball.setCustomNameVisible(false); // 不在游戏中显示名称
        
        // 设置火球的所有者为玩家
        fireball.setOwner(player);
        
        // 将火球添加到世界
        level.addFreshEntity(fireball);
        
        // 记录此火球为本技能发射的
        java.util.UUID fireballId = fireball.getUUID();
        // The persistent flag is written after the entity is added, and none of the handlers in
        // this class read it.
        fireball.getPersistentData().putBoolean("renritix.is_skill_fireball", true);
        // Launch time, unit direction and spawn point feed the lifetime, steering and distance
        // checks in onEntityTick.
        SKILL_FIREBALLS.put(fireballId, new FireballInfo(
            System.currentTimeMillis(),
            velocity.normalize(),
            spawnPos
        ));
        // Keeping the entity reference lets the level tick reach the fireball without searching
        // the world.
        FIREBALL_ENTITIES.put(fireballId, fireball);
        
        // 播放音效
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
            SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1.0f, 1.0f);
        
        // 给予熟练度
        addMasteryPoint(instance, player);
    }
    
    /**
     * 监听火球命中事件 - 在命中点产生爆炸
     */
    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        // 只处理火球
        Entity projectile = event.getProjectile();
        // Only small fireballs whose UUID is in SKILL_FIREBALLS are handled; other projectiles
        // keep vanilla behaviour.
        if (!(projectile instanceof SmallFireball)) {
            return;
        }
        
        // 检查是否是本技能发射的火球
        java.util.UUID fireballId = projectile.getUUID();
        if (!SKILL_FIREBALLS.containsKey(fireballId)) {
            return;
        }
        
        HitResult hitResult = event.getRayTraceResult();
        Level level = projectile.level();
        
        // The client copy of the event returns here without cancelling, so only the server
        // replaces the hit.
        if (level.isClientSide) {
            return;
        }
        
        // 获取撞击位置
        Vec3 hitPos;
        
        // Entity hits deal 5 fire damage to living targets and explode at the target's feet. Any
        // other hit explodes at the hit location.
        if (hitResult.getType() == HitResult.Type.ENTITY) {
            // 击中实体 - 转换为EntityHitResult以获取被击中的实体
            net.minecraft.world.phys.EntityHitResult entityHit = (net.minecraft.world.phys.EntityHitResult) hitResult;
            Entity hitEntity = entityHit.getEntity();
            hitPos = hitEntity.position();
            
            // 对命中的实体造成伤害(如果是生物)
            if (hitEntity instanceof LivingEntity) {
                hitEntity.hurt(
                    hitEntity.level().damageSources().inFire(),
                    5.0f
                );
            }
        } else {
            // 击中方块
            hitPos = hitResult.getLocation();
        }
        
        // 创建爆炸效果
        createExplosion(level, projectile, hitPos.x, hitPos.y, hitPos.z);
        // Cancelling stops the vanilla small fireball impact, so the explosion and the damage
        // above are the only effects.
        event.setCanceled(true);
        
        // 清理火球记录
        SKILL_FIREBALLS.remove(fireballId);
        // Both records are dropped before the entity is removed, so later ticks do not act on it.
        FIREBALL_ENTITIES.remove(fireballId);
        
        // 移除火球实体
        projectile.remove(Entity.RemovalReason.KILLED);
    }
    
    /**
     * 创建爆炸效果
     */
    private static void createExplosion(Level level, Entity entity, double x, double y, double z) {
        // Power 2 without fire. BLOCK interaction lets it break blocks, and the fireball is passed
        // as the exploding entity.
        if (level.isClientSide) {
            return;
        }
        
        // 创建爆炸
        level.explode(
            entity,
            x, y, z,
            EXPLOSION_POWER,
            false, // 不产生火焰
            Level.ExplosionInteraction.BLOCK // 使用方块爆炸交互
        );
    }
    
    /**
     * 定时检查和清理过期火球(备用清理机制)
     */
    @SubscribeEvent
    public static void onServerTick(net.neoforged.neoforge.event.tick.ServerTickEvent.Post event) {
        // 每10刻清理一次
        if (event.getServer().getTickCount() % 10 != 0) {
            return;
        }
        
        long currentTime = System.currentTimeMillis();
        
        // 清理超时火球(作为备用机制)
        java.util.Iterator<java.util.Map.Entry<UUID, FireballInfo>> iterator = SKILL_FIREBALLS.entrySet().iterator();
        // Only the records are dropped here; the fireball entity stays in the world. Once
        // untracked it is no longer exploded on impact, steered or checked for distance.
        while (iterator.hasNext()) {
            java.util.Map.Entry<UUID, FireballInfo> entry = iterator.next();
            FireballInfo info = entry.getValue();
            
            // 检查是否超过存活时间
            if (currentTime - info.creationTime > MAX_FIREBALL_LIFETIME) {
                // 移除记录
                FIREBALL_ENTITIES.remove(entry.getKey());
                iterator.remove();
                continue;
            }
        }
    }
    
    // 存储通过此技能发射的火球实体引用
    private static final Map<UUID, SmallFireball> FIREBALL_ENTITIES = new HashMap<>();
    
    /**
     * 监听世界刻更新 - 检查火球飞行距离和存活时间
     */
    @SubscribeEvent
    public static void onEntityTick(net.neoforged.neoforge.event.tick.LevelTickEvent.Post event) {
        // 每20刻(1秒)检查一次
        if (event.getLevel().isClientSide() || event.getLevel().getGameTime() % 20 != 0) {
            // Runs server side for each level whose game time is a multiple of 20, and walks all
            // tracked fireballs, not only those in that level.
            return;
        }
        
        long currentTime = System.currentTimeMillis();
        
        // 检查所有记录的火球
        java.util.Iterator<java.util.Map.Entry<UUID, SmallFireball>> fireballIterator = FIREBALL_ENTITIES.entrySet().iterator();
        while (fireballIterator.hasNext()) {
            java.util.Map.Entry<UUID, SmallFireball> entry = fireballIterator.next();
            UUID fireballId = entry.getKey();
            SmallFireball fireball = entry.getValue();
            FireballInfo info = SKILL_FIREBALLS.get(fireballId);
            
            // Records whose launch data is already gone, or whose entity was removed, are dropped
            // from both maps.
            if (info == null || fireball.isRemoved()) {
                // 火球已消失,清理记录
                fireballIterator.remove();
                SKILL_FIREBALLS.remove(fireballId);
                continue;
            }
            
            // 检查飞行距离
            Vec3 currentPos = fireball.position();
            double distance = currentPos.distanceTo(info.startPosition);
            
            // Worked: at 1.5 blocks per tick a fireball covers about 30 blocks between checks. If
            // it keeps that speed, it explodes somewhere between 50 and 80 blocks from its start.
            if (distance > MAX_FLIGHT_DISTANCE) {
                // 超过最大飞行距离,在当前位置爆炸
                createExplosion(fireball.level(), fireball, fireball.getX(), fireball.getY(), fireball.getZ());
                
                // 清理
                SKILL_FIREBALLS.remove(fireballId);
                fireball.remove(Entity.RemovalReason.KILLED);
                // The entry is removed through the iterator, which avoids a
                // ConcurrentModificationException on FIREBALL_ENTITIES while it is being walked.
                fireballIterator.remove();
                continue;
            }
            
            // 检查存活时间
            if (currentTime - info.creationTime > MAX_FIREBALL_LIFETIME) {
                // 超过最大存活时间,在当前位置爆炸
                createExplosion(fireball.level(), fireball, fireball.getX(), fireball.getY(), fireball.getZ());
                
                // 清理
                SKILL_FIREBALLS.remove(fireballId);
                // This is the same explosion and cleanup as the distance case, for fireballs older
                // than 5 seconds that onServerTick has not dropped yet.
                fireball.remove(Entity.RemovalReason.KILLED);
                fireballIterator.remove();
                continue;
            }
            
            // 保持速度恒定
            fireball.setDeltaMovement(
                info.direction.x * FIREBALL_SPEED,
                info.direction.y * FIREBALL_SPEED,
                info.direction.z * FIREBALL_SPEED
            );
            
            // 标记速度已改变
            fireball.hasImpulse = true;
        }
    }
}
