/*
 * Uses the addon's items the way a player's hand does, through ItemStack.use and server ticks.
 * Each use is judged by what it leaves behind: stack counts, effects, thrown entities, lightning,
 * a cooldown saved at logout, EP and magicule totals, and skill mastery. Every test starts from a
 * joined player set to the monkey race. The use helper holds the stack in the main hand and ticks
 * until any eating finishes, so the count it returns is the one after the finished use.
 */
package com.renritix.item;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.entity.GoblinEntity;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.renritix.entity.ThunderTalismanEntity;
import com.renritix.registry.EffectRegistry;
import com.renritix.registry.item.CultivationItems;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.registry.skill.CultivationSkills;
import io.github.jalrovia.manascore.race.api.RaceAPI;
import io.github.jalrovia.tensura.util.EnergyHelper;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The addon's items used in hand as a player uses them: talismans thrown or applied, pills and crystals eaten, the canon read. */
class AddonItemUseTest {
    private static ServerPlayer player(String name) {
        ServerPlayer p = Game.join(name);
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.MONKEY_RACE.get(), true);
        return p;
    }

    /** The stack put in the main hand and used: right-click, then, for food, the server's ticks until it is eaten. */
    private static ItemStack use(ServerPlayer p, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        stack.use(p.level(), p, InteractionHand.MAIN_HAND);
        // At most 40 ticks are allowed for eating, and the assertion after the loop fails if the
        // item is still in use.
        for (int i = 0; i < 40 && p.isUsingItem(); i++) p.getServer().tickServer();
        assertFalse(p.isUsingItem());
        return stack;
    }

    @Test
    void talismansGiveTheirEffectOrAreThrownAndAreUsedUp() {
        ServerPlayer p = player("talismans");
        // Two in hand and one left: a single use takes one.
        assertEquals(1, use(p, CultivationItems.NOURISHING_QI_TALISMAN.get(), 2).getCount());
        // The applied talisman gives 600 ticks of nourishing qi.
        assertEquals(600, p.getEffect(EffectRegistry.NOURISHING_QI.get()).getDuration());

        Level level = p.level();
        GoblinEntity goblin = TensuraEntityTypes.GOBLIN.get().m_20615_(level);
        // Five blocks along the player's look, in the path of the thrown talisman.
        goblin.moveTo(p.position().add(p.getLookAngle().scale(5)));
        level.addFreshEntity(goblin);
        assertEquals(1, use(p, CultivationItems.THUNDER_TALISMAN.get(), 2).getCount());
        List<ThunderTalismanEntity> thrown = level.getEntitiesOfClass(ThunderTalismanEntity.class, p.getBoundingBox().inflate(2.0));
        assertEquals(1, thrown.size());
        // The talisman's velocity is the look direction scaled by 1.5.
        assertTrue(thrown.get(0).getDeltaMovement().distanceTo(p.getLookAngle().scale(1.5)) < 1e-6, "thrown along the look");
        // Up to 10 ticks, stopping as soon as the talisman entity is no longer alive.
        for (int i = 0; i < 10 && thrown.get(0).isAlive(); i++) p.getServer().tickServer();
        assertTrue(thrown.get(0).isRemoved(), "gone once it hits");
        // A single bolt within 2 blocks of the goblin marks where the talisman hit.
        assertEquals(1, level.getEntitiesOfClass(LightningBolt.class, goblin.getBoundingBox().inflate(2.0)).size(), "lightning where it hit");
        // One more tick, so the bolt acts on the goblin before its health is read.
        p.getServer().tickServer();
        assertTrue(goblin.getHealth() < goblin.getMaxHealth() && goblin.m_6060_(), "the goblin struck");
    }

    @Test
    void stellarCorePillStartsTheCooldownPlayerEventsKeeps() {
        ServerPlayer p = player("stellar");
        Item pill = CultivationItems.STELLAR_CORE_PILL.get();
        assertEquals(1, use(p, pill, 2).getCount());
        assertTrue(p.getCooldowns().isOnCooldown(pill));
        // Logging out stores the remaining cooldown in the player's persistent data, read back
        // below under PlayerPersisted and then renritix.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
        // The server tick that finished the eating has run one tick of the cooldown.
        assertEquals(11999, p.getPersistentData().getCompound("PlayerPersisted").getCompound("renritix").getInt("StellarPillCooldown"));
    }

    @Test
    void epGainsOutlastTheBaseModsNextBaseMagicule() {
        ServerPlayer p = player("ep_gains");
        // Fixed maxima, so the totals below start from known values.
        EnergyHelper.setMaxAura(p, 400);
        EnergyHelper.setMaxMagicule(p, 458);
        double ep = TensuraEPCapability.getEP(p);
        assertEquals(1, use(p, CultivationItems.CRYSTAL_OF_COMBUSTION.get(), 2).getCount());
        SkillHelper.gainMaxMP(p, 10); // growth: the base mod sets the base magicule again
        // 5010 is the crystal's 5000 EP plus the 10 that the growth adds, so the crystal's gain is
        // kept after the growth.
        assertEquals(ep + 5010, TensuraEPCapability.getEP(p), 0.01);

        double max = EnergyHelper.getMaxMagicule(p);
        ep = TensuraEPCapability.getEP(p);
        use(p, CultivationItems.DEMON_SPIRIT_PILL.get(), 1);
        SkillHelper.gainMaxMP(p, 10);
        // The pill's 500 on top of the earlier maximum, plus the growth's 10.
        assertEquals(max + 510, EnergyHelper.getMaxMagicule(p), 0.01);
        // EP rises by 1010: 1000 from the pill and 10 from the growth.
        assertEquals(ep + 1010, TensuraEPCapability.getEP(p), 0.01);
    }

    @Test
    void canonTeachesThenEachLaterReadingRaisesMasteryAndUsesUpABook() {
        ServerPlayer p = player("canon");
        ItemStack books = new ItemStack(CultivationItems.THE_SUPREME_ALCHEMY_CANON.get(), 2);
        p.setItemInHand(InteractionHand.MAIN_HAND, books);
        // The first reading teaches Alchemy Prodigy at mastery 0.
        books.use(p.level(), p, InteractionHand.MAIN_HAND);
        assertEquals(1, books.getCount(), "learning uses one");
        assertEquals(0, SkillAPI.getSkillsFrom(p).getSkill(CultivationSkills.ALCHEMY_PRODIGY.get()).orElseThrow().getMastery());
        // A second reading, with the skill already known, raises mastery to 20 and uses up the
        // last book.
        books.use(p.level(), p, InteractionHand.MAIN_HAND);
        assertTrue(books.isEmpty(), "a later reading uses one too");
        assertEquals(20, SkillAPI.getSkillsFrom(p).getSkill(CultivationSkills.ALCHEMY_PRODIGY.get()).orElseThrow().getMastery());
    }
}
