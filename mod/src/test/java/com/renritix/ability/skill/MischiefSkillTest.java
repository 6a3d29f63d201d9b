package com.renritix.ability.skill;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillActivatePacket;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.registry.skill.CultivationSkills;
import io.github.jalrovia.manascore.race.api.RaceAPI;
import io.github.jalrovia.tensura.util.EnergyHelper;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The addon's Mischief pressed through the skill framework's activation packet. */
class MischiefSkillTest {
    @Test
    void celestialTwinCostsAFifthOfTheBaseMagicule() {
        ServerPlayer p = Game.join("mischief");
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.MONKEY_RACE.get(), true);
        assertTrue(SkillAPI.getSkillsFrom(p).learnSkill(new TensuraSkillInstance(CultivationSkills.MISCHIEF.get())));
        EnergyHelper.setMaxMagicule(p, 400000);
        TensuraPlayerCapability.setMagicule(p, 400000);
        Game.toServer(p, new RequestSkillActivatePacket(List.of(CultivationSkills.MISCHIEF.getId()), 0));
        assertEquals(320000, TensuraPlayerCapability.getMagicule(p), 0.01);
    }
}
