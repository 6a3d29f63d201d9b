package com.github.jalrovia.tensura.network;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.network.play2server.skill.RequestChangeModeButtonPacket;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The mode key's packet, sent through the mod's channel, moves the modes of the skills in the player's slots. */
class PacketTest {
    private static ManasSkillInstance slotted(ServerPlayer p, int slot, com.github.jalrovia.manascore.api.skills.ManasSkill skill) {
        SkillUtils.learnSkill(p, skill);
        ManasSkillInstance instance = SkillAPI.getSkillsFrom(p).getSkill(skill).orElseThrow();
        TensuraSkillCapability.getFrom(p).ifPresent(cap -> cap.setInstanceInSlot(instance, slot));
        return instance;
    }

    @Test
    void modeKeyPacketChangesTheSlottedSkillsMode() {
        ServerPlayer p = Game.join("Switcher");
        ManasSkillInstance aura = slotted(p, 0, ExtraSkills.MAGIC_AURA.get());
        ManasSkillInstance heatWave = slotted(p, 1, ExtraSkills.HEAT_WAVE.get());
        Game.toServer(p, new RequestChangeModeButtonPacket(1, false));
        assertEquals(1, aura.getMode(), "a player still without race is within the race limit");

        TensuraPlayerCapability.getFrom(p).ifPresent(cap -> cap.setRace(p, TensuraRaces.HUMAN.get(), true));
        Game.toServer(p, new RequestChangeModeButtonPacket(1, false));
        assertEquals(2, aura.getMode());
        assertEquals(1, heatWave.getMode(), "a number key moves its own slot only");
        assertFalse(aura.isDirty(), "the change is synced");

        // Scrolling moves every slotted skill; back from mode 1 wraps to the last, and heat wave ignores the direction.
        Game.toServer(p, new RequestChangeModeButtonPacket(-1, true));
        Game.toServer(p, new RequestChangeModeButtonPacket(-1, true));
        assertEquals(7, aura.getMode());
        assertEquals(1, heatWave.getMode());
        Game.toServer(p, new RequestChangeModeButtonPacket(1, true));
        assertEquals(1, aura.getMode());
        assertEquals(2, heatWave.getMode());

        // No scroll, and number keys outside 1 to 3, change nothing.
        for (RequestChangeModeButtonPacket none : new RequestChangeModeButtonPacket[] {
                new RequestChangeModeButtonPacket(0, true), new RequestChangeModeButtonPacket(0, false), new RequestChangeModeButtonPacket(4, false)}) {
            Game.toServer(p, none);
        }
        assertEquals(1, aura.getMode());
        assertEquals(2, heatWave.getMode());
    }
}
