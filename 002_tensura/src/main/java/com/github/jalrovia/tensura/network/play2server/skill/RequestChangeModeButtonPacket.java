package com.github.jalrovia.tensura.network.play2server.skill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent while the mode change key is held. A number key picks the slot whose skill moves to its
 * next mode (1 to 3 for the three slots); a scroll moves every slotted skill, forward for a
 * positive delta and back for a negative one.
 */
public class RequestChangeModeButtonPacket {
    private final double value;
    private final boolean scroll;

    public RequestChangeModeButtonPacket(FriendlyByteBuf buf) {
        this.value = buf.readDouble();
        this.scroll = buf.readBoolean();
    }

    public RequestChangeModeButtonPacket(double value, boolean scroll) {
        this.value = value;
        this.scroll = scroll;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(this.value);
        buf.writeBoolean(this.scroll);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            if (this.scroll) {
                // A zero delta changes nothing and skips the sync.
                if (this.value == 0) return;
                // Only the sign of the delta matters: each slotted skill moves one mode, back when
                // the delta is negative.
                for (int slot = 0; slot < 3; ++slot) changeMode(player, TensuraSkillCapability.getSkillInSlot(player, slot), this.value < 0);
            } else {
                // Keys 1 to 3 map to slots 0 to 2. The cast truncates, so for example 3.0 gives
                // slot 2 and 0.5 gives slot 0.
                int slot = (int) this.value - 1;
                if (slot < 0 || slot > 2) return;
                // A number key always moves forward.
                changeMode(player, TensuraSkillCapability.getSkillInSlot(player, slot), false);
            }
            // One sync covers every slot changed above.
            SkillAPI.getSkillsFrom(player).syncChanges();
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * An empty slot, a skill the player lacks or cannot use, and a skill with a single mode are
     * left alone.
     */
    private static void changeMode(ServerPlayer player, ManasSkill skill, boolean reverse) {
        // A skill that is not a TensuraSkill, or one with a single mode, is ignored.
        if (!(skill instanceof TensuraSkill tensuraSkill) || tensuraSkill.modes() <= 1) return;
        SkillStorage storage = SkillAPI.getSkillsFrom(player);
        Optional<ManasSkillInstance> optional = storage.getSkill(skill);
        if (optional.isEmpty() || !(optional.get() instanceof TensuraSkillInstance instance)) return;
        if (!instance.canInteractSkill(player)) return;
        // Modes are 1-based on the instance and 0-based for nextMode. For example, mode 2 is
        // passed as 1, and a returned 2 is stored as mode 3.
        instance.setMode(tensuraSkill.nextMode(player, instance, instance.getMode() - 1, reverse) + 1);
    }
}
