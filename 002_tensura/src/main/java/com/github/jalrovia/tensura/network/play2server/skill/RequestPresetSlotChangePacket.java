/*
 * Takes a client request to put a skill into, or clear, one slot of a numbered skill preset, then
 * syncs the skill capability back. The buffer constructor reads preset, slot and skill id in the
 * same order toBytes writes them. On the server, setSkillInSlot resolves the id through the skill
 * registry and the player's learned skills. A slot only receives a skill that the player actually
 * has.
 */
package com.github.jalrovia.tensura.network.play2server.skill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.capability.skill.ITensuraSkillCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class RequestPresetSlotChangePacket {

    private final int preset;
    private final int slot;
    private final ResourceLocation skill;

    public RequestPresetSlotChangePacket(FriendlyByteBuf buf) {
        preset = buf.readInt();
        slot = buf.readInt();
        skill = buf.m_130281_();
    }

    /**
     * The arguments come in slot-then-preset order, which is the reverse of the order the fields
     * are written on the wire.
     */
    public RequestPresetSlotChangePacket(int slot, int preset, ResourceLocation skill){
        this.preset = preset;
        this.slot = slot;
        this.skill = skill;
    }

    /**
     * This builds a clear request. setSkillInSlot checks only the path "none", so any namespace
     * with that path also clears the slot.
     */
    public RequestPresetSlotChangePacket(int slot, int preset){
        this.preset = preset;
        this.slot = slot;
        this.skill = new ResourceLocation("tensura", "none");
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.preset);
        buf.writeInt(this.slot);
        if (skill != null) {
            buf.m_130085_(this.skill);
        }
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer serverPlayer = ctx.get().getSender();
            if (serverPlayer != null) {
                setSkillInSlot(serverPlayer);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    private void setSkillInSlot(ServerPlayer serverPlayer) {
        TensuraSkillCapability.getFrom(serverPlayer)
                .ifPresent(
                        given -> {
                            ITensuraSkillCapability cap = given;
                            // A path of "none" stores null in the slot, which empties it without
                            // any registry lookup.
                            if (skill.m_135815_().equals("none")) {
                                cap.setInstanceInPresetSlot(null, preset, slot);
                                return;
                            }
                            ManasSkill manasSkill = SkillAPI.getSkillRegistry().getValue(this.skill);
                            // An unknown id, or a skill the player has not learned, leaves the
                            // slot unchanged.
                            if (manasSkill == null){
                                return;
                            }
                            Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(serverPlayer).getSkill(manasSkill);
                            if (optional.isEmpty()){
                                return;
                            }
                            ManasSkillInstance instance = optional.get();
                            cap.setInstanceInPresetSlot(instance, preset, slot);
                        }
                );
        // This sits outside the capability lambda, so a sync is sent after every request,
        // including ones that changed nothing.
        TensuraSkillCapability.sync(serverPlayer);
    }
}
