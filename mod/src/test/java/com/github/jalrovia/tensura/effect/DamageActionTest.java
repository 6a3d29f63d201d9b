/*
 * Measures one source of damage at a time on a mob placed beside a joined player, comparing health
 * before and after. The first case gives the attacker the aura sword effect and has the player
 * strike a direwolf whose armour is set to zero. The second dresses a goblin in an elemental
 * resistance chestplate and burns it with a damage source that has no attacker.
 */
package com.github.jalrovia.tensura.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.entity.DirewolfEntity;
import com.github.jalrovia.tensura.entity.GoblinEntity;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.enchantment.TensuraEnchantments;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraArmorItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** Effects and engravings that act on damage: on a player's hit, and on a hurt with no attacker. */
class DamageActionTest {
    @Test
    void attackersAuraSwordAddsItsWeaponDamageToTheHit() {
        ServerPlayer attacker = Game.join("aura_swordsman");
        DirewolfEntity wolf = TensuraEntityTypes.DIREWOLF.get().m_20615_(attacker.m_9236_());
        wolf.m_6034_(attacker.m_20185_() + 2, attacker.m_20186_(), attacker.m_20189_());
        attacker.m_9236_().m_7967_(wolf);
        wolf.m_21051_(Attributes.f_22284_).m_22100_(0.0); // its armour aside
        // The aura sword effect lasts 200 ticks, far longer than the single hit that follows.
        attacker.m_7292_(new MobEffectInstance(TensuraMobEffects.AURA_SWORD.get(), 200));
        // Health is read only after the armour is set to zero, so the loss below is the raw hit
        // plus the effect's bonus.
        float health = wolf.m_21223_();
        attacker.m_5706_(wolf);
        // With no armour the hit lands at the player's attack damage value, and aura sword adds
        // that value once more. For example, an attack damage of 1 costs the wolf 2 health.
        assertEquals(health - 2 * (float) attacker.m_21133_(Attributes.f_22281_), wolf.m_21223_(), "the hit, and the weapon's damage again");
    }

    @Test
    void elementalResistanceArmourTakesItsShareOffAFireWithNoAttacker() {
        ServerPlayer p = Game.join("fire_watcher");
        GoblinEntity goblin = TensuraEntityTypes.GOBLIN.get().m_20615_(p.m_9236_());
        goblin.m_6034_(p.m_20185_() + 2, p.m_20186_(), p.m_20189_());
        p.m_9236_().m_7967_(goblin);
        ItemStack worn = new ItemStack(TensuraArmorItems.MONSTER_LEATHER_D_CHESTPLATE.get());
        // Level 2 of the enchantment is put on the chestplate before it is equipped, so the cut
        // comes from the goblin's own gear.
        worn.m_41663_(TensuraEnchantments.ELEMENTAL_RESISTANCE.get(), 2);
        goblin.m_8061_(EquipmentSlot.CHEST, worn);
        float health = goblin.m_21223_();
        goblin.m_6469_(DamageSource.f_19307_, 10.0F);
        // 10 burning damage less 20% is 8. The comparison allows 1e-4 because health and the
        // reduced amount are floats.
        assertEquals(health - 8.0F, goblin.m_21223_(), 1e-4, "level 2 takes 20% off the burning, which armour does not stop");
    }
}
