/*
 * Registers the alchemy furnace's block entity type in the renritix namespace through a deferred
 * register. The type creates AlchemyFurnaceBlockEntity instances and is valid only on the furnace
 * block. register must be handed the mod event bus, or the entry is never created and
 * ALCHEMY_FURNACE has nothing to return.
 */
package com.renritix.init;

import com.renritix.block.entity.AlchemyFurnaceBlockEntity;
import com.renritix.registry.BlockRegistry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BlockEntityRegistry {
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(
            Registries.BLOCK_ENTITY_TYPE, "renritix"
    );

    /**
     * The supplier runs during registration and reads the furnace block then. Passing null means
     * no data-fixer type is attached.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AlchemyFurnaceBlockEntity>> ALCHEMY_FURNACE = REGISTRY.register(
            "alchemy_furnace",
            () -> BlockEntityType.Builder.of(
                    AlchemyFurnaceBlockEntity::new,
                    BlockRegistry.ALCHEMY_FURNACE.get()
            ).build(null)
    );

    public static void register(IEventBus eventBus) {
        REGISTRY.register(eventBus);
    }
}
