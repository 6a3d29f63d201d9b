/*
 * On the server, finds the sender's learned instance for each registry id in the list. It checks
 * that the player may interact with the instance and that the skill allows scrolling in its
 * current mode, then passes the delta to onScroll. Changes made by the instances are sent back
 * once, after the loop.
 */
package com.github.jalrovia.tensura.network.play2server.skill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when the mouse wheel turns while skill keys are held: each listed skill that allows
 * scrolling in its current mode gets the scroll delta.
 */
public class RequestSkillScrollPacket {
    private final List<ResourceLocation> skillList;
    private final double delta;

    public RequestSkillScrollPacket(FriendlyByteBuf buf) {
        // The list is read before the delta, the order toBytes writes them.
        this.skillList = buf.m_236845_(FriendlyByteBuf::m_130281_);
        this.delta = buf.readDouble();
    }

    public RequestSkillScrollPacket(List<ResourceLocation> skills, double delta) {
        this.skillList = skills;
        this.delta = delta;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_236828_(this.skillList, FriendlyByteBuf::m_130085_);
        buf.writeDouble(this.delta);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A packet with no sending player is dropped.
            if (player == null) return;
            SkillStorage storage = SkillAPI.getSkillsFrom(player);
            for (ResourceLocation id : this.skillList) {
                ManasSkill skill = SkillAPI.getSkillRegistry().getValue(id);
                // An id missing from the registry gives null and is skipped, as is a skill the
                // player has not learned.
                Optional<ManasSkillInstance> optional = skill == null ? Optional.empty() : storage.getSkill(skill);
                if (optional.isEmpty()) continue;
                ManasSkillInstance instance = optional.get();
                // Modes are stored from 1 while canScroll takes a zero-based index, so mode 2 is
                // checked as index 1.
                if (!instance.canInteractSkill(player) || !skill.canScroll(instance, player, instance.getMode() - 1)) continue;
                instance.onScroll(player, this.delta);
            }
            // Runs even when no skill matched, once after every listed skill is handled.
            storage.syncChanges();
        });
        ctx.get().setPacketHandled(true);
    }
}
