/*
 * Starts the game once and checks in one pass that the loader built both mods and that the
 * registries hand back the base mod's own objects. It also checks that the configs are registered
 * in order with their defaults and that the game rules report the defaults TensuraGameRules
 * declares.
 */
package com.github.jalrovia.tensura;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.race.human.HumanRace;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;
import com.github.jalrovia.tensura.world.TensuraGameRules;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The start: both mods built by the loader, the base mod's registries, configs and game rules in place. */
class StartTest {
    @Test
    void loaderBuildsBothModsAndFillsTheBaseModsRegistries() {
        // Game.start gives a player in a running game; its level supplies the game rules read at
        // the end.
        ServerPlayer player = Game.start();
        ModContainer tensura = ModList.get().getModContainerById("tensura").orElseThrow();
        assertInstanceOf(Tensura.class, tensura.getMod());
        // A race under the addon's namespace, found in the base mod's race registry, shows the
        // addon loaded and registered into it.
        assertNotNull(TensuraRaces.RACE_REGISTRY.get().getValue(new ResourceLocation("renritix", "monkey_race")), "the addon, built too, adds its races");

        assertInstanceOf(HumanRace.class, TensuraRaces.RACE_REGISTRY.get().getValue(new ResourceLocation("tensura", "human")));
        // assertSame checks the registries hold the very objects the mod's holders return, not
        // equal copies.
        assertSame(UniqueSkills.GREAT_SAGE.get(), SkillAPI.getSkillRegistry().getValue(new ResourceLocation("tensura", "great_sage")));
        assertSame(TensuraMobEffects.ANTI_SKILL.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("tensura", "anti_skill")));
        assertSame(TensuraMaterialItems.SILVER_INGOT.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("tensura", "silver_ingot")));

        // Common config (two files) and client config, registered under the names the constructor gives.
        assertEquals(java.util.List.of("tensura/common.toml", "tensura/spawn_rate.toml", "tensura/client.toml"),
                tensura.getConfigs().stream().map(ModConfig::getFileName).toList());
        // The first config listed is the common file built from TensuraConfig.SPEC.
        assertSame(TensuraConfig.SPEC, tensura.getConfigs().get(0).getSpec());
        // Race config defaults: humans are among the starting races, and enlightenment needs
        // 200000 EP.
        assertTrue(TensuraConfig.INSTANCE.racesConfig.startingRaces.get().contains("tensura:human"));
        assertEquals(200000.0, TensuraConfig.INSTANCE.racesConfig.epToEnlightened.get());

        GameRules rules = player.m_9236_().m_46469_();
        // Each value is the default given when the rule was registered: 100, 10, 20, true and
        // false.
        assertEquals(100, TensuraGameRules.getMinEp(player.m_9236_()));
        assertEquals(10, rules.m_46215_(TensuraGameRules.DEMON_LORD_AWAKEN));
        assertEquals(20, rules.m_46215_(TensuraGameRules.EP_DEATH_PENALTY));
        assertTrue(TensuraGameRules.canSkillGrief(player.m_9236_()));
        assertFalse(rules.m_46207_(TensuraGameRules.RIMURU_MODE));
    }
}
