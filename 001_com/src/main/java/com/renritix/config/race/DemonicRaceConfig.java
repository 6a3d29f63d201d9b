/*
 * Holds default numeric stats for ten demonic-path tiers as nested classes of public mutable
 * fields set inline, with no methods, loading or validation here. Every tier declares the same
 * fields: attributes, an aura range, a starting-magicule range, spiritual health, player size and
 * double-jump strength. In every tier each min value sits below its max. Health and aura min climb
 * with each tier, but starting magicule does not.
 */
package com.renritix.config.race;

/**
 * 灾厄流种族配置
 * Demonic Race Configuration
 */
public class DemonicRaceConfig {

    // ========== 灾厄流 - 道路 ==========
    public static class DemonicFoundation {
        // Attributes
        public double baseHealth = 24.0d;
        /**
         * The first three tiers share identical attack, attack speed, knockback, jump and movement
         * values (1.0, 4.0, 0.05, 0.1, 0.11, 0.14); only health, aura, magicule and spiritual
         * health tell them apart.
         */
        public double baseAttackDamage = 1.0d;
        public double baseAttackSpeed = 4.0d;
        public double knockbackResistance = 0.05d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.11d;
        /**
         * Sprint speed stays 0.03 above movementSpeed in every tier of this class (0.11 to 0.14,
         * then 0.12 to 0.15).
         */
        public double sprintSpeed = 0.14d;
        // AuraSkill & Magicule
        public double auraMin = 1000d;
        /**
         * auraMin and auraMax bound a range; here it spans 500 (1000 to 1500).
         */
        public double auraMax = 1500d;
        public double startingMagiculeMin = 100d;
        /**
         * Here the starting-magicule bounds are one tenth of the aura bounds (100 vs 1000, 150 vs
         * 1500); not every later tier keeps that ratio, e.g. 130 vs 1400 in the next one.
         */
        public double startingMagiculeMax = 150d;
        // Other
        public double baseSpiritualHealth = 100.0d;
        public float playerSize = 2.0f;
        /**
         * Double-jump strength stays 0.5 for the first three tiers and grows to 1.5 by the last.
         */
        public float doubleJumpStrength = 0.5f;
    }

    // ========== 灾厄流 - 金丹 ==========
    public static class DemonicGoldenCore {
        // Attributes
        public double baseHealth = 70.0d;
        public double baseAttackDamage = 1.0d;
        public double baseAttackSpeed = 4.0d;
        public double knockbackResistance = 0.05d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.11d;
        public double sprintSpeed = 0.14d;
        // AuraSkill & Magicule
        public double auraMin = 1400d;
        public double auraMax = 1900d;
        public double startingMagiculeMin = 130d;
        public double startingMagiculeMax = 190d;
        // Other
        public double baseSpiritualHealth = 120.0d;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 0.5f;
    }

    // ========== 灾厄流 - 元婴 ==========
    public static class DemonicNascentSoul {
        // Attributes
        public double baseHealth = 180.0d;
        public double baseAttackDamage = 1.0d;
        public double baseAttackSpeed = 4.0d;
        public double knockbackResistance = 0.05d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.11d;
        public double sprintSpeed = 0.14d;
        // AuraSkill & Magicule
        public double auraMin = 1800d;
        public double auraMax = 2400d;
        public double startingMagiculeMin = 170d;
        public double startingMagiculeMax = 240d;
        // Other
        public double baseSpiritualHealth = 150.0d;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 0.5f;
    }

    // ========== 灾厄流 - 化神 ==========
    public static class DemonicSpiritTransformation {
        // Attributes
        public double baseHealth = 270.0d;
        /**
         * This is the first tier where attack, attack speed, knockback, jump and both speeds step
         * up together: 1.0 to 1.3, 4.0 to 4.3, 0.05 to 0.1, 0.1 to 0.12, 0.11 to 0.12, 0.14 to
         * 0.15.
         */
        public double baseAttackDamage = 1.3d;
        public double baseAttackSpeed = 4.3d;
        public double knockbackResistance = 0.1d;
        public double jumpHeight = 0.12d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 3500d;
        /**
         * The aura range jumps from 1800-2400 to 3500-6500, a span of 3000 against the previous
         * 600.
         */
        public double auraMax = 6500d;
        public double startingMagiculeMin = 350d;
        public double startingMagiculeMax = 610d;
        // Other
        public double baseSpiritualHealth = 400.0d;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 0.8f;
    }

