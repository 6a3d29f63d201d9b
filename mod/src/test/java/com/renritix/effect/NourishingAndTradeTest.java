/*
 * Checks two things. The nourishing qi effect ticks on a drained player and is compared against an
 * identical player without it. The level-2 librarian trade table must yield exactly one offer for
 * the manual. The player without the effect receives the same server ticks, so the differences
 * between the two players hold only the effect's share.
 */
package com.renritix.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.network.play2server.RequestContainerButtonClickPacket;
import com.renritix.registry.EffectRegistry;
import com.renritix.registry.item.CultivationItems;
import io.github.jalrovia.tensura.util.EnergyHelper;
import java.util.List;
import java.util.Objects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The nourishing effect over the server's ticks and the librarian's trade (job A12; the addon registers no loot modifier). */
class NourishingAndTradeTest {
    /** A fresh human at 1000 magicule and aura, both spent, at half health. */
    private static ServerPlayer drained(String name) {
        ServerPlayer p = Game.join(name);
        // Presses button 0 of the menu that is open on joining and then closes it, before any
        // value is set.
        Game.toServer(p, new RequestContainerButtonClickPacket(p.f_36096_.f_38840_, 0));
        p.m_6915_();
        // Maxima of 1000 make the percentages easy to read: 3.3% is 33 points.
        EnergyHelper.setMaxMagicule(p, 1000);
        EnergyHelper.setMaxAura(p, 1000);
        TensuraPlayerCapability.setMagicule(p, 0);
        TensuraPlayerCapability.setAura(p, 0);
        p.setHealth(p.getMaxHealth() / 2);
        return p;
    }

    @Test
    void nourishingRestoresHealthMagiculeAndAuraEachSecondUntilItRunsOut() {
        ServerPlayer nourished = drained("Nourished");
        ServerPlayer plain = drained("Unnourished"); // what the ticks give without the effect
        // Amplifier 1 is level II; 40 ticks are two seconds of the effect.
        nourished.addEffect(new MobEffectInstance(EffectRegistry.NOURISHING_QI, 40, 1));
        // After 21 ticks, 19 are left, past both applications.
        for (int i = 0; i < 21; i++) nourished.getServer().tickServer(); // applied with 40 and with 20 ticks left
        // Two applications of 33 each put the nourished player 66 ahead.
        assertEquals(2 * 33.0, TensuraPlayerCapability.getMagicule(nourished) - TensuraPlayerCapability.getMagicule(plain), 1e-6, "3.3% a second at level II");
        assertEquals(2 * 33.0, TensuraPlayerCapability.getAura(nourished) - TensuraPlayerCapability.getAura(plain), 1e-6);
        // Two seconds at 1.2% give 0.024 of the maximum health.
        assertEquals(2 * 0.012 * nourished.getMaxHealth(), nourished.getHealth() - plain.getHealth(), 1e-4, "1.2% of the maximum health a second");
        // 21 + 19 = 40 ticks, the whole duration, after which the effect is gone.
        for (int i = 0; i < 19; i++) nourished.getServer().tickServer();
        assertFalse(nourished.hasEffect(EffectRegistry.NOURISHING_QI));
    }

    @Test
    void aLibrarianOfTheSecondLevelBuysTheManualForFiveEmeralds() {
        Game.start();
        // Each level-2 librarian listing is turned into an offer with a null trader and a fresh
        // random source; listings that return null are dropped, and only offers asking for the
        // manual are kept.
        List<MerchantOffer> offers = VillagerTrades.TRADES.get(VillagerProfession.LIBRARIAN).get(2).stream()
                .map(listing -> listing.m_213663_(null, RandomSource.create())).filter(Objects::nonNull)
                .filter(offer -> offer.getBaseCostA().is(CultivationItems.BREAK_AND_REBUILD_MANUAL.get())).toList();
        // Exactly one such offer, so a duplicate listing would fail here.
        assertEquals(1, offers.size());
        MerchantOffer offer = offers.get(0);
        assertEquals(1, offer.getBaseCostA().getCount());
        assertTrue(offer.getResult().is(Items.EMERALD) && offer.getResult().getCount() == 5);
        assertEquals(4, offer.getMaxUses());
        assertEquals(10, offer.getXp());
    }
}
