// Stand-in for net.minecraftforge.common.capabilities.CapabilityProvider: base of capability holders (Entity, LevelChunk, ItemStack...): on first use posts AttachCapabilitiesEvent<B> on the Forge bus, keeps the attached providers, answers getCapability from them and saves/loads their data.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private Map<ResourceLocation, ICapabilityProvider> caps;
    private final List<Runnable> invalidationListeners = new ArrayList<>();
    private boolean valid = true;

    /** baseClass is the generic type the attach event is posted with (Entity.class for every entity). */
    protected CapabilityProvider(Class<B> baseClass) {
        this.baseClass = baseClass;
    }

    /** Posts the attach event now (otherwise it is posted on first use). */
    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities() {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        caps = new LinkedHashMap<>();
        MinecraftForge.EVENT_BUS.post(event);
        caps.putAll(event.getCapabilities());
        invalidationListeners.addAll(event.getListeners());
    }

    private Map<ResourceLocation, ICapabilityProvider> caps() {
        if (caps == null) gatherCapabilities();
        return caps;
    }

    /** The attached providers by id (read-only). */
    public Map<ResourceLocation, ICapabilityProvider> getAttachedCapabilities() {
        return Collections.unmodifiableMap(caps());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!valid) return LazyOptional.empty();
        for (ICapabilityProvider provider : caps().values()) {
            LazyOptional<T> result = provider.getCapability(cap, side);
            if (result.isPresent()) return result;
        }
        return LazyOptional.empty();
    }

    /** The data of every serializable provider, keyed by its id. */
    protected final CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : caps().entrySet()) {
            if (e.getValue() instanceof INBTSerializable<?> s) {
                Tag data = s.serializeNBT();
                if (data != null) tag.put(e.getKey().toString(), data);
            }
        }
        return tag;
    }

    @SuppressWarnings("unchecked")
    protected final void deserializeCaps(CompoundTag tag) {
        if (tag == null) return;
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : caps().entrySet()) {
            Tag data = tag.get(e.getKey().toString());
            if (data != null && e.getValue() instanceof INBTSerializable<?> s) ((INBTSerializable<Tag>) s).deserializeNBT(data);
        }
    }

    /** The holder is gone (removed entity, unloaded chunk): its capabilities answer empty until revived. */
    public void invalidateCaps() {
        valid = false;
        invalidationListeners.forEach(Runnable::run);
    }

    public void reviveCaps() {
        valid = true;
    }
}
