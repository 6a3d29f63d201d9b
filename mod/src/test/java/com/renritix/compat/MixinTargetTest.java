/*
 * Checks behaviour that exists only through the mixins, each test driving a joined player through
 * the normal entry points (race APIs, packets to the server, menus, damage) and asserting the
 * changed outcome. The tests share nothing beyond the game that Game.join provides. The one that
 * changes a config value restores its default in a finally block, so later tests see the usual
 * armour cap.
 */
package com.renritix.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.menu.RaceSelectionMenu;
import com.github.jalrovia.tensura.menu.SmithingBenchMenu;
import com.github.jalrovia.tensura.network.play2server.RequestMenuSwitchPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillActivatePacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillScrollPacket;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.items.TensuraArmorItems;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.registry.skill.CultivationSkills;
import com.renritix.spiritroot.SpiritRootData;
import io.github.jalrovia.manascore.race.api.RaceAPI;
import io.github.jalrovia.tensura.item.misc.ResetScrollItem;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The mixins at work, applied by the Mixin library as the program starts: the addon's into the base mod, the base mod's into the host. */
class MixinTargetTest {
    @Test
    void aHumansNextEvolutionsIncludeFoundationEstablishment() {
        ServerPlayer p = Game.join("Mortal");
        RaceAPI.getRaceFrom(p).setRace(TensuraRaces.HUMAN.get(), false);
        // The addon's race appears in the human race's list of evolutions, which the base mod
        // supplies.
        assertTrue(TensuraPlayerCapability.getRace(p).getNextEvolutions(p).contains(CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get()));
    }

    @Test
    void theResetScrollClearsTheSpiritRootAndTheScale() {
        ServerPlayer p = Game.join("Reincarnated");
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get(), false);
        SkillUtils.learnSkill(p, CultivationSkills.SIZE_TRANSFORMATION.get());
        // Enough magicule for the activation below to be paid for.
        TensuraPlayerCapability.setMagicule(p, 5000);
        List<ResourceLocation> ids = List.of(CultivationSkills.SIZE_TRANSFORMATION.get().getRegistryName());
        // The activation and then a scroll step are sent as packets, the route the client takes;
        // the scale they reach, 1.2, is the state the reset must undo.
        Game.toServer(p, new RequestSkillActivatePacket(ids, 1));
        Game.toServer(p, new RequestSkillScrollPacket(ids, 2.0));
        assertTrue(SpiritRootData.hasRoot(p));
        assertEquals(1.2, p.getAttribute(Attributes.SCALE).getValue(), 1e-6);

        // resetRace is checked first on its own, and resetEverything separately afterwards.
        ResetScrollItem.resetRace(p);
        assertFalse(SpiritRootData.hasRoot(p), "the race reset clears the root");
        assertEquals(1.0, p.getAttribute(Attributes.SCALE).getValue(), 1e-6, "and the size");
        // The cultivation race is given back so the full reset starts from the same race as the
        // first one.
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get(), false);
        ResetScrollItem.resetEverything(p);
        assertFalse(SpiritRootData.hasRoot(p), "so does the full reset");
    }

    @Test
    void theArmourCapFollowsTheConfig() {
        ServerPlayer p = Game.join("Armoured");
        RaceSelectionMenu races = (RaceSelectionMenu) p.f_36096_;
        // The choice is the index of tensura:human in the menu's own race list, so the order of
        // that list doesn't matter.
        races.m_6366_(p, races.getRaces().indexOf(new ResourceLocation("tensura", "human")));
        p.m_8061_(EquipmentSlot.CHEST, new ItemStack(TensuraArmorItems.MONSTER_LEATHER_SPECIAL_A_CHESTPLATE.get()));
        p.m_8061_(EquipmentSlot.LEGS, new ItemStack(TensuraArmorItems.MONSTER_LEATHER_SPECIAL_A_LEGGINGS.get()));
        // One server tick runs between equipping the armour and the hit.
        p.getServer().tickServer();
        ForgeConfigSpec.DoubleValue cap = TensuraConfig.INSTANCE.attributeConfig.armorReducedPercentage;
        // 40 is below what this armour would otherwise take off, so a result that matches the cap
        // shows the config is read.
        cap.set(40.0);
        try {
            p.m_6469_(DamageSource.mobAttack(Game.join("Attacker")), 4.0F);
        } finally {
            cap.set(cap.getDefault());
        }
        // With 40% taken off, the 4-point hit costs 4 × 0.6 = 2.4 health.
        assertEquals(p.m_21233_() - 4.0F * 0.6F, p.m_21223_(), 1e-4, "armour 13 would take off 47%, the config lets it take 40%");
    }

    @Test
    void theSmithingBenchsSwitchToTheAnvilAndBackKeepsTheBlock() {
        ServerPlayer p = Game.join("Smith");
        ServerLevel level = p.serverLevel();
        BlockPos pos = p.m_20183_().m_7918_(2, 0, 0);
        // Flag 3 places the block with neighbour updates and sends the change to clients.
        level.m_7731_(pos, TensuraBlocks.SMITHING_BENCH.get().m_49966_(), 3);
        // Calls the placed block's own handler with the player and the main hand; the assertion
        // after it shows that this opened the bench's menu.
        level.m_8055_(pos).m_60734_().m_6227_(level.m_8055_(pos), level, pos, p, InteractionHand.MAIN_HAND, null);
        assertInstanceOf(SmithingBenchMenu.class, p.f_36096_);
        Game.toServer(p, new RequestMenuSwitchPacket(RequestMenuSwitchPacket.SwitchType.SMITHING_TO_ANVIL));
        assertInstanceOf(AnvilMenu.class, p.f_36096_);
        Game.toServer(p, new RequestMenuSwitchPacket(RequestMenuSwitchPacket.SwitchType.ANVIL_TO_SMITHING));
        // The access object's evaluate returns the position it was bound to, so equality with pos
        // shows the round trip came back to this very bench.
        assertEquals(pos, assertInstanceOf(SmithingBenchMenu.class, p.f_36096_).getAccess().evaluate((l, at) -> at, null));
    }
}
