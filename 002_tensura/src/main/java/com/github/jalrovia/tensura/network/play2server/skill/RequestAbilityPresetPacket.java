/*
 * Takes a client request to either switch the player's active ability preset or rename one preset,
 * and applies it on the server only while the player has an accepted menu open. One public
 * constructor builds a rename request with active false. The other builds a switch request whose
 * name is the placeholder "None". On the server, handle checks the open menu through matchesAny,
 * changes the skill capability, and syncs it back to the client.
 */
package com.github.jalrovia.tensura.network.play2server.skill;

import com.github.jalrovia.tensura.capability.skill.ITensuraSkillCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.menu.BattlewillSelectionMenu;
import com.github.jalrovia.tensura.menu.MagicSelectionMenu;
import com.github.jalrovia.tensura.menu.SkillMenu;
import com.github.jalrovia.tensura.menu.SkillSelectionMenu;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

public class RequestAbilityPresetPacket {
    private final String presetName;
    private final boolean active;
    private final int preset;

    /**
     * Reads the name, the slot and the flag in exactly the order toBytes writes them; changing one
     * side alone would misread every later field.
     */
    public RequestAbilityPresetPacket(FriendlyByteBuf buf) {
        this.presetName = buf.m_130277_();
        this.preset = buf.readInt();
        this.active = buf.readBoolean();
    }

    public RequestAbilityPresetPacket(String presetName, int slot) {
        this.presetName = presetName;
        this.preset = slot;
        this.active = false;
    }

    /**
     * The active branch of handle never reads presetName, so the placeholder "None" is never
     * stored as a preset name.
     */
    public RequestAbilityPresetPacket(int slot, boolean active) {
        this.presetName = "None";
        this.preset = slot;
        this.active = active;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(this.presetName);
        buf.writeInt(this.preset);
        buf.writeBoolean(this.active);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // The menu check runs inside the queued work, so it looks at whatever menu the player
            // has open when that work actually runs.
            if (player != null && matchesAny(player.f_36096_)) {
                TensuraSkillCapability.getFrom(player)
                        .ifPresent(
                                given -> {
                                    ITensuraSkillCapability cap = given;
                                    if (this.active) {
                                        // Selecting the preset that is already active returns
                                        // early, so no sync and no chat message are sent.
                                        if (cap.getActivePreset() == this.preset)
                                            return;

                                        cap.setActivePreset(this.preset);
                                        TensuraSkillCapability.sync(player);

                                        player.m_5661_(Component.m_237110_("tensura.skill.preset.changed", new Object[]{cap.getPresetName(this.preset)}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GREEN)), false);
                                    } else {
                                        // Renaming a preset to the name it already has is skipped,
                                        // which avoids a sync that would change nothing.
                                        if (cap.getPresetName(this.preset).equals(this.presetName)) {
                                            return;
                                        }

                                        cap.setPresetName(this.preset, this.presetName);
                                        TensuraSkillCapability.sync(player);
                                    }
                                });
            }
        });
        // The packet is marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }

    /**
     * Decides by request type and open menu. For example, a rename (active false) sent from a
     * SkillSelectionMenu returns false and is dropped, while the same rename sent from a SkillMenu
     * returns true.
     */
    private boolean matchesAny(AbstractContainerMenu playerMenu) {
        // Selection menus only allow switching the active preset; the skill menu allows everything
        if (playerMenu instanceof SkillSelectionMenu || playerMenu instanceof BattlewillSelectionMenu || playerMenu instanceof MagicSelectionMenu)
            return this.active;

        return playerMenu instanceof SkillMenu;
    }
}
