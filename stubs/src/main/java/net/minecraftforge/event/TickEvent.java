// Stand-in for net.minecraftforge.event.TickEvent: tick events posted at the START and END of a tick, with the logical side; PlayerTickEvent holds the player, ServerTickEvent the server.
// The side's type is the nested TickEvent.LogicalSide (the stand-in host has no net.minecraftforge.fml.LogicalSide; the sources only call side.isServer()).
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public enum Type {
        LEVEL, PLAYER, CLIENT, SERVER, RENDER
    }

    public enum Phase {
        START, END
    }

    public enum LogicalSide {
        CLIENT, SERVER;

        public boolean isServer() {
            return this == SERVER;
        }

        public boolean isClient() {
            return this == CLIENT;
        }
    }

    public final Type type;
    public final LogicalSide side;
    public final Phase phase;

    public TickEvent(Type type, LogicalSide side, Phase phase) {
        this.type = type;
        this.side = side;
        this.phase = phase;
    }

    public static class PlayerTickEvent extends TickEvent {
        public final Player player;

        public PlayerTickEvent(Phase phase, Player player, LogicalSide side) {
            // The caller picks the side here; Forge derives it from whether the player is a
            // ServerPlayer.
            super(Type.PLAYER, side, phase);
            this.player = player;
        }
    }

    public static class ServerTickEvent extends TickEvent {
        private final MinecraftServer server;

        public ServerTickEvent(Phase phase, MinecraftServer server) {
            super(Type.SERVER, LogicalSide.SERVER, phase);
            this.server = server;
        }

        public MinecraftServer getServer() {
            return server;
        }
    }
}
