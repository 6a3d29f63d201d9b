/*
 * Handles a client request from the spatial menu to warp or to open a portal. It first picks the
 * target: the coordinates in the packet when savedWarpUsed is 0, or saved warp slot 0 to 2 when it
 * is 1 to 3. If the level accepts the target, the action runs; otherwise the player gets a red
 * out_border message. Both actions need an open SpatialMenu. Both charge magicules scaled by the
 * square root of a distance term, halved for Traveler holders. The buffer constructor and toBytes
 * must keep the same field order.
 */
package com.github.jalrovia.tensura.network.play2server.skill;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.skill.extra.SpatialMotionSkill;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.entity.magic.misc.WarpPortalEntity;
import com.github.jalrovia.tensura.menu.SpatialMenu;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkEvent;

public class RequestSpatialActionPacket {
    /**
     * Not final because handle may replace them with a saved warp slot's coordinates.
     */
    private double xPos;
    private double yPos;
    private double zPos;
    private final Action action;
    /**
     * 0 means use the packet's coordinates, and 1 to 3 select saved slots 0 to 2.
     */
    private final int savedWarpUsed;

    public RequestSpatialActionPacket(FriendlyByteBuf buf) {
        this.xPos = buf.readDouble();
        this.yPos = buf.readDouble();
        this.zPos = buf.readDouble();
        // The enum is decoded between the coordinates and the slot number, in the same place
        // toBytes writes it.
        this.action = buf.m_130066_(Action.class);
        this.savedWarpUsed = buf.readInt();
    }

    public RequestSpatialActionPacket(double x, double y, double z, Action action, int savedUsedId) {
        this.xPos = x;
        this.yPos = y;
        this.zPos = z;
        this.action = action;
        this.savedWarpUsed = savedUsedId;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(this.xPos);
        buf.writeDouble(this.yPos);
        buf.writeDouble(this.zPos);
        buf.m_130068_(this.action);
        buf.writeInt(this.savedWarpUsed);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            // Shifts to a slot index. For example 2 gives id 1, which loads slot 1; 0 gives -1,
            // which keeps the packet's coordinates.
            int id = this.savedWarpUsed - 1;
            // Any value outside 0..3 makes id fall outside -1..2, and the request is dropped.
            if (id < -1 || id > 2) return;
            if (id != -1)
                TensuraSkillCapability.getFrom(player).ifPresent(cap -> {
                    this.xPos = cap.getWarpX(id);
                    this.yPos = cap.getWarpY(id);
                    this.zPos = cap.getWarpZ(id);
                });

            // Every action runs only if this level check accepts the block position of the target.
            if(player.m_9236_().m_6857_().m_61937_(new BlockPos(this.xPos,this.yPos,this.zPos))) {
                // NONE matches no case, so it passes the border check and then does nothing.
                switch (this.action) {
                    case WARP -> this.warp(player);
                    case PORTAL -> this.summonPortal(player);
                }
            } else {
                player.m_5661_(Component.m_237115_("tensura.skill.teleport.out_border").m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), false);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    private void warp(ServerPlayer player) {
        // Without an open SpatialMenu the warp is refused before any cost is charged.
        if (!(player.f_36096_ instanceof SpatialMenu)) return;

        // Per-unit cost, 5 with Traveler and 10 without. With a distance term of 400, sqrt gives
        // 20, so the cost is 100 or 200 magicules.
        double cost = SkillUtils.hasSkill(player, UniqueSkills.TRAVELER.get()) ? 5 : 10;
        double magiculeLoss = cost * Math.sqrt(player.m_20275_(this.xPos, this.yPos, this.zPos));
        // Stops when outOfMagicule reports true, and no warp or effect is applied.
        if (SkillHelper.outOfMagicule(player, magiculeLoss)) return;

        player.f_19839_ = 10;

        // Instant warpers teleport at once and skip the delayed WARPING path below.
        if (SkillUtils.canInstantWarp(player)) {
            SpatialMotionSkill.warp(player, this.xPos, this.yPos, this.zPos);
            return;
        }

        // Otherwise a WARPING effect of 200 ticks at amplifier 0 is applied. The destination is
        // stored in the effects capability and synced to the client.
        MobEffectInstance instance = new MobEffectInstance(TensuraMobEffects.WARPING.get(), 200, 0, false, false, false);
        player.m_7292_(instance);
        TensuraEffectsCapability.getFrom(player).ifPresent(effectsCapability -> effectsCapability.setWarpPos(this.xPos, this.yPos, this.zPos));
        TensuraEffectsCapability.sync(player);
    }

    private void summonPortal(ServerPlayer player) {
        if (!(player.f_36096_ instanceof SpatialMenu)) return;

        // Portals cost five times a warp: 25 with Traveler or 50 without, per unit of the
        // square-rooted distance term.
        double magiculeLoss = SkillUtils.hasSkill(player, UniqueSkills.TRAVELER.get()) ? 25 : 50;
        magiculeLoss *= Math.sqrt(player.m_20275_(this.xPos, this.yPos, this.zPos));
        if (SkillHelper.outOfMagicule(player, magiculeLoss)) return;

        Level level = player.m_9236_();
        // The portal is placed from the block the player looks at, traced with reach 3 and
        // ignoring fluids.
        BlockHitResult trace = SkillHelper.getPlayerPOVHitResult(level, player, ClipContext.Fluid.NONE, 3);
        BlockPos blockPos = trace.m_82425_().m_7494_();
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11888_, SoundSource.PLAYERS, 1.0F, 1.0F);
        WarpPortalEntity warpPortal = new WarpPortalEntity(level);
        warpPortal.m_6034_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
        warpPortal.setOwnerUUID(player.m_20148_());
        // Takes the first direction computed for the player and reverses it. An UP result becomes
        // DOWN, so the portal never faces upward.
        Direction direction = Direction.m_122382_(player)[0].m_122424_();
        if (direction == Direction.UP)
            direction = Direction.DOWN;
        warpPortal.setFacingDirection(direction);
        // The portal is marked instant for players who can warp instantly.
        if (SkillUtils.canInstantWarp(player))
            warpPortal.setInstant(true);
        warpPortal.setDestination(new BlockPos(this.xPos, this.yPos, this.zPos));
        level.m_7967_(warpPortal);
    }

    /**
     * Both sides must share this constant order, because the action is carried in the buffer as an
     * enum value.
     */
    public enum Action {
        WARP,
        PORTAL,
        NONE
    }
}
