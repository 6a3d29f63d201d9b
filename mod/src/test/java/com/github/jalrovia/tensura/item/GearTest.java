/*
 * Drives the base mod's gear through a joined server player and checks the numbers the game
 * produces. Each test builds its player with human() or Game.join, places any mob a couple of
 * blocks along +z, equips stacks, and ticks the server before reading attributes so that held and
 * worn modifiers are counted. Expected damage is recomputed with afterArmour, and enchantment or
 * effect factors are multiplied in before or after it as each test requires. Consumables and
 * ranged items go through the item's use call, followed by a counted number of ticks.
 */
package com.github.jalrovia.tensura.item;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.attribute.ManasCoreAttributes;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.entity.BladeTigerEntity;
import com.github.jalrovia.tensura.entity.GoblinEntity;
import com.github.jalrovia.tensura.entity.LizardmanEntity;
import com.github.jalrovia.tensura.entity.projectile.SpearProjectile;
import com.github.jalrovia.tensura.item.custom.WebGunItem;
import com.github.jalrovia.tensura.item.templates.custom.TwoHandedSword;
import com.github.jalrovia.tensura.menu.RaceSelectionMenu;
import com.github.jalrovia.tensura.registry.enchantment.TensuraEnchantments;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraArmorItems;
import com.github.jalrovia.tensura.registry.items.TensuraConsumableItems;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The base mod's gear as the game uses it: a held blade's damage and worn armour through hurts, raw meat eaten and milk drunk, an engraved spear thrown, engravings on a melee hit. */
class GearTest {
    @Test
    void katanaHeldHitsWithItsDamageAndAWornChestplateProtectsAndWears() {
        // The human race is chosen through the race menu, so the player is no longer invulnerable
        // and the tiger's bite below can hurt it.
        ServerPlayer p = human("katana_swordsman");
        TwoHandedSword katana = (TwoHandedSword) TensuraToolItems.MITHRIL_KATANA.get();
        ArmorItem chestplate = (ArmorItem) TensuraArmorItems.MONSTER_LEATHER_D_CHESTPLATE.get();
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(katana)); // no tag: one-handed
        ItemStack worn = new ItemStack(chestplate);
        p.m_8061_(EquipmentSlot.CHEST, worn);
        BladeTigerEntity tiger = TensuraEntityTypes.BLADE_TIGER.get().m_20615_(p.m_9236_());
        tiger.m_6034_(p.m_20185_(), p.m_20186_(), p.m_20189_() + 2);
        p.m_9236_().m_7967_(tiger);
        // One tick lets the katana's and the chestplate's modifiers land before the attack
        // attribute is read.
        p.getServer().tickServer();
        float hit = 1.0F + katana.getOneHandedAttackDamageModifier();
        assertEquals(hit, p.m_21133_(Attributes.f_22281_), 1e-6, "the player's 1 and the katana's one-handed damage");

