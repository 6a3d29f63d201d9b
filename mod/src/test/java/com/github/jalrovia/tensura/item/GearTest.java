package com.github.jalrovia.tensura.item;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.registry.items.TensuraArmorItems;
import com.github.jalrovia.tensura.registry.items.TensuraConsumableItems;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The base mod's gear as the game uses it: a blade's damage, an armour piece's wear, raw meat eaten. */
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
}
