/*
 * Tells the client to make the entity with id forget the skill named by stack. toBytes writes the
 * resource location and then the int, and the buffer constructor reads them back in that order.
 * The instance handle method queues ClientAccess.removeClientSkill for the client dist only.
 */
package com.github.jalrovia.tensura.network.play2client;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class RequestClientSkillRemovePacket {
    private final ResourceLocation stack;
    private final int id;


    public RequestClientSkillRemovePacket(FriendlyByteBuf buf) {
        this.stack = buf.m_130281_();
        this.id = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130085_(this.stack);
        buf.writeInt(this.id);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientAccess.removeClientSkill(this.stack, this.id))
        );
        // Reported handled before the removal has run.
        ctx.get().setPacketHandled(true);
    }

    public RequestClientSkillRemovePacket(ResourceLocation stack, int id) {
        this.stack = stack;
        this.id = id;
    }
}
