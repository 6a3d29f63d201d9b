/*
 * Registers two talisman entity types through an entity-type deferred register of their own,
 * separate from CultivationEntities.ENTITY_TYPES but in the same renritix namespace. The thunder
 * talisman is a 0.25 cube with tracking range 4. The monster gathering talisman is 0.5 by 0.8 with
 * range 8. Both sync every 10 ticks. Because the two registers are independent, each needs its own
 * register call on the mod bus.
 */
package com.renritix.registry;

import com.renritix.entity.MonsterGatheringTalismanEntity;
import com.renritix.entity.ThunderTalismanEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * 管理 Mod 全局的实体类型注册 (Entity Registry)
 */
public class EntityRegistry {
    // 实体类型专用的 DeferredRegister
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "renritix");

    // --- 引雷符投掷实体 ---
    public static final DeferredHolder<EntityType<?>, EntityType<ThunderTalismanEntity>> THUNDER_TALISMAN_ENTITY =
            ENTITY_TYPES.register("thunder_talisman_entity", () ->
                    EntityType.Builder.<ThunderTalismanEntity>of(ThunderTalismanEntity::new, MobCategory.MISC)
                            .sized(0.25F, 0.25F) // 投掷物碰撞箱通常较小
                            .clientTrackingRange(4)
                            .updateInterval(10)
                            .build("thunder_talisman_entity")
            );

    // --- 聚妖符投掷实体 ---
    public static final DeferredHolder<EntityType<?>, EntityType<MonsterGatheringTalismanEntity>> MONSTER_GATHERING_TALISMAN_ENTITY =
            ENTITY_TYPES.register("monster_gathering_talisman_entity", () ->
                    EntityType.Builder.<MonsterGatheringTalismanEntity>of(MonsterGatheringTalismanEntity::new, MobCategory.MISC)
                            .sized(0.5F, 0.8F) // 投抛物碰撞箱略大一点
                            .clientTrackingRange(8)
                            .updateInterval(10)
                            .build("monster_gathering_talisman_entity")
            );

    /**
     * 将实体注册表挂到事件总线上
     */
    public static void register(IEventBus modEventBus) {
        // Until the bus fires the entity registry event after this call, both holders stay unbound
        // and get() on them cannot be used.
        ENTITY_TYPES.register(modEventBus);
    }
}