    // ========== 灾厄流 - 虚炼 ==========
    public static class DemonicVoidRefinement {
        // Attributes
        public double baseHealth = 300.0d;
        public double baseAttackDamage = 1.3d;
        public double baseAttackSpeed = 4.3d;
        public double knockbackResistance = 0.1d;
        public double jumpHeight = 0.12d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 6000d;
        /**
         * Aura min 6000 is almost twice the previous 3500, while health rises only from 270 to
         * 300.
         */
        public double auraMax = 9500d;
        public double startingMagiculeMin = 700d;
        public double startingMagiculeMax = 950d;
        // Other
        public double baseSpiritualHealth = 800.0d;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 0.8f;
    }

    // ========== 灾厄流 - 合体 ==========
    public static class DemonicUnity {
        // Attributes
        public double baseHealth = 500.0d;
        public double baseAttackDamage = 1.3d;
        public double baseAttackSpeed = 4.3d;
        public double knockbackResistance = 0.1d;
        public double jumpHeight = 0.12d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 8000d;
        public double auraMax = 11000d;
        public double startingMagiculeMin = 1000d;
        public double startingMagiculeMax = 1200d;
        // Other
        public double baseSpiritualHealth = 1500.0d;
        /**
         * 2.f is the same float value as the 2.0f used by the other tiers.
         */
        public float playerSize = 2.f;
        public float doubleJumpStrength = 0.9f;
    }

    // ========== 灾厄流 - 渡劫 ==========
    public static class DemonicGreatAscension {
        // Attributes
        public double baseHealth = 1000.0d;
        public double baseAttackDamage = 1.5d;
        public double baseAttackSpeed = 4.3d;
        public double knockbackResistance = 0.1d;
        public double jumpHeight = 0.12d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 9500d;
        public double auraMax = 14000d;
        public double startingMagiculeMin = 1000d;
        /**
         * This magicule range starts at the same 1000 as the previous tier but tops out at 1100,
         * below that tier's 1200.
         */
        public double startingMagiculeMax = 1100d;
        // Other
        public double baseSpiritualHealth = 2800.0d;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 1.0f;
    }

    // ========== 灾厄流 - 飞升 ==========
    public static class DemonicTribulationTranscendence {
        // Attributes
        public double baseHealth = 1050.0d;
        public double baseAttackDamage = 1.7d;
        public double baseAttackSpeed = 4.3d;
        public double knockbackResistance = 0.1d;
        public double jumpHeight = 0.12d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 11000d;
        public double auraMax = 16000d;
        /**
         * Starting magicule 880-1000 sits below the previous tier's 1000-1100 even though the aura
         * range here is higher.
         */
        public double startingMagiculeMin = 880d;
        public double startingMagiculeMax = 1000d;
        // Other
        public double baseSpiritualHealth = 4500.0d;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 1.1f;
    }

    // ========== 灾厄流 - 真仙 ==========
    public static class DemonicTrueImmortal {
        // Attributes
        public double baseHealth = 1120.0d;
        /**
         * Attack damage nearly doubles (1.7 to 3.0), and attack speed reaches 4.5, shared only
         * with the last tier.
         */
        public double baseAttackDamage = 3.0d;
        public double baseAttackSpeed = 4.5d;
        public double knockbackResistance = 0.1d;
        public double jumpHeight = 0.12d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 15000d;
        public double auraMax = 20000d;
        public double startingMagiculeMin = 1400d;
        public double startingMagiculeMax = 1800d;
        // Other
        public double baseSpiritualHealth = 6500.0d;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 1.2f;
    }

    // ========== 灾厄流 - 归虚 ==========
    public static class DemonicVoidReturn {
        // Attributes
        public double baseHealth = 1200.0d;
        /**
         * Attack doubles again to 6.0. This tier also has the widest ranges: aura 20000-40000 and
         * magicule 2000-4000, each max twice its min.
         */
        public double baseAttackDamage = 6.0d;
        public double baseAttackSpeed = 4.5d;
        public double knockbackResistance = 0.1d;
        public double jumpHeight = 0.12d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 20000d;
        public double auraMax = 40000d;
        public double startingMagiculeMin = 2000d;
        public double startingMagiculeMax = 4000d;
        // Other
        public double baseSpiritualHealth = 10000.0d;
        public float playerSize = 2.0f;
        /**
         * 1.5 is the largest double-jump strength in this class.
         */
        public float doubleJumpStrength = 1.5f;
    }
}
