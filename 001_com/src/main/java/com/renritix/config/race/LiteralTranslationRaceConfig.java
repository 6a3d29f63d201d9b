/*
 * Holds default stats for five literal-translation tiers as nested classes of public mutable
 * fields set inline, with no methods, loading or validation here. Each tier has the same
 * attribute, aura, magicule and spiritual-health fields, and only the first four declare
 * doubleJumpStrength. Values climb slowly over the first three tiers, then jump sharply at the
 * fourth.
 */
package com.renritix.config.race;

/**
 * 直译流种族配置
 * Literal Translation Race Configuration
 */
public class LiteralTranslationRaceConfig {

    // ========== 直译流 - 符箓学徒 ==========
    public static class TalismanApprentice {
        // Attributes
        public double baseHealth = 24.0d;
        /**
         * Apart from spiritual health (60 vs 100), this tier matches the first demonic tier's
         * attributes, aura and magicule.
         */
        public double baseAttackDamage = 1.0d;
        public double baseAttackSpeed = 4.0d;
        public double knockbackResistance = 0.05d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.11d;
        public double sprintSpeed = 0.14d;
        // AuraSkill & Magicule
        public double auraMin = 1000d;
        public double auraMax = 1500d;
        public double startingMagiculeMin = 100d;
        public double startingMagiculeMax = 150d;
        // Other
        public double baseSpiritualHealth = 60.0d;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 0.5f;
    }

    // ========== 直译流 - 符箓大师 ==========
    public static class TalismanMaster {
        // Attributes
        public double baseHealth = 30.0d;
        public double baseAttackDamage = 1.0d;
        public double baseAttackSpeed = 4.0d;
        public double knockbackResistance = 0.05d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.11d;
        public double sprintSpeed = 0.14d;
        // AuraSkill & Magicule
        public double auraMin = 1200d;
        /**
         * Only the aura min rises (1000 to 1200) while the max stays 1500, so the range narrows to
         * 300.
         */
        public double auraMax = 1500d;
        public double startingMagiculeMin = 120d;
        /**
         * The magicule range narrows the same way, to 120-150.
         */
        public double startingMagiculeMax = 150d;
        // Other
        public double baseSpiritualHealth = 100.0d;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 0.5f;
    }

    // ========== 直译流 - 印法大师 ==========
    public static class SigilMaster {
        // Attributes
        public double baseHealth = 55.0d;
        /**
         * 1d and 4d are the same values as the 1.0d and 4.0d used elsewhere.
         */
        public double baseAttackDamage = 1d;
        public double baseAttackSpeed = 4d;
        public double knockbackResistance = 0.05d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.11d;
        public double sprintSpeed = 0.14d;
        // AuraSkill & Magicule
        public double auraMin = 1300d;
        public double auraMax = 1800d;
        public double startingMagiculeMin = 120d;
        public double startingMagiculeMax = 180d;
        // Other
        public double baseSpiritualHealth = 200.0d;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 0.5f;
    }

    // ========== 直译流 - 印法圣 ==========
    public static class SigilSaint {
        // Attributes
        public double baseHealth = 800d;
        public double baseAttackDamage = 1d;
        public double baseAttackSpeed = 4d;
        /**
         * This is the first tier to change knockback resistance, from 0.05 to 0.2, while attack
         * stays at 1.
         */
        public double knockbackResistance = 0.2d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.11d;
        public double sprintSpeed = 0.14d;
        // AuraSkill & Magicule
        public double auraMin = 50000d;
        /**
         * Aura leaps from 1300-1800 to 50000-80000 here, and spiritual health from 200 to 5000.
         */
        public double auraMax = 80000d;
        public double startingMagiculeMin = 1000d;
        public double startingMagiculeMax = 1500d;
        // Other
        public double baseSpiritualHealth = 5000.0d;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 0.5f;
    }

    // ========== 直译流 - 印法仙境 ==========
    public static class SigilImmortalRealm {
        // Attributes
        public double baseHealth = 1200d;
        public double baseAttackDamage = 1d;
        public double baseAttackSpeed = 4d;
        public double knockbackResistance = 0.25d;
        public double jumpHeight = 0.1d;
        /**
         * Only this tier here uses movement 0.12 and sprint 0.15 instead of 0.11 and 0.14.
         */
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 90000d;
        public double auraMax = 150000d;
        public double startingMagiculeMin = 1500d;
        public double startingMagiculeMax = 2200d;
        // Other
        public double baseSpiritualHealth = 15000.0d;
        /**
         * No doubleJumpStrength field follows playerSize in this tier, unlike the other four.
         */
        public float playerSize = 2.0f;
    }
}
