package com.github.jalrovia.tensura.item;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.entity.BladeTigerEntity;
import com.github.jalrovia.tensura.entity.projectile.SpearProjectile;
import com.github.jalrovia.tensura.registry.enchantment.TensuraEnchantments;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraArmorItems;
import com.github.jalrovia.tensura.registry.items.TensuraConsumableItems;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The base mod's gear as the game uses it: a blade's damage, an armour piece's wear, raw meat eaten, an engraved spear thrown. */
class GearTest {
    @Test
    void katanaHitsWithItsTierAndLeatherArmourWears() {
        Game.start();
        assertEquals(4.0F + TensuraToolTiers.MITHRIL.m_6631_(), DamageSourceHelper.getWeaponBaseDamage(TensuraToolItems.MITHRIL_KATANA.get()));
        assertEquals(TensuraToolTiers.MITHRIL.m_6609_(), new ItemStack(TensuraToolItems.MITHRIL_KATANA.get()).m_41776_());
        ArmorItem chestplate = assertInstanceOf(ArmorItem.class, TensuraArmorItems.MONSTER_LEATHER_D_CHESTPLATE.get());
        assertEquals(EquipmentSlot.CHEST, chestplate.m_40402_());
        assertTrue(new ItemStack(chestplate).m_41776_() > 0);
    }

    @Test
    void rawMeatIsEatenAndIsMeat() {
        ServerPlayer p = Game.join("meat_eater");
        ItemStack meat = new ItemStack(TensuraConsumableItems.RAW_BLADE_TIGER_MEAT.get(), 2);
        p.m_21008_(InteractionHand.MAIN_HAND, meat);
        meat.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        assertTrue(p.m_6117_(), "eating starts");
        meat.m_41720_().m_5922_(meat, p.m_9236_(), p);
        assertEquals(1, meat.m_41613_());
        assertTrue(meat.m_41720_().m_41473_().m_38746_(), "meat, for the mobs fed with it");
    }

    @Test
    void spearHeldThenLetGoIsThrownAndItsEngravingsActOnTheHit() {
        ServerPlayer p = Game.join("spear_thrower");
        TensuraPlayerCapability.getFrom(p).ifPresent(cap -> cap.setRace(p, TensuraRaces.HUMAN.get(), true));
        TensuraPlayerCapability.setMagicule(p, 0);
        BladeTigerEntity tiger = TensuraEntityTypes.BLADE_TIGER.get().m_20615_(p.m_9236_());
        tiger.m_6034_(p.m_20185_(), p.m_20186_(), p.m_20189_() + 2.5); // in front: the player faces south
        p.m_9236_().m_7967_(tiger);
        double ep = TensuraEPCapability.getEP(tiger);
        ItemStack spear = new ItemStack(TensuraToolItems.MITHRIL_SPEAR.get());
        spear.m_41663_(TensuraEnchantments.CRUSHING.get(), 1);
        spear.m_41663_(TensuraEnchantments.ENERGY_STEAL.get(), 1);
        p.m_21008_(InteractionHand.MAIN_HAND, spear);

        spear.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 5; i++) p.getServer().tickServer();
        p.releaseUsingItem();
        assertTrue(thrown(p).isEmpty(), "let go before half a second: not thrown");

        spear.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 12; i++) p.getServer().tickServer();
        p.releaseUsingItem();
        SpearProjectile flying = thrown(p).get(0);
        assertEquals(10, flying.m_7941_().m_41773_(), "a throw costs 10 durability");
        double magicule = TensuraPlayerCapability.getMagicule(p);
        p.getServer().tickServer();

        // 2 base + the tier's 4 + 2, and Crushing adds half the sword's damage.
        float damage = 2.0F + TensuraToolTiers.MITHRIL.m_6631_() + 2.0F + ((SwordItem) spear.m_41720_()).m_43299_() * 0.5F;
        assertEquals(100.0F - damage, tiger.m_21223_(), 1e-4);
        assertEquals(ep * 0.98, TensuraEPCapability.getCurrentEP(tiger), 1e-6, "Energy Steal drains 2% of a mob's EP from its current EP");
        assertEquals(ep * 0.001, TensuraPlayerCapability.getMagicule(p) - magicule, 0.01, "and gives the thrower a thousandth of its EP");
    }

    private static List<SpearProjectile> thrown(ServerPlayer p) {
        return p.m_9236_().m_6443_(SpearProjectile.class, p.m_20191_().m_82400_(10), s -> s.m_37282_() == p);
    }
}
