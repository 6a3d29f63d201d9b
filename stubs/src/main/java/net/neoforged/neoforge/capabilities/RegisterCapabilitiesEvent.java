// Stand-in for net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent: mod-bus event where block entity types get capability providers; the registrations are kept for lookup.
package net.neoforged.neoforge.capabilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    private static final Map<BlockCapability<?, ?>, Map<BlockEntityType<?>, ICapabilityProvider<?, ?, ?>>> BLOCK_ENTITY_PROVIDERS = new ConcurrentHashMap<>();

    public RegisterCapabilitiesEvent() {
    }

    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> type, ICapabilityProvider<? super BE, C, T> provider) {
        // A later provider for a type replaces the earlier here; NeoForge keeps and tries each.
        BLOCK_ENTITY_PROVIDERS.computeIfAbsent(capability, k -> new ConcurrentHashMap<>()).put(type, provider);
    }

    /** The value a registered provider gives for this block entity (of the given type), or null. */
    @SuppressWarnings("unchecked")
    public static <T, C, BE extends BlockEntity> T getCapability(BlockCapability<T, C> capability, BlockEntityType<?> type, BE blockEntity, C context) {
        Map<BlockEntityType<?>, ICapabilityProvider<?, ?, ?>> byType = BLOCK_ENTITY_PROVIDERS.get(capability);
        ICapabilityProvider<? super BE, C, T> provider = byType == null ? null : (ICapabilityProvider<? super BE, C, T>) byType.get(type);
        return provider == null ? null : provider.getCapability(blockEntity, context);
    }
}
