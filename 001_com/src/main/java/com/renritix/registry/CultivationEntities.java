/*
 * Declares three entity types in the renritix namespace through a deferred register, so each
 * builder lambda runs only when the mod event bus fires entity registration, not when the class
 * loads. Callers must pass the mod event bus to register before that event fires. The holders'
 * get() is only valid after that event.
 */
package com.renritix.registry;

import com.renritix.entity.TaoistArrayEntity;
import com.renritix.entity.TenThousandSoulBannerEntity;
import com.renritix.entity.breath.AlchemistFireBreathEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CultivationEntities {

    /**
     * Uses the same registry and namespace as EntityRegistry.ENTITY_TYPES, so both registers must
     * be attached to the bus and their path names must stay distinct.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "renritix");

    /**
     * The 3.0 by 0.1 size makes the hitbox a wide, flat plate. Velocity updates are switched off,
     * so clients get no motion packets for this entity.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TaoistArrayEntity>> TAOIST_ARRAY =
            ENTITY_TYPES.register("taoist_array", () -> EntityType.Builder.<TaoistArrayEntity>of(TaoistArrayEntity::new, MobCategory.MISC)
                    .sized(3.0f, 0.1f)
                    .noSave() // 阵法不随区块保存
                    .clientTrackingRange(64) // 客户端视距设大一点
                    .updateInterval(20) // 低频同步
                    .setShouldReceiveVelocityUpdates(false)
                    .build("taoist_array"));

    /**
     * At 20 ticks per second, an interval of 10 sends a position sync twice a second, against once
     * a second for the array's 20.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TenThousandSoulBannerEntity>> TEN_THOUSAND_SOUL_BANNER =
            ENTITY_TYPES.register("ten_thousand_soul_banner", () -> EntityType.Builder.of(TenThousandSoulBannerEntity::new, MobCategory.MISC)
                    .sized(2.5f, 3.5f) // 条幅长度
                    .clientTrackingRange(64)
                    .updateInterval(10) // 比阵法高频
                    .setShouldReceiveVelocityUpdates(false)
                    .build("ten_thousand_soul_banner"));

    // 注册实体类型 (Entity Type)
    public static final DeferredHolder<EntityType<?>, EntityType<AlchemistFireBreathEntity>> ALCHEMIST_FIRE_BREATH =
            ENTITY_TYPES.register("alchemist_fire_breath", () -> EntityType.Builder.of(AlchemistFireBreathEntity::new, MobCategory.MISC)
                    .sized(1.0f, 1.0f)
                    .clientTrackingRange(64)
                    .build("alchemist_fire_breath"));

    /**
     * Without this call none of the three holders is ever bound.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
