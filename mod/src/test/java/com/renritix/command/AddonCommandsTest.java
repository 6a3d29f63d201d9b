/*
 * Runs the addon's operator commands through Main.runCommand and Game.run, as the started player
 * would type them, then checks what they changed: the player's spirit root, skills, persistent
 * data, the fuel config and the Great Sage skill instance. Each test begins with Game.start, which
 * supplies the player the commands act on. A command's result is its success count, so 0 stands
 * for a refusal or for nothing done. The fuel test swaps the shared config list and restores it in
 * a finally block, because the config outlives the test.
 */
package com.renritix.command;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.renritix.config.AlchemyFurnaceConfig;
import com.renritix.registry.skill.CultivationSkills;
import com.renritix.spiritroot.SpiritRootData;
import com.renritix.spiritroot.SpiritRootType;
import java.util.List;
import java.util.Optional;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The addon's commands typed by the player (an operator). */
class AddonCommandsTest {
    /**
     * True when the player's skill storage holds an instance of the skill; used to check skills
     * that come or go with a root.
     */
    private static boolean holds(ServerPlayer p, com.github.jalrovia.manascore.api.skills.ManasSkill skill) {
        return SkillAPI.getSkillsFrom(p).getSkill(skill).isPresent();
    }

    @Test
    void spiritRootSetThenGetAsThePlayer() {
        ServerPlayer p = Game.start();
        // The count of 1 is checked before the root is read back, so the set must have both
        // succeeded and been stored.
        assertEquals(1, Main.runCommand("/spiritroot set fire"));
        assertEquals(Optional.of(SpiritRootType.FIRE), SpiritRootData.getPrimaryRoot(p));
        assertTrue(holds(p, IntrinsicSkills.FLAME_BREATH.get()), "the fire root's skills are granted");
        assertEquals(1, Main.runCommand("/spiritroot get"));
        // The reply is matched on its translation key, not on rendered text, so the check holds in
        // any language.
        assertTrue(Game.run("/spiritroot get").contains("renritix.command.spirit_root.get.self"));
    }

    @Test
    void spiritRootCommandRules() {
        ServerPlayer p = Game.start();
        Main.runCommand("spiritroot set fire");
        // Operators only: a player without permission is refused.
        CommandSourceStack plain = new CommandSourceStack(p.getServer(), (ServerLevel) p.level(), p.position(), p, 0, "Player", Component.literal("Player"));
        assertEquals(0, p.getServer().getCommands().performPrefixedCommand(plain, "spiritroot set water"));
        assertEquals(Optional.of(SpiritRootType.FIRE), SpiritRootData.getPrimaryRoot(p));
        // An unknown root is reported and changes nothing.
        assertTrue(Game.run("spiritroot set lava").contains("renritix.command.spirit_root.invalid"));
        assertEquals(Optional.of(SpiritRootType.FIRE), SpiritRootData.getPrimaryRoot(p));
        // A named player, the id in any case; the old root's skills go, the new root's come.
        assertEquals(1, Main.runCommand("spiritroot set Player WATER"));
        assertEquals(Optional.of(SpiritRootType.WATER), SpiritRootData.getPrimaryRoot(p));
        assertFalse(holds(p, IntrinsicSkills.FLAME_BREATH.get()));
        assertTrue(holds(p, CommonSkills.POISON.get()));
        assertEquals(1, Main.runCommand("spiritroot get @s"));
        // The heaven root counts as every common root, but only heaven counts as heaven.
        assertEquals(1, Main.runCommand("heavenroot"));
        // Both hold at once: the heaven root answers for fire as well as for itself.
        assertTrue(SpiritRootData.hasPrimaryRoot(p, SpiritRootType.FIRE) && SpiritRootData.hasPrimaryRoot(p, SpiritRootType.HEAVEN));
        Main.runCommand("spiritroot set earth");
        assertFalse(SpiritRootData.hasPrimaryRoot(p, SpiritRootType.HEAVEN));
        // The random root isn't checked against any type, only that some root is now present.
        assertEquals(1, Main.runCommand("spiritroot random"));
        assertTrue(SpiritRootData.hasRoot(p));
        // No root: get answers 0.
        SpiritRootData.clearRoot(p);
        assertEquals(0, Main.runCommand("spiritroot get"));
    }

    @Test
    void otherAddonCommandsAsThePlayer() {
        ServerPlayer p = Game.start();
        // mindscape: force marks the next sleep; status is 0 outside a challenge.
        assertEquals(1, Main.runCommand("mindscape force"));
        // The mark is a boolean in the player's persistent data, set at once, before any sleep.
        assertTrue(p.getPersistentData().getBoolean("mindscape_force"));
        assertEquals(0, Main.runCommand("mindscape status Player"));
        // reloadfuelconfig counts the entries with a valid item id and a positive multiplier.
        assertEquals(6, Main.runCommand("reloadfuelconfig"));
        List<? extends String> fuels = AlchemyFurnaceConfig.FUEL_SPEED_MODIFIERS.get();
        try {
            AlchemyFurnaceConfig.FUEL_SPEED_MODIFIERS.set(List.of("renritix:prime_essence_charcoal,5.0", "minecraft:coal,0", "minecraft:charcoal,-2", "Bad Id,2"));
            // Only the first of the four entries passes: a multiplier of 0 or -2 isn't positive,
            // and "Bad Id" isn't a valid id, so the count is 1.
            assertEquals(1, Main.runCommand("reloadfuelconfig"));
        } finally {
            AlchemyFurnaceConfig.FUEL_SPEED_MODIFIERS.set(fuels);
            // The reload after restoring the list brings the furnace values back in line with the
            // shipped list for later tests.
            Main.runCommand("reloadfuelconfig");
        }
        // debuggreatsageevolution: 0 while the player cannot evolve Mischief.
        assertEquals(0, Main.runCommand("debuggreatsageevolution"));
        // resetgreatsagecooldown clears the five mode cooldowns and the teleport deadline.
        SkillAPI.getSkillsFrom(p).forgetSkill(CultivationSkills.GREAT_SAGE.get());
        ManasSkillInstance sage = new TensuraSkillInstance(CultivationSkills.GREAT_SAGE.get());
        // Modes 0 to 4 each get a 600-tick cooldown, so any mode the command skipped would show a
        // non-zero value below.
        for (int mode = 0; mode < 5; mode++) sage.setCoolDown(600, mode);
        // Long.MAX_VALUE never runs out on its own, so the key can only be gone because the
        // command removed it.
        sage.getOrCreateTag().putLong("TeleportCooldownEnd", Long.MAX_VALUE);
        SkillAPI.getSkillsFrom(p).learnSkill(sage);
        assertEquals(1, Main.runCommand("resetgreatsagecooldown"));
        // Fetched again from storage after the command, so the check reads the instance the player
        // actually holds.
        ManasSkillInstance held = SkillAPI.getSkillsFrom(p).getSkill(CultivationSkills.GREAT_SAGE.get()).orElseThrow();
        for (int mode = 0; mode < 5; mode++) assertEquals(0, held.getCoolDown(mode));
        assertFalse(held.getOrCreateTag().contains("TeleportCooldownEnd"));
    }
}
