/*
 * Handles a client request to fire the number-key action of a list of skills. It runs on the
 * server. Each skill id is resolved through the skill registry and matched to the sender's own
 * skill instance. Only TensuraSkillInstance entries that the player can interact with and that are
 * not on cooldown get onNumberKeyPress with the sent key. The sender's skill storage is then
 * synced once. The buffer constructor and toBytes must keep the same field order.
 */
package com.github.jalrovia.tensura.network.play2server.skill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class RequestSkillNumberKeyPressPacket {
    private final int keyNumber;
    private final List<ResourceLocation> skillList;

    /**
     * Reads the id list first and the key number second, mirroring toBytes; swapping either side
     * breaks decoding.
     */
    public RequestSkillNumberKeyPressPacket(FriendlyByteBuf buf) {
        this.skillList = buf.m_236845_(FriendlyByteBuf::m_130281_);
        this.keyNumber = buf.readInt();
    }

    public RequestSkillNumberKeyPressPacket(List<ResourceLocation> skillList, int keyNumber) {
        this.skillList = skillList;
        this.keyNumber = keyNumber;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_236828_(this.skillList, FriendlyByteBuf::m_130085_);
        buf.writeInt(this.keyNumber);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The queued work runs later on the server thread, so the skill storage is read and
        // changed there.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A null sender means the packet did not come from a connected player, so nothing is
            // done.
            if (player == null) return;

            SkillStorage skills = SkillAPI.getSkillsFrom(player);
            for (ResourceLocation id : this.skillList) {
                ManasSkill manasSkill = SkillAPI.getSkillRegistry().getValue(id);
                // Ids the registry does not know, and skills the player does not own, are skipped
                // silently rather than failing the whole list.
                if (manasSkill == null) continue;
                Optional<ManasSkillInstance> optional = skills.getSkill(manasSkill);
                if(optional.isEmpty()) continue;
                ManasSkillInstance skillInstance = optional.get();
                // Instances that are not TensuraSkillInstance are ignored, since only that type
                // has onNumberKeyPress.
                if (skillInstance instanceof TensuraSkillInstance instance) {
                    if (!skillInstance.canInteractSkill(player)) continue;
                    if(skillInstance.onCoolDown()) continue;
                    instance.onNumberKeyPress(player, this.keyNumber);
                }
            }
            // Sync runs once after the loop, even when no skill reacted or the list was empty.
            skills.syncChanges();
        });
        // Marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
