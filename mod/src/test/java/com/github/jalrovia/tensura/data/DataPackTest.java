/*
 * Starts or joins the game through Game and uses the base mod's generated data as the running
 * server holds it. The tests cover four pieces of that data: a goblin's EP range, the Shizu loot
 * table, the boss_for_hero tag seen through RaceHelper, and the per-dimension magicule modifiers.
 * Each test reads the data only through the program's own lookups, so a file that fails to load
 * shows up as a wrong value rather than a missing file.
 */
package com.github.jalrovia.tensura.data;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.magicule.MagiculeChunkCapabilityImpl;
import com.github.jalrovia.tensura.entity.GoblinEntity;
import com.github.jalrovia.tensura.entity.OrcLordEntity;
import com.github.jalrovia.tensura.race.RaceHelper;
import com.github.jalrovia.tensura.registry.dimensions.TensuraDimensions;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraSmithingSchematicItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The base mod's generated data, built into the program, loaded by the started server as a data pack and used. */
class DataPackTest {
    @Test
    void entityEpDataGivesAGoblinItsEp() {
        ServerPlayer p = Game.start();
        GoblinEntity goblin = TensuraEntityTypes.GOBLIN.get().m_20615_(p.m_9236_());
        // RaceHelper.updateEntityEPCount is called by hand before the read, so the EP checked next
        // is whatever that update sets, held to the goblin data entry's range of 500 to 1000.
        RaceHelper.updateEntityEPCount(goblin);
        double ep = TensuraEPCapability.getEP(goblin);
        assertTrue(ep >= 500 && ep <= 1000, "data/tensura/entity/ep/goblin.json: 500 to 1000, got " + ep);
    }

    @Test
    void generatedEntityLootTableIsLoaded() {
        ServerLevel level = Game.start().serverLevel();
        // The table is looked up on the server by its id and rolled with a context built from the
        // level alone, with no killer or killed entity. The single drop expected below therefore
        // cannot depend on any kill condition.
        List<ItemStack> drops = level.m_7654_().getLootTable(new ResourceLocation("tensura", "entities/shizu")).m_230922_(new LootContext.Builder(level).create());
        assertEquals(1, drops.size(), "Shizu's one pool drops her schematic on every kill");
        assertSame(TensuraSmithingSchematicItems.ANTI_MAGIC_MASK.get(), drops.get(0).m_41720_());
        assertEquals(1, drops.get(0).m_41613_());
    }

    @Test
    void bossTaggedForTheHeroIsFoundFightingThePlayer() {
        // A freshly joined player is first shown not to be fighting a boss, so the true result at
        // the end comes from the orc lord alone.
        ServerPlayer p = Game.join("HeroTagged");
        assertFalse(RaceHelper.fightingBossForHero(p));
        OrcLordEntity orcLord = TensuraEntityTypes.ORC_LORD.get().m_20615_(p.m_9236_());
        orcLord.m_6034_(p.m_20185_() + 5, p.m_20186_(), p.m_20189_());
        orcLord.m_6710_(p);
        p.m_9236_().m_7967_(orcLord);
        // The orc lord is targeted at the player and placed 5 blocks off before this check, which
        // is what RaceHelper looks for together with the tag.
        assertTrue(RaceHelper.fightingBossForHero(p), "forge:boss_for_hero holds the orc lord");
    }

    @Test
    void aLevelModifierWithAnUnknownModeIsSkippedWhileTheOthersLoad() {
        MinecraftServer server = Game.start().getServer();
        // The same far position is looked up in both dimensions, so the only difference between
        // the two reads is each dimension's modifier file.
        BlockPos far = new BlockPos(-7000, 64, -7000);
        // The test data pack's hell file names a mode there is none of (MULTIPLY); the labyrinth's loads beside it.
        assertEquals(1000.0, MagiculeChunkCapabilityImpl.get(server.m_129880_(TensuraDimensions.HELL).m_46745_(far)).getMaxMagicule(), "no modifier for the hell");
        // 5000 differs from the hell's unmodified 1000. This shows that the hell file's unknown
        // mode did not stop the labyrinth's modifier from loading.
        assertEquals(5000.0, MagiculeChunkCapabilityImpl.get(server.m_129880_(TensuraDimensions.LABYRINTH).m_46745_(far)).getMaxMagicule());
    }
}
