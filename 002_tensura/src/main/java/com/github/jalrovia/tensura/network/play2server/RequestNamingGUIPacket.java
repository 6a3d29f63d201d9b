package com.github.jalrovia.tensura.network.play2server;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.api.entity.subclass.IRanking;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.event.NamingEvent;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent from the naming screen: the player names the entity with the given id. The name is given
 * only when no listener cancels the NamingEvent, and listeners may rewrite it and its cost first;
 * the namer then pays the calculated cost in magicule, and one with too little names nothing. The
 * named entity's EP data holds the name and the namer as its permanent owner, and a ranking mob
 * evolves.
 */
public class RequestNamingGUIPacket {
    private final int entityId;
    private final String name;
    private final NamingType type;

    public RequestNamingGUIPacket(FriendlyByteBuf buf) {
        // The field order (id, name, type) must match toBytes.
        this.entityId = buf.readInt();
        this.name = buf.m_130277_();
        this.type = buf.m_130066_(NamingType.class);
    }

    public RequestNamingGUIPacket(int entityId, String name, NamingType type) {
        this.entityId = entityId;
        this.name = name;
        this.type = type;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.m_130070_(this.name);
        buf.m_130068_(this.type);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A blank name ends the request before any lookup or cost.
            if (player == null || this.name.isBlank()) return;
            // Looked up in the sender's own level, so an entity in another level is not found.
            Entity entity = player.m_9236_().m_6815_(this.entityId);
            // Only living entities can be named, and a player cannot name itself.
            if (!(entity instanceof LivingEntity target) || target == player) return;
            // The cost starts at the target's EP.
            NamingEvent event = new NamingEvent(target, player, TensuraEPCapability.getEP(target), this.type, this.name);
            // A cancelled event ends the request before any magicule is taken.
            if (MinecraftForge.EVENT_BUS.post(event)) return;
            // The cost is read after the event is posted, so a listener's change to it counts.
            if (SkillHelper.outOfMagicule(player, event.getCalculatedCost())) return;
            // Both the display name and the EP data take the event's name, which may differ from
            // the one sent.
            target.m_6593_(Component.m_237113_(event.getName()));
            TensuraEPCapability.getFrom(target).ifPresent(cap -> {
                cap.setName(event.getName());
                cap.setPermanentOwner(player.m_20148_());
            });
            // Synced after the capability is written, so clients see the new name and owner
            // together.
            TensuraEPCapability.sync(target);
            // Evolution comes last, after the name and owner are set.
            if (target instanceof IRanking ranking) ranking.evolve();
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * How much of the namer's power goes into the name.
     */
    public enum NamingType {
        LOW,
        MEDIUM,
        HIGH
    }
}
