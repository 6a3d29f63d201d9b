/*
 * Tests the thought communication and telepathy commands as the player from Game.start types them,
 * through Game.run, whose result is compared with a translation key or searched for the sent
 * message. Wolves are spawned around the player with set offsets to check who counts as a
 * subordinate and who is in range. Each test restores the player's rotation, skills and spawned
 * wolves in a finally block, so later tests find the player as before.
 */
package com.github.jalrovia.tensura.command;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.entity.DirewolfEntity;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The thought communication and telepathy commands, typed by the player. */
class CommandTest {
    /**
     * Spawns a direwolf at (dx, dz) from the player, at the player's height. Tamed ones are passed
     * the player through m_21828_ before the wolf is added to the level.
     */
    private static DirewolfEntity wolf(ServerPlayer p, double dx, double dz, boolean tamed) {
        DirewolfEntity wolf = TensuraEntityTypes.DIREWOLF.get().m_20615_(p.m_9236_());
        wolf.m_6034_(p.m_20185_() + dx, p.m_20186_(), p.m_20189_() + dz);
        if (tamed) wolf.m_21828_(p);
        p.m_9236_().m_7967_(wolf);
        return wolf;
    }

    @Test
    void thoughtCommunicationOrdersTheSubordinatesNearby() {
        ServerPlayer p = Game.start();
        // The rotation is saved here and restored in the finally block.
        float yRot = p.m_146908_(), xRot = p.m_146909_();
        p.m_146922_(0); // looking south (+z) and down, at the stray
        p.m_146926_(20);
        // mine is tamed and 3 blocks along +x, stray is untamed and 3 along +z, where the player
        // looks, and far is tamed but 40 along +x, past the 30-block reach.
        DirewolfEntity mine = wolf(p, 3, 0, true), stray = wolf(p, 0, 3, false), far = wolf(p, 40, 0, true);
        SkillUtils.learnSkill(p, CommonSkills.THOUGHT_COMMUNICATION.get());
        try {
            assertEquals("tensura.telepathy.subordinate_all.stay", Game.run("tc subordinate stay"));
            assertTrue(mine.m_21827_());
            assertFalse(stray.m_21827_() || far.m_21827_(), "only subordinates within 30 blocks");
            // The long name is checked as well as the "tc" alias.
            assertEquals("tensura.telepathy.subordinate_all.wander", Game.run("thoughtCommunication subordinate wander"));
            assertTrue(mine.isWandering());
            assertFalse(mine.m_21827_());
            assertEquals("tensura.telepathy.subordinate_all.success", Game.run("tc subordinate attack"));
            // stray is the attack target because it is the entity the player looks at, even though
            // it is no subordinate.
            assertSame(stray, mine.m_5448_(), "the subordinates attack what the player looks at");
            assertNull(far.m_5448_());
            // With its only subordinate in range removed, follow must report not_found.
            mine.m_146870_();
            assertEquals("tensura.telepathy.subordinate_all.not_found", Game.run("tc subordinate follow"));
        } finally {
            p.m_146922_(yRot);
            p.m_146926_(xRot);
            SkillAPI.getSkillsFrom(p).forgetSkill(CommonSkills.THOUGHT_COMMUNICATION.get());
            mine.m_146870_();
            stray.m_146870_();
            far.m_146870_();
        }
    }

    @Test
    void eachCommandAsksForItsOwnSkill() {
        ServerPlayer p = Game.start();
        // Forgets Telepathy first so that the checks start with only Thought Communication learnt.
        SkillAPI.getSkillsFrom(p).forgetSkill(CommonSkills.TELEPATHY.get());
        SkillUtils.learnSkill(p, CommonSkills.THOUGHT_COMMUNICATION.get());
        try {
            // Holding Thought Communication does not let "t" run: each command needs its own
            // skill.
            assertEquals("tensura.telepathy.no_telepathy", Game.run("t subordinate stay"), "telepathy needs Telepathy");
            // Fails with no_telepathy because the target player lacks Telepathy.
            assertEquals("tensura.telepathy.no_telepathy", Game.run("telepathy player Player hello"), "the target must have Telepathy");
            SkillUtils.learnSkill(p, CommonSkills.TELEPATHY.get());
            assertEquals("tensura.telepathy.subordinate.not_found", Game.run("telepathy subordinate follow"));
            String sent = Game.run("t player Player hello");
            assertTrue(sent.contains("hello") && !sent.contains("no_telepathy"), sent);
            // Main.runCommand returns the command's result count, one per player matched by @a.
            assertEquals(p.getServer().getPlayerList().getPlayerCount(), Main.runCommand("tc player @a hi"), "one result per recipient");
            SkillAPI.getSkillsFrom(p).forgetSkill(CommonSkills.THOUGHT_COMMUNICATION.get());
            // With Thought Communication forgotten, tc fails even though Telepathy is still
            // learnt.
            assertEquals("tensura.telepathy.no_telepathy", Game.run("tc player @a hi"), "thought communication needs its own skill");
        } finally {
            SkillAPI.getSkillsFrom(p).forgetSkill(CommonSkills.TELEPATHY.get());
            SkillAPI.getSkillsFrom(p).forgetSkill(CommonSkills.THOUGHT_COMMUNICATION.get());
        }
    }
}
