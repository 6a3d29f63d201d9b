/*
 * Gives a player with this skill faster alchemy furnaces. On each server-side call,
 * applyPassiveEffect looks at every alchemy furnace block entity in a cube around the entity, 5
 * blocks out or 10 once mastered, and cuts the value at index 3 of that furnace's container data
 * to 60%. A static set of positions, shared by every instance, stops one furnace being cut twice
 * until clearAcceleratedFurnace takes it out. A second static set of player UUIDs, flipped by
 * pressing the skill, records who has it switched on. Both sets live only in memory.
 */
package com.renritix.ability.skill.unique;

import com.renritix.ability.skill.base.LegacySkill;
import com.renritix.block.entity.AlchemyFurnaceBlockEntity;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * 天才炼金术师技能 (Alchemy Prodigy)
 * 被动技能 - 靠近炼金炉可加速烧制
 */
public class AlchemyProdigySkill extends LegacySkill {
/**
     * 已被加速的炼金炉坐标集合
     */
    private static final java.util.Set<net.minecraft.core.BlockPos> acceleratedFurnaces = new java.util.HashSet<>();

public AlchemyProdigySkill() {
        super(Skill.SkillType.UNIQUE);
}

public ResourceLocation getSkillIcon() {
        return ResourceLocation.fromNamespaceAndPath("renritix", "textures/skill/unique/alchemy_prodigy.png");
    }

@Override
public double learningCost() {
        return 2000.0;
    }

@Override
public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 0.0; // 被动技能,无魔素消耗
    }

public void applyPassiveEffect(LivingEntity entity, ManasSkillInstance instance) {
        // The scan and the data change happen only on the logical server; client calls return at
        // once.
        if (entity.level().isClientSide) {
            return;
        }
        
        Level level = entity.level();
        double range = instance.isMastered(entity) ? 10.0 : 5.0; // 掌握后10格，未掌握5格
        
        // 搜索范围内的炼金炉
        AABB searchArea = new AABB(
            entity.getX() - range, entity.getY() - range, entity.getZ() - range,
            entity.getX() + range, entity.getY() + range, entity.getZ() + range
        );
        
        // 遍历区域内的方块,查找炼金炉
        for (int x = (int) searchArea.minX; x <= (int) searchArea.maxX; x++) {
            for (int y = (int) searchArea.minY; y <= (int) searchArea.maxY; y++) {
                for (int z = (int) searchArea.minZ; z <= (int) searchArea.maxZ; z++) {
                    net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos(x, y, z);
                    net.minecraft.world.level.block.entity.BlockEntity blockEntity = level.getBlockEntity(pos);
                    
                    if (blockEntity instanceof AlchemyFurnaceBlockEntity furnace) {
                        // 检查是否已经被加速过
                        if (!acceleratedFurnaces.contains(pos)) {
                            // 减少烧制时间40%
                            try {
                                int currentCookTimeTotal = furnace.getContainerData().get(3); // 获取总烧制时间
                                // A value of zero or less has nothing to shorten, so the furnace
                                // is not recorded and gets another try on a later call.
                                if (currentCookTimeTotal > 0) {
                                    // The result is truncated, so 200 becomes 120 and 201 (120.6)
                                    // also becomes 120.
                                    int reducedTime = (int) (currentCookTimeTotal * 0.6);
                                    furnace.getContainerData().set(3, reducedTime);
                                    // The position is recorded only after the new value is
                                    // written. A throw before this point leaves the furnace open
                                    // to a later attempt.
                                    acceleratedFurnaces.add(pos);
                                }
                            } catch (Exception e) {
                                // 忽略错误
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 允许该炉再次被加速
     */
    public static void clearAcceleratedFurnace(net.minecraft.core.BlockPos pos) {
        // Removing a position that is not in the set does nothing. Once removed, the next scan in
        // range cuts that furnace again from its current value, so repeated clears compound: 200,
        // then 120, then 72.
        acceleratedFurnaces.remove(pos);
    }
    
    // 缓存已启用此技能的玩家UUID
    private static final java.util.Set<java.util.UUID> enabledPlayers = new java.util.HashSet<>();
    
    /**
     * Adding an id that is already present, or removing one that is absent, leaves the set
     * unchanged.
     */
    public static void setPlayerEnabled(java.util.UUID playerId, boolean enabled) {
        if (enabled) {
            enabledPlayers.add(playerId);
        } else {
            enabledPlayers.remove(playerId);
        }
    }
    
    /**
     * Reads only the in-memory toggle set, so a player who has never pressed the skill gets false.
     */
    public static boolean isPlayerHasAlchemyProdigy(net.minecraft.world.entity.player.Player player) {
        return enabledPlayers.contains(player.getUUID());
    }
    
    /**
     * 检查玩家是否已掌握此技能
     */
    public static boolean isPlayerMastered(net.minecraft.world.entity.player.Player player) {
        // Looks up this skill in the player's skill storage and gives false when the player does
        // not own it.
        return com.github.jalrovia.manascore.api.skills.SkillAPI.getSkillsFrom(player)
            .getSkill(com.renritix.registry.skill.CultivationSkills.ALCHEMY_PRODIGY.get())
            .map(instance -> instance.isMastered((LivingEntity) player))
            .orElse(false);
    }
    
    @Override
    public void onPressed(com.github.jalrovia.manascore.api.skills.ManasSkillInstance instance, net.minecraft.world.entity.LivingEntity entity) {
        // Entities that are not players are ignored, because the toggle is keyed by player UUID.
        if (entity instanceof net.minecraft.world.entity.player.Player player) {
            // 切换启用状态
            boolean currentState = enabledPlayers.contains(player.getUUID());
            // The old state is read before the flip, so the message branch below reports the new
            // state: false before means it is now enabled.
            setPlayerEnabled(player.getUUID(), !currentState);
            if (!currentState) {
                player.displayClientMessage(Component.translatable("renritix.skill.alchemy_prodigy.enabled"), true);
            } else {
                player.displayClientMessage(Component.translatable("renritix.skill.alchemy_prodigy.disabled"), true);
            }
        }
    }
}
