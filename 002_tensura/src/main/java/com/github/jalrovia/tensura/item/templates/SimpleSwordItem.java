/*
 * Builds swords either from explicit damage, speed and properties, or from a SwordModifier
 * constant that bundles those three values. The enum path simply unpacks a constant into the
 * four-argument constructor.
 */
package com.github.jalrovia.tensura.item.templates;

import com.github.jalrovia.tensura.item.TensuraCreativeTab;

import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class SimpleSwordItem extends SwordItem {
    public SimpleSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties properties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, properties);
    }

    public SimpleSwordItem(Tier pTier, SwordModifier swordModifier) {
        this(pTier, swordModifier.getAttackDamageModifier(), swordModifier.getAttackSpeedModifier(), swordModifier.getProperties());
    }

    public enum SwordModifier {
        NORMAL(3, -2.4F, new Properties().m_41491_(TensuraCreativeTab.GEAR)),
        /**
         * Uses the same numbers as NORMAL; the only difference is the extra m_41486_() call on its
         * properties.
         */
        FIRE_RESISTED(3, -2.4F, new Properties().m_41491_(TensuraCreativeTab.GEAR).m_41486_());

        private final int attackDamageModifier;
        private final float attackSpeedModifier;
        /**
         * Each constant holds one Properties object, created once, so every sword built from the
         * same constant shares that instance.
         */
        private final Properties properties;

        SwordModifier(int attackDamageModifier, float attackSpeedModifier, Properties properties) {

            this.attackDamageModifier = attackDamageModifier;
            this.attackSpeedModifier = attackSpeedModifier;

            this.properties = properties;
        }

        public int getAttackDamageModifier() {
            return attackDamageModifier;
        }

        public float getAttackSpeedModifier() {
            return attackSpeedModifier;
        }

        public Properties getProperties() {
            return properties;
        }
    }
}
