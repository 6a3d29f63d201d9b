/*
 * Handles a client request to flip one skill's toggled state on the server. The buffer constructor
 * reads the single id that toBytes writes. handle queues toggleSkill on the server thread for the
 * sending player.
 */
package com.github.jalrovia.tensura.network.play2server.skill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class RequestSkillTogglePacket {
    private final ResourceLocation skill;

    public RequestSkillTogglePacket(FriendlyByteBuf buf) { this.skill = buf.m_130281_(); }

    public RequestSkillTogglePacket(ResourceLocation skill) {
        this.skill = skill;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130085_(this.skill);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) toggleSkill(player);
        });
        ctx.get().setPacketHandled(true);
    }

    private void toggleSkill(ServerPlayer player){
        SkillStorage storage = SkillAPI.getSkillsFrom(player);
        ManasSkill manasSkill = SkillAPI.getSkillRegistry().getValue(this.skill);
        // Each guard returns silently: an unregistered id, a skill the player lacks, a skill that
        // refuses toggling, or a player who cannot interact with it now.
        if (manasSkill == null) return;
        Optional<ManasSkillInstance> optional = storage.getSkill(manasSkill);
        if (optional.isEmpty()) return;
        ManasSkillInstance skillInstance = optional.get();
        if (!manasSkill.canBeToggled(skillInstance, player)) return;
        if (!skillInstance.canInteractSkill(player)) return;
        skillInstance.setToggled(!skillInstance.isToggled());
        // The state is flipped before the callback, so onToggleOn or onToggleOff sees the new
        // value, and sync runs only when a toggle actually happened.
        if (skillInstance.isToggled()) skillInstance.onToggleOn(player);
        else skillInstance.onToggleOff(player);
        storage.syncChanges();
    }
}
