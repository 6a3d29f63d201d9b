// Stand-in for net.neoforged.neoforge.network.registration.PayloadRegistrar: records each payload type's stream codec and handler (one table for the whole process).
package net.neoforged.neoforge.network.registration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
    @FunctionalInterface
    public interface Handler<T> {
        void handle(T payload, IPayloadContext context);
    }

    /** A registered payload: codec, handlers per side (null when that side does not accept it). */
    public record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, Handler<T> clientHandler, Handler<T> serverHandler) {
    }

    /**
     * One static table serves every registrar in the process, keyed only by payload id.
     */
    private static final Map<ResourceLocation, Registration<?>> REGISTRATIONS = new ConcurrentHashMap<>();

    /**
     * The version is only stored and returned here; NeoForge uses it when the two sides negotiate
     * which payload channels they share.
     */
    private final String version;

    public PayloadRegistrar(String version) { this.version = version; }

    public String version() { return version; }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, Handler<T> handler) {
        REGISTRATIONS.put(type.id(), new Registration<>(codec, handler, null));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, Handler<T> handler) {
        REGISTRATIONS.put(type.id(), new Registration<>(codec, null, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, Handler<T> handler) {
        REGISTRATIONS.put(type.id(), new Registration<>(codec, handler, handler));
        return this;
    }

    public static Registration<?> find(ResourceLocation id) { return REGISTRATIONS.get(id); }
}