        p.m_5706_(tiger);
        // The tiger starts at 100 health with armour 10 and no toughness. For a hit of d,
        // afterArmour keeps d × (1 - max(2, 10 - d/2)/25). For example, a 12-point hit loses
        // max(2, 4)/25, so 10.08 lands.
        assertEquals(100.0F - afterArmour(hit, 10, 0), tiger.m_21223_(), 1e-4, "the katana's hit less what the tiger's armour of 10 takes off");
        // This is a direct 10-point hit caused by the tiger. The expected loss feeds the
        // chestplate item's two armour values into afterArmour.
        p.m_6469_(DamageSource.m_19370_(tiger), 10.0F);
        assertEquals(p.m_21233_() - afterArmour(10.0F, chestplate.m_40404_(), chestplate.m_40405_()), p.m_21223_(), 1e-4, "a bite less the chestplate's part");
        assertEquals(2, worn.m_41773_(), "which wears a quarter of it");

        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        p.getServer().tickServer();
        assertEquals(1.0, p.m_21133_(Attributes.f_22281_), "put away, its damage comes off");
    }

    @Test
    void longSwordWithEnergyStealHitsAGoblinAndElementalResistanceTakesOffABurn() {
        ServerPlayer p = human("long_swordsman");
        // Magicule starts at 0, so the amount read after the hit is the Energy Steal gain alone.
        TensuraPlayerCapability.setMagicule(p, 0);
        GoblinEntity goblin = TensuraEntityTypes.GOBLIN.get().m_20615_(p.m_9236_());
        goblin.m_6034_(p.m_20185_(), p.m_20186_(), p.m_20189_() + 2);
        p.m_9236_().m_7967_(goblin);
        // The goblin's full EP is read before the hit, and its current EP afterwards is compared
        // against it.
        double ep = TensuraEPCapability.getEP(goblin);
        ItemStack sword = new ItemStack(TensuraToolItems.MITHRIL_LONG_SWORD.get());
        sword.m_41663_(TensuraEnchantments.ENERGY_STEAL.get(), 1);
        p.m_21008_(InteractionHand.MAIN_HAND, sword);
        p.m_5706_(goblin);
        assertEquals(ep * 0.98, TensuraEPCapability.getCurrentEP(goblin), 1e-6, "the melee hit's Energy Steal drains the goblin");
        assertEquals(ep * 0.001, TensuraPlayerCapability.getMagicule(p), 0.01, "and gives the player a thousandth of its EP");

        ArmorItem chestplate = (ArmorItem) TensuraArmorItems.MONSTER_LEATHER_D_CHESTPLATE.get();
        ItemStack worn = new ItemStack(chestplate);
        // Level 2 of Elemental Resistance is expected to scale a burn by 0.8 before armour: 10
        // becomes 8, and then afterArmour is applied to 8.
        worn.m_41663_(TensuraEnchantments.ELEMENTAL_RESISTANCE.get(), 2);
        p.m_8061_(EquipmentSlot.CHEST, worn);
        // This tick lets the worn chestplate's armour count before the burn.
        p.getServer().tickServer();
        // The burn source comes from the mod's damage sources, with the goblin as its cause.
        p.m_6469_(TensuraDamageSources.burn(goblin), 10.0F);
        assertEquals(p.m_21233_() - afterArmour(10.0F * 0.8F, chestplate.m_40404_(), chestplate.m_40405_()), p.m_21223_(), 1e-4, "level 2 takes 20% off a burn, then the armour its part");
    }

    @Test
    void crushingSwordHitsAnArmouredLizardmanHarderAndWearsItsArmour() {
        ServerPlayer p = human("crushing_swordsman");
        LizardmanEntity lizardman = TensuraEntityTypes.LIZARDMAN.get().m_20615_(p.m_9236_());
        lizardman.m_6034_(p.m_20185_(), p.m_20186_(), p.m_20189_() + 2);
        p.m_9236_().m_7967_(lizardman);
        ItemStack worn = new ItemStack(TensuraArmorItems.MONSTER_LEATHER_D_CHESTPLATE.get());
        // The lizardman wears the chestplate, so its armour attributes include it once the server
        // has ticked.
        lizardman.m_8061_(EquipmentSlot.CHEST, worn);
        ItemStack sword = new ItemStack(TensuraToolItems.LOW_MAGISTEEL_SHORT_SWORD.get());
        sword.m_41663_(TensuraEnchantments.CRUSHING.get(), 3);
        p.m_21008_(InteractionHand.MAIN_HAND, sword);
        p.getServer().tickServer();
        // Health is read after the tick rather than taken as a constant, and the hit's loss is
        // measured from it.
        float health = lizardman.m_21223_();

        p.m_5706_(lizardman);
        // The attack attribute still holds the sword's modifiers. Crushing III adds level × 0.5 ×
        // the sword item's damage value, so a value of 4 would add 6.
        float hit = (float) p.m_21133_(Attributes.f_22281_) + ((SwordItem) sword.m_41720_()).m_43299_() * 3 * 0.5F;
        // The lizardman's own armour and toughness attributes feed afterArmour, which puts the
        // chestplate's share into the expected loss.
        assertEquals(health - afterArmour(hit, (float) lizardman.m_21133_(Attributes.f_22284_), (float) lizardman.m_21133_(Attributes.f_22285_)), lizardman.m_21223_(), 1e-4, "Crushing III adds half the sword's damage a level");
        assertEquals(15, worn.m_41773_(), "and wears the lizardman's chestplate 5 a level");
    }

    @Test
    void sturdyEngravedArmourAndResistanceTakeTheirShareOffAHurt() {
        ServerPlayer p = human("sturdy_wearer");
        ArmorItem chestplate = (ArmorItem) TensuraArmorItems.MONSTER_LEATHER_D_CHESTPLATE.get();
        ItemStack worn = new ItemStack(chestplate);
        worn.m_41663_(TensuraEnchantments.STURDY.get(), 2);
        p.m_8061_(EquipmentSlot.CHEST, worn);
        // A 200-tick Resistance effect is added alongside Sturdy II. The tick that follows lets
        // the armour count before the hurt.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200));
        p.getServer().tickServer();
        p.m_6469_(DamageSource.f_19314_, 10.0F);
        // Order matters: armour first, then × 0.8 for the effect, then 1 - 4/25 = 0.84 for the
        // protection points. Together the last two factors give afterArmour(10, ...) × 0.672.
        assertEquals(p.m_21233_() - afterArmour(10.0F, chestplate.m_40404_(), chestplate.m_40405_()) * 0.8F * (1 - 4 / 25F), p.m_21223_(), 1e-4,
                "after the armour, Resistance I takes 20% off and Sturdy II's 4 points of protection 16%");
    }

    /** A new player who chose human on the race menu (no longer invulnerable, as while choosing). */
    private static ServerPlayer human(String name) {
        // Game.join leaves the race menu open on the player. Its open menu is cast, and the human
        // entry is picked by its index in the menu's race list.
        ServerPlayer p = Game.join(name);
        RaceSelectionMenu races = (RaceSelectionMenu) p.f_36096_;
        races.m_6366_(p, races.getRaces().indexOf(new ResourceLocation("tensura", "human")));
        return p;
    }

    /**
     * Effective armour is the larger of armour/5 and armour - 4 × damage/(toughness + 8), capped
     * at 20, and each point takes 4% off. Example: 10 damage, armour 10 and toughness 0 give
     * max(2, 5) = 5, so 10 × 0.8 = 8 gets through.
     */
    private static float afterArmour(float damage, float armour, float toughness) {
        return damage * (1 - Math.min(20, Math.max(armour / 5, armour - 4 * damage / (toughness + 8))) / 25);
    }

    @Test
    void rawMeatIsEatenAndFeedsAndMilkCures() {
        ServerPlayer p = Game.join("meat_eater");
        ItemStack meat = new ItemStack(TensuraConsumableItems.RAW_BLADE_TIGER_MEAT.get(), 2);
        p.m_21008_(InteractionHand.MAIN_HAND, meat);
        // A use with a full food bar must not start eating.
        meat.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        assertFalse(p.m_6117_(), "not eaten on a full bar");
        // Dropping the bar to 6 lets the same use start eating.
        p.getFoodData().setFoodLevel(6);
        meat.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        assertTrue(p.m_6117_(), "eating starts");
        // Thirty-two ticks cover the eating time, after which one of the two pieces has been
        // consumed.
        for (int i = 0; i < 32; i++) p.getServer().tickServer();
        assertEquals(1, meat.m_41613_());
        assertEquals(6 + 3, p.getFoodData().getFoodLevel(), "fed by its nutrition");
        assertTrue(meat.m_41720_().m_41473_().m_38746_(), "meat, for the mobs fed with it");

        // Poison is applied for 600 ticks, and the milk must clear it.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600));
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(TensuraConsumableItems.BUCKET_OF_BULLDEER_MILK.get()));
        p.m_21205_().m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        // Drinking also finishes within 32 ticks, after which the empty bucket replaces the milk
        // in the hand.
        for (int i = 0; i < 32; i++) p.getServer().tickServer();
        assertFalse(p.m_21023_(MobEffects.f_19614_), "the milk cures poison");
        assertTrue(p.m_21205_().m_150930_(Items.f_42446_), "and leaves a bucket");
    }

    @Test
    void spearHeldThenLetGoIsThrownAndItsEngravingsActOnTheHit() {
        ServerPlayer p = Game.join("spear_thrower");
        // The race is set directly on the capability instead of through the menu.
        TensuraPlayerCapability.getFrom(p).ifPresent(cap -> cap.setRace(p, TensuraRaces.HUMAN.get(), true));
        TensuraPlayerCapability.setMagicule(p, 0);
        BladeTigerEntity tiger = TensuraEntityTypes.BLADE_TIGER.get().m_20615_(p.m_9236_());
        tiger.m_6034_(p.m_20185_(), p.m_20186_(), p.m_20189_() + 2.5); // in front: the player faces south
        p.m_9236_().m_7967_(tiger);
        // This is the tiger's full EP, read before the throw.
        double ep = TensuraEPCapability.getEP(tiger);
        ItemStack spear = new ItemStack(TensuraToolItems.MITHRIL_SPEAR.get());
        // With both engravings at level 1, Crushing adds 0.5 × the spear's damage value to the
        // thrown hit, and Energy Steal acts on that hit as it would on a melee one.
        spear.m_41663_(TensuraEnchantments.CRUSHING.get(), 1);
        spear.m_41663_(TensuraEnchantments.ENERGY_STEAL.get(), 1);
        p.m_21008_(InteractionHand.MAIN_HAND, spear);

        spear.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        // Five ticks are a quarter second at 20 ticks a second, which is under the half second a
        // throw needs.
        for (int i = 0; i < 5; i++) p.getServer().tickServer();
        p.releaseUsingItem();
        assertTrue(thrown(p).isEmpty(), "let go before half a second: not thrown");

        spear.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        // Twelve ticks exceed the 10 that make half a second, so this release throws.
        for (int i = 0; i < 12; i++) p.getServer().tickServer();
        p.releaseUsingItem();
        SpearProjectile flying = thrown(p).get(0);
        // The durability cost is recorded on the stack the flying projectile carries.
        assertEquals(10, flying.m_7941_().m_41773_(), "a throw costs 10 durability");
        // Magicule is read after the throw and before the tick that lands it, so only the hit's
        // gain is compared.
        double magicule = TensuraPlayerCapability.getMagicule(p);
        // One tick carries the spear the 2.5 blocks to the tiger.
        p.getServer().tickServer();

        // 2 base + the tier's 4 + 2, and Crushing adds half the sword's damage; the tiger's armour of 10 takes off 8% of a hit this size.
        float damage = 2.0F + TensuraToolTiers.MITHRIL.m_6631_() + 2.0F + ((SwordItem) spear.m_41720_()).m_43299_() * 0.5F;
        // For example, a 20-point throw would leave the tiger at 100 - 18.4 = 81.6.
        assertEquals(100.0F - damage * (1 - 2 / 25F), tiger.m_21223_(), 1e-4);
        assertEquals(ep * 0.98, TensuraEPCapability.getCurrentEP(tiger), 1e-6, "Energy Steal drains 2% of a mob's EP from its current EP");
        assertEquals(ep * 0.001, TensuraPlayerCapability.getMagicule(p) - magicule, 0.01, "and gives the thrower a thousandth of its EP");
    }

    private static List<SpearProjectile> thrown(ServerPlayer p) {
        // Finds spear projectiles in the player's box grown by 10 whose m_37282_ is this player.
        // The list is empty until a throw succeeds.
        return p.m_9236_().m_6443_(SpearProjectile.class, p.m_20191_().m_82400_(10), s -> s.m_37282_() == p);
    }

    @Test
    void katanaHeldOneHandedSwingsWithItsOneHandedSpeed() {
        ServerPlayer p = human("katana_one_hand");
        // The bare-hand baselines are read after a tick, and the katana's effect is then measured
        // as the difference after another tick.
        p.getServer().tickServer();
        double unarmed = p.m_21133_(Attributes.f_22283_);
        double unarmedSweep = p.m_21133_(ManasCoreAttributes.SWEEP_CHANCE.get());
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(TensuraToolItems.MITHRIL_KATANA.get())); // no tag: one-handed
        p.getServer().tickServer();
        assertEquals(unarmed - 2.6, p.m_21133_(Attributes.f_22283_), 1e-6, "the katana's one-handed -2.6, a little slower than its two-handed -2.4");
        assertEquals(unarmedSweep + 100, p.m_21133_(ManasCoreAttributes.SWEEP_CHANCE.get()), 1e-6, "and its one-handed sweep chance");
    }

    @Test
    void webGunChargedWithTheLastCartridgeKeepsThatCartridgeAsItsShot() {
        ServerPlayer p = human("web_gunner");
        ItemStack gun = new ItemStack(TensuraToolItems.WEB_GUN.get());
        p.m_21008_(InteractionHand.MAIN_HAND, gun);
        // There is exactly one cartridge in the inventory, so charging takes the last one.
        p.m_150109_().m_36054_(new ItemStack(TensuraToolItems.STICKY_WEB_CARTRIDGE.get()));
        gun.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        // Twenty-six ticks are enough for the web gun to finish charging.
        for (int i = 0; i < 26; i++) p.getServer().tickServer();
        assertTrue(WebGunItem.isCharged(gun));
        assertSame(TensuraToolItems.STICKY_WEB_CARTRIDGE.get(), WebGunItem.getAmmo(gun).m_41720_(), "the stored shot is the cartridge taken");
        assertEquals(0, p.m_150109_().m_18947_(TensuraToolItems.STICKY_WEB_CARTRIDGE.get()), "and it is gone from the inventory");
    }
}
