// Stand-in for net.minecraftforge.network.PacketDistributor: packet targets (a player, whoever tracks an entity or chunk, everyone); with(...) binds the target.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.chunk.LevelChunk;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>("PLAYER");
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>("TRACKING_ENTITY");
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>("TRACKING_ENTITY_AND_SELF");
    public static final PacketDistributor<LevelChunk> TRACKING_CHUNK = new PacketDistributor<>("TRACKING_CHUNK");
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>("ALL");

    private final String name;

    private PacketDistributor(String name) { this.name = name; }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(this, input); }

    public PacketTarget noArg() { return new PacketTarget(this, () -> null); }

    @Override public String toString() { return name; }

    /** A bound target; packets sent to it go to the client side. */
    public static class PacketTarget {
        private final PacketDistributor<?> distributor;
        private final Supplier<?> input;

        PacketTarget(PacketDistributor<?> distributor, Supplier<?> input) {
            this.distributor = distributor;
            this.input = input;
        }

        public PacketDistributor<?> getDistributor() { return distributor; }

        /** The player, entity or chunk the target names (null for ALL). */
        public Object getInput() { return input.get(); }

        public NetworkDirection getDirection() { return NetworkDirection.PLAY_TO_CLIENT; }

        /** Whether the one local client gets it: a connected client is taken to track every entity and chunk; PLAYER must name its player. */
        public boolean reachesLocalClient() {
            ServerPlayer local = LocalConnection.serverPlayer();
            if (local == null) return false;
            // TRACKING_ENTITY reaches the local player even when that player is the entity itself;
            // Forge's excludes that player.
            return distributor != PLAYER || getInput() == local;
        }
    }
}
