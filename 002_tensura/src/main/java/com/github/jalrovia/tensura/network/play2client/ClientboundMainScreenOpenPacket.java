/*
 * Carries a request from the server to open one of the numbered main screens for a given entity,
 * with an optional skill type. toBytes writes the fields and the buffer constructor reads them
 * back in the same order. handle queues ClientAccess.handleClientboundMainScreenOpenPacket to run
 * only on the client dist.
 */
package com.github.jalrovia.tensura.network.play2client;

import com.github.jalrovia.tensura.ability.skill.Skill;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ClientboundMainScreenOpenPacket {
    protected final int entityId;
    /**
     * Sent as a single byte, so an id survives the round trip only within -128..127; the constants
     * 0 to 9 all fit.
     */
    protected final int screenID;
    private final Skill.SkillType type;

    public static final int MAIN = 0;
    public static final int SKILL = 4;
    public static final int MAGIC = 5;
    public static final int ART = 6;
    public static final int EVOLUTIONS = 7;
    public static final int SETTINGS = 8;
    public static final int FALSIFIER = 9;

    public ClientboundMainScreenOpenPacket(int screenID, int entityId) {
        this.screenID = screenID;
        this.entityId = entityId;
        // Defaults the type to ULTIMATE, which is what gets encoded when no type is given.
        this.type = Skill.SkillType.ULTIMATE;
    }

    public ClientboundMainScreenOpenPacket(int screenID, int entityId, Skill.SkillType type) {
        this.screenID = screenID;
        this.entityId = entityId;
        this.type = type;
    }

    public ClientboundMainScreenOpenPacket(FriendlyByteBuf buf) {
        this.screenID = buf.readByte();
        this.entityId = buf.readInt();
        this.type = buf.m_130066_(Skill.SkillType.class);
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeByte(this.screenID);
        buf.writeInt(this.entityId);
        buf.m_130068_(this.type);
    }

    public static void handle(ClientboundMainScreenOpenPacket message, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientAccess.handleClientboundMainScreenOpenPacket(message, context))
        );
        // Marked handled right away, before the queued work runs.
        context.get().setPacketHandled(true);
    }
}
