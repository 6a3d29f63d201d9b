/*
 * Handles a client request to awaken a player either as a true hero or as a true demon lord,
 * chosen by one boolean. The server rechecks each condition itself and stops silently at the first
 * that fails. On success it sets the flag, syncs the capability, and then calls
 * RaceHelper.awakening with the path taken.
 */
package com.github.jalrovia.tensura.network.play2server;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.race.RaceHelper;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class RequestAwakeningPacket {
    private final boolean trueHero;

    public RequestAwakeningPacket(FriendlyByteBuf buffer) {
        this.trueHero = buffer.readBoolean();
    }

    public RequestAwakeningPacket(boolean trueHero) {
        this.trueHero = trueHero;
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeBoolean(this.trueHero);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            if (RaceHelper.shouldNamingStopAwakening(player)) return;

            TensuraPlayerCapability.getFrom(player).ifPresent(capability -> {
                // Either awakening already held blocks both paths, so this packet never gives a
                // player the second flag once one is set.
                if (capability.isTrueDemonLord()) return;
                if (capability.isTrueHero()) return;
                if (this.trueHero) {
                    if (!capability.isHeroEgg()) return;
                    // A null race passes this check; only a race reporting isMajin is refused.
                    if (capability.getRace() != null && capability.getRace().isMajin()) return;
                    if (!RaceHelper.fightingBossForHero(player)) return;

                    capability.setTrueHero(true);
                    TensuraPlayerCapability.sync(player);
                    RaceHelper.awakening(player, true);
                } else {
                    if (!capability.isDemonLordSeed()) return;
                    // The cost is the DEMON_LORD_AWAKEN rule times 1000 soul points; for example a
                    // rule of 200 needs 200000, and a player holding 250000 is left with 50000.
                    int requirement = player.m_9236_().m_6106_().m_5470_().m_46215_(TensuraGameRules.DEMON_LORD_AWAKEN);
                    if (capability.getSoulPoints() < requirement * 1000) return;

                    capability.setSoulPoints(capability.getSoulPoints() - (requirement * 1000));
                    capability.setTrueDemonLord(true);
                    TensuraPlayerCapability.sync(player);
                    RaceHelper.awakening(player, false);
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
