/*
 * Carries a request for the client to spawn a named effect, bound either to an entity id (with
 * offsets, optional rotations and a forceDeath flag) or to a block position (with offsets and a
 * delay). Each constructor fills the fields it doesn't take with fixed defaults, because toBytes
 * writes every field regardless of which kind of request it is. The buffer constructor must read
 * fields in exactly the order toBytes writes them. On arrival, handle queues client-only work that
 * picks one of two ClientAccess.summonFX overloads by testing entityId against -1.
 */
package com.github.jalrovia.tensura.network.play2client;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class RequestFxSpawningPacket {
    private final ResourceLocation resourceLocation;
    private final int entityId;
    private final BlockPos pos;
    /**
     * The offsets reach summonFX on both paths; the rotations are passed only on the entity path,
     * so they have no effect on position-bound requests.
     */
    private final double xOff, yOff, zOff, xRot, yRot, zRot;
    /**
     * Delay is passed only on the position path; entity-bound constructors set it to 0.
     */
    private final int delay;
    /**
     * multi is passed on both paths, while forceDeath reaches only the entity overload.
     */
    private final boolean multi, forceDeath;

    /**
     * Entity-bound form with rotations; pos gets BlockPos.f_121853_ because toBytes writes pos
     * unconditionally. Passing an entityId of -1 here would send the request down the position
     * branch with that pos and a delay of 0.
     */
    public RequestFxSpawningPacket(ResourceLocation resourceLocation, int entityId, double xOff, double yOff, double zOff, double xRot, double yRot, double zRot, boolean multi, boolean forceDeath) {
        this.resourceLocation = resourceLocation;
        this.entityId = entityId;
        this.xOff = xOff;
        this.yOff = yOff;
        this.zOff = zOff;
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
        this.delay = 0;
        this.multi = multi;
        this.forceDeath = forceDeath;
        this.pos = BlockPos.f_121853_;
    }

    /**
     * Same as the constructor above, with forceDeath fixed to false.
     */
    public RequestFxSpawningPacket(ResourceLocation resourceLocation, int entityId, double xOff, double yOff, double zOff, double xRot, double yRot, double zRot, boolean multi) {
        this.resourceLocation = resourceLocation;
        this.entityId = entityId;
        this.xOff = xOff;
        this.yOff = yOff;
        this.zOff = zOff;
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
        this.delay = 0;
        this.multi = multi;
        this.forceDeath = false;
        this.pos = BlockPos.f_121853_;
    }

    /**
     * Entity-bound form without rotation: all three rotations are 0.
     */
    public RequestFxSpawningPacket(ResourceLocation resourceLocation, int entityId, double xOff, double yOff, double zOff, boolean multi, boolean forceDeath) {
        this.resourceLocation = resourceLocation;
        this.entityId = entityId;
        this.xOff = xOff;
        this.yOff = yOff;
        this.zOff = zOff;
        this.xRot = 0;
        this.yRot = 0;
        this.zRot = 0;
        this.delay = 0;
        this.multi = multi;
        this.forceDeath = forceDeath;
        this.pos = BlockPos.f_121853_;
    }

    /**
     * Same as the previous constructor, with forceDeath also false.
     */
    public RequestFxSpawningPacket(ResourceLocation resourceLocation, int entityId, double xOff, double yOff, double zOff, boolean multi) {
        this.resourceLocation = resourceLocation;
        this.entityId = entityId;
        this.xOff = xOff;
        this.yOff = yOff;
        this.zOff = zOff;
        this.xRot = 0;
        this.yRot = 0;
        this.zRot = 0;
        this.delay = 0;
        this.multi = multi;
        this.forceDeath = false;
        this.pos = BlockPos.f_121853_;
    }

    /**
     * Position-bound form: entityId is fixed to -1, the value handle tests. For example, pos (10,
     * 64, 5) with delay 20 reaches the position overload of summonFX with that delay, and
     * rotations and forceDeath are never read.
     */
    public RequestFxSpawningPacket(ResourceLocation resourceLocation, BlockPos pos, double xOff, double yOff, double zOff, int delay, boolean multi) {
        this.resourceLocation = resourceLocation;
        this.pos = pos;
        this.xOff = xOff;
        this.yOff = yOff;
        this.zOff = zOff;
        this.xRot = 0;
        this.yRot = 0;
        this.zRot = 0;
        this.delay = delay;
        this.multi = multi;
        this.forceDeath = false;
        this.entityId = -1;
    }

    /**
     * Read order must mirror toBytes: location, entity id, pos, three offsets, three rotations,
     * delay, multi, forceDeath. Changing one side without the other shifts every later field.
     */
    public RequestFxSpawningPacket(FriendlyByteBuf buf) {
        this.resourceLocation = buf.m_130281_();
        this.entityId = buf.readInt();
        this.pos = buf.m_130135_();
        this.xOff = buf.readDouble();
        this.yOff = buf.readDouble();
        this.zOff = buf.readDouble();
        this.xRot = buf.readDouble();
        this.yRot = buf.readDouble();
        this.zRot = buf.readDouble();
        this.delay = buf.readInt();
        this.multi = buf.readBoolean();
        this.forceDeath = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130085_(this.resourceLocation);
        buf.writeInt(this.entityId);
        buf.m_130064_(this.pos);
        buf.writeDouble(this.xOff);
        buf.writeDouble(this.yOff);
        buf.writeDouble(this.zOff);
        buf.writeDouble(this.xRot);
        buf.writeDouble(this.yRot);
        buf.writeDouble(this.zRot);
        buf.writeInt(this.delay);
        buf.writeBoolean(this.multi);
        buf.writeBoolean(this.forceDeath);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The body runs later on the main thread, and DistExecutor limits it to the client dist,
        // so ClientAccess is reached only there.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // An entity id of -1 marks an effect bound to a block position
            if (this.entityId == -1) {
                ClientAccess.summonFX(this.resourceLocation, this.pos, this.xOff, this.yOff, this.zOff, this.delay, this.multi);
            } else {
                ClientAccess.summonFX(this.resourceLocation, this.entityId, this.xOff, this.yOff, this.zOff, this.xRot, this.yRot, this.zRot, this.multi, this.forceDeath);
            }
        }));
        // The packet is marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }

    /**
     * Sets every field directly; handle still decides which of them count. With entityId -1,
     * rotations and forceDeath are ignored; otherwise pos and delay are.
     */
    public RequestFxSpawningPacket(ResourceLocation resourceLocation, int entityId, BlockPos pos, double xOff, double yOff, double zOff, double xRot, double yRot, double zRot, int delay, boolean multi, boolean forceDeath) {
        this.resourceLocation = resourceLocation;
        this.entityId = entityId;
        this.pos = pos;
        this.xOff = xOff;
        this.yOff = yOff;
        this.zOff = zOff;
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
        this.delay = delay;
        this.multi = multi;
        this.forceDeath = forceDeath;
    }
}
