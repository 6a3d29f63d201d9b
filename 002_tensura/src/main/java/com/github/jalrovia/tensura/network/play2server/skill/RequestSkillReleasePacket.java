package com.github.jalrovia.tensura.network.play2server.skill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.TickingSkill;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.manascore.capability.skill.event.TickEventListenerHandler;

import com.google.common.collect.Iterables;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when a skill key is let go: each listed skill the player is still holding stops being held,
 * with onRelease told how many ticks it was held. Carries what {@link RequestSkillActivatePacket}
 * carries.
 */
public class RequestSkillReleasePacket {
    private final int keyNumber;
    private final List<ResourceLocation> skillList;

    public RequestSkillReleasePacket(FriendlyByteBuf buf) {
        // The list is read before the key number, matching toBytes.
        this.skillList = buf.m_236845_(FriendlyByteBuf::m_130281_);
        this.keyNumber = buf.readInt();
    }

    public RequestSkillReleasePacket(List<ResourceLocation> skills, int keyNumber) {
        this.skillList = skills;
        this.keyNumber = keyNumber;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_236828_(this.skillList, FriendlyByteBuf::m_130085_);
        buf.writeInt(this.keyNumber);
    }

    /**
     * A skill whose hold already ended by itself (its onHeld said so) is released now, once.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            SkillStorage storage = SkillAPI.getSkillsFrom(player);
            for (ResourceLocation id : this.skillList) {
                ManasSkill skill = SkillAPI.getSkillRegistry().getValue(id);
                // Both lists are copied before the loop, so it does not walk the live lists while
                // release runs. Ended skills are included so they are released as well.
                for (TickingSkill ticking : Iterables.concat(List.copyOf(TickEventListenerHandler.tickingSkills.get(player.m_20148_())),
                        List.copyOf(TickEventListenerHandler.endedSkills.get(player.m_20148_())))) {
                    // Every ticking entry of a listed skill is released, matched by identity.
                    // Skills not listed keep being held.
                    if (ticking.getSkill() == skill) TickEventListenerHandler.release(player, storage, ticking, this.keyNumber);
                }
            }
            // One sync covers every release above.
            storage.syncChanges();
        });
        ctx.get().setPacketHandled(true);
    }
}
