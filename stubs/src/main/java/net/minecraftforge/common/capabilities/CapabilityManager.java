// Stand-in for net.minecraftforge.common.capabilities.CapabilityManager: hands out one Capability per type name, created on first request.
package net.minecraftforge.common.capabilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) CAPABILITIES.computeIfAbsent(token.getType(), Capability::new);
    }

    /** The capability for this type (the same one get hands out for a token of it). */
    @SuppressWarnings("unchecked")
    static <T> Capability<T> get(Class<T> type) {
        return (Capability<T>) CAPABILITIES.computeIfAbsent(type.getName(), Capability::new);
    }
}
