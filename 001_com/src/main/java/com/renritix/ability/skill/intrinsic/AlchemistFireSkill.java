/*
 * Implements a hold-to-use fire breath skill. A press clears the breath entity id stored under
 * BreathEntity in the skill tag. While the key is held, onHeld on the server charges magicule
 * every 10 ticks, grants mastery on the configured interval, and passes the tag, damage and cost
 * to AlchemistFireBreathEntity.spawnOrMaintain on every tick. On release the entity is looked up
 * by the stored id, discarded, and the id cleared. The player's primary spirit root sets both the
 * cost (heaven halves it) and the damage (heaven 1.6x, fire 1.5x).
 */
package com.renritix.ability.skill.intrinsic;

import com.renritix.ability.skill.base.LegacySkill;
import com.renritix.entity.breath.AlchemistFireBreathEntity;
import com.renritix.spiritroot.SpiritRootData;
import com.renritix.spiritroot.SpiritRootType;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import io.github.jalrovia.tensura.util.EnergyHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * 矮人的炼金术之火
 *
 *   按住：喷出炼金术之火
 *   天灵根/火灵根提升伤害
 *
 */
public class AlchemistFireSkill extends LegacySkill {

    /**
     * Charged once per check in onHeld, which runs every 10 ticks. At 20 ticks per second a normal
     * caster pays 400 per second and a heaven-root caster 200.
     */
    private static final double MAGICULE_COST_PER_SECOND = 200.0;
    private static final double MAGICULE_COST_HEAVEN_ROOT = 100.0;  // 天灵根
    private static final float DAMAGE_PER_SECOND = 10.0f;
    private static final float FIRE_ROOT_DAMAGE_MULTIPLIER = 1.5f;  // 火灵根
    private static final float HEAVEN_ROOT_DAMAGE_MULTIPLIER = 1.6f;  // 天灵根

    public AlchemistFireSkill() {
        super(Skill.SkillType.INTRINSIC);
    }

    public ResourceLocation getSkillIcon() {
        return ResourceLocation.fromNamespaceAndPath("renritix", "textures/skill/intrinsic/alchemist_fire.png");
    }

    /**
     * The skill is neither toggled nor ticked; the held callback drives it.
     */
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity living) {
        return false;
    }

    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        return false;
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        // 天灵根消耗减半
        if (entity instanceof Player player) {
            // orElse(null) lets a player with no primary root fall through to the default cost.
            if (SpiritRootData.getPrimaryRoot(player).orElse(null) == SpiritRootType.HEAVEN) {
                return MAGICULE_COST_HEAVEN_ROOT; // 天灵根消耗
            }
        }
        return MAGICULE_COST_PER_SECOND; // 默认消耗
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        // 按下时重置记录的火焰实体 ID
        instance.getOrCreateTag().putInt("BreathEntity", 0);
        // Zero is the value onRelease treats as no breath entity, so each hold starts with no
        // recorded id.
        instance.markDirty();
    }

    @Override
    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        if (!(entity instanceof Player player)) {
            return false;
        }

        Level level = player.level();
        if (level.isClientSide()) {
            // The client only reports the hold as continuing; spending, spawning and sound happen
            // on the server.
            return true; // 客户端直接返回 true
        }

        double magiculeCost = this.magiculeCost(entity, instance);

        // 每 0.5 秒检查并消耗魔素
        if (heldTicks % 10 == 0) {
            // heldTicks 0 also matches, so the first tick of a hold is charged. When the caster is
            // short the method returns false and nothing is spawned that tick.
            if (EnergyHelper.isOutOfMagiculeConsuming(player, magiculeCost) > 0) {
                // 魔素不足
                return false;
            }

        }

        // Progress the skill's mastery based on hold duration
        if (heldTicks % BASE_CONFIG.Mastery.masteryHoldTick == 0 && heldTicks > 0) {
            // The heldTicks > 0 test skips tick 0, which would otherwise match any interval.
            addMasteryPoint(instance, player);
        }

// 计算伤害
        float damage = computeDamage(player);

        // 获取 NBT 标签
        CompoundTag tag = instance.getOrCreateTag();

        // 生成或维持炼金术之火实例
        AlchemistFireBreathEntity.spawnOrMaintain(
                com.renritix.registry.CultivationEntities.ALCHEMIST_FIRE_BREATH.get(),
            player,
            tag,
            damage,
            magiculeCost
        );
        
        // The tag was handed to spawnOrMaintain, so the instance is marked changed on every held
        // tick, not only on charging ticks.
        instance.markDirty();


        // 播放音效
        if (heldTicks % 20 == 0) {
            // The fire sound plays once per 20 held ticks, starting at tick 0, at the player's
            // position.
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                net.minecraft.sounds.SoundEvents.FIRE_AMBIENT,
                net.minecraft.sounds.SoundSource.PLAYERS, 0.8f, 1.2f);
        }

        return true;
    }

    @Override
    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        // 释放时删除炼金术之火实体

        CompoundTag tag = instance.getOrCreateTag();
        int breathId = tag.getInt("BreathEntity");

        // An id of 0 means nothing was recorded, so release does nothing.
        if (breathId != 0) {
            Entity breathEntity = entity.level().getEntity(breathId);
            // The entity is discarded only if the id still resolves to a breath entity; the id is
            // cleared either way.
            if (breathEntity instanceof AlchemistFireBreathEntity breath) {
                breath.discard();

            }

            // 清理标签
            tag.putInt("BreathEntity", 0);
            instance.markDirty();

        }
    }

    /**
     * 计算技能伤害
     *
     * @param player 玩家
     * @return 伤害值
     */
    private float computeDamage(Player player) {
        float baseDamage = DAMAGE_PER_SECOND;

        // 天灵根额外加成
        if (SpiritRootData.getPrimaryRoot(player).orElse(null) == SpiritRootType.HEAVEN) {
            // Heaven root is checked first and gives 16. Otherwise a fire primary root gives 15
            // and any other root 10.
            return baseDamage * HEAVEN_ROOT_DAMAGE_MULTIPLIER;
        }

        // 火灵根加成
        if (SpiritRootData.hasPrimaryRoot(player, SpiritRootType.FIRE)) {
            return baseDamage * FIRE_ROOT_DAMAGE_MULTIPLIER;
        }

        return baseDamage;

    }
}
