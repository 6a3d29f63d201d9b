// Stand-in for net.minecraftforge.network.NetworkRegistry: makes named SimpleChannels (version checks always pass here: both sides are this process).
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    /**
     * The version supplier and both predicates are ignored; Forge checks them when a connection is
     * made.
     */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        return new SimpleChannel(name);
    }

    public static class ChannelBuilder {
        private final ResourceLocation name;

        private ChannelBuilder(ResourceLocation name) { this.name = name; }

        public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) { return this; }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) { return this; }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) { return this; }

        public SimpleChannel simpleChannel() { return new SimpleChannel(name); }
    }
}
