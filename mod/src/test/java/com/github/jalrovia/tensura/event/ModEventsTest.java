/*
 * Registers a listener on the Forge event bus for one of the base mod's events, triggers the
 * action that posts it, and checks that the value the listener set is the one the program applied.
 * Each listener acts only when the event's entity is its own test's player, because listeners
 * added with addListener are never removed here and stay on the bus for the rest of the run. The
 * three events are EP updates from a cultivation crystal, spiritual hurt from rampage, and the
 * naming cost.
 */
package com.github.jalrovia.tensura.event;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.network.play2server.RequestNamingGUIPacket;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.renritix.registry.item.CultivationItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The events the base mod posts for other mods, each heard by a listener while the program acts. */
class ModEventsTest {
    @Test
    void epRaisedByACrystalIsWhatTheUpdateEPListenerRewritesItTo() {
        ServerPlayer p = Game.join("pill_eater");
        double before = TensuraEPCapability.getEP(p);
        // The listener replaces the new EP with the old EP plus 1, ignoring what the crystal would
        // give, so the expected EP is exactly the starting value plus 1.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, UpdateEPEvent.class, e -> {
            if (e.getEntity() == p) e.setNewEP(e.getOldEP() + 1.0D);
        });
        // finishUsingItem is called directly on a fresh crystal stack, on the player's level, as
        // finishing eating it would.
        CultivationItems.CRYSTAL_OF_COMBUSTION.get().finishUsingItem(new ItemStack(CultivationItems.CRYSTAL_OF_COMBUSTION.get()), p.m_9236_(), p);
        assertEquals(before + 1.0D, TensuraEPCapability.getEP(p));
    }

    @Test
    void rampageDrainsTheSoulByWhatTheSpiritualHurtListenerLeaves() {
        ServerPlayer p = Game.join("rampaging");
        List<Float> heard = new ArrayList<>();
        // Each amount heard is recorded before being replaced with 1. The list therefore shows
        // both that the event fired and what it carried before the listener changed it.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, SpiritualHurtEvent.class, e -> {
            if (e.getEntity() != p) return;
            heard.add(e.getAmount());
            e.setAmount(1.0F);
        });
        // Rampage is given for 200 ticks, which the assert message ties to the soul-draining
        // stage.
        p.m_7292_(new MobEffectInstance(TensuraMobEffects.RAMPAGE.get(), 200));
        p.m_8119_();
        // One player tick posts exactly one spiritual hurt for this player.
        assertEquals(1, heard.size(), "the last 200 ticks of rampage drain the soul");
        assertTrue(heard.get(0) > 1.0F);
        // Starting from 60, ending at 59 shows the drain applied was the listener's 1, not the
        // larger amount the event first carried.
        assertEquals(59.0D, TensuraEPCapability.getSpiritualHealth(p), "the listener's amount is taken from the full 60");
    }

    @Test
    void namingTakesTheCalculatedCostFromTheNamerAndRefusesOneWithTooLittle() {
        ServerPlayer namer = Game.join("namer");
        ServerPlayer poor = Game.join("poor_namer");
        ServerPlayer named = Game.join("to_be_named");
        // The named player's EP is set to 100, which the final assert message gives as the
        // original naming cost. The listener halves it to 50.
        TensuraEPCapability.getFrom(named).ifPresent(cap -> cap.setEP(named, 100.0D));
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, NamingEvent.class, e -> {
            // Only the calculated cost is changed; the original cost is left as the event carried
            // it.
            if (e.getEntity() == named) e.setCalculatedCost(e.getOriginalCost() / 2);
        });
        // 80 magicule covers the halved cost of 50 and leaves 30, while 40 falls short of it.
        TensuraPlayerCapability.getFrom(namer).ifPresent(cap -> cap.setMagicule(80.0D));
        TensuraPlayerCapability.getFrom(poor).ifPresent(cap -> cap.setMagicule(40.0D));

        // The poor namer asks first. The refusal must leave the named player without a name and
        // the namer's 40 magicule untouched.
        Game.toServer(poor, new RequestNamingGUIPacket(named.m_19879_(), "Gobta", RequestNamingGUIPacket.NamingType.LOW));
        assertNull(named.m_7770_(), "too little magicule for the cost of 50");
        assertEquals(40.0D, TensuraPlayerCapability.getMagicule(poor));

        // The same LOW naming from the namer with enough magicule succeeds and is charged the
        // listener's 50.
        Game.toServer(namer, new RequestNamingGUIPacket(named.m_19879_(), "Rigurd", RequestNamingGUIPacket.NamingType.LOW));
        assertEquals("Rigurd", named.m_7770_().getString());
        assertEquals(30.0D, TensuraPlayerCapability.getMagicule(namer), "the listener halved the cost of 100");
    }
}
