/*
 * Holds default stats for twelve monkey-line tiers as nested classes of public mutable fields set
 * inline, with no methods, loading or validation here. No tier declares doubleJumpStrength, unlike
 * the demonic tiers. In every tier the starting-magicule bounds are exactly one tenth of the aura
 * bounds. Attack speed, jump height, movement, sprint and player size are the same in all twelve.
 * The Javadoc numbering does not follow stat order: tiers 10 to 12 fall between tiers 6 and 9 in
 * health.
 */
package com.renritix.config.race;

/**
 * 猴流种族配置
 * Monkey Race Configuration
 *
 * 12个独立种族配置
 */
public class MonkeyRaceConfig {

    /**
     * 1. 猴 - 空灵道根·初识境
     * Monkey - Void Foundation
     */
    public static class Monkey {
        /**
         * Health 20 is the lowest of any tier in these classes, against 24 for the first demonic
         * and literal tiers.
         */
        public double baseHealth = 20.0d;
        public double baseAttackDamage = 1.0d;
        public double baseAttackSpeed = 4.0d;
        /**
         * This is the only tier here with no knockback resistance. Tiers 2 to 9 then rise in steps
         * of 0.05, from 0.05 to 0.4.
         */
        public double knockbackResistance = 0d;
        public double jumpHeight = 0.1d;
        /**
         * Movement 0.12 and sprint 0.15 are the same in every monkey tier, above the 0.11 and 0.14
         * of the early demonic tiers.
         */
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 1000d;
        /**
         * The aura range spans only 250 here (max is 1.25 times min); most later tiers use a ratio
         * of 1.5.
         */
        public double auraMax = 1250d;
        public double startingMagiculeMin = 100d;
        /**
         * Magicule bounds are the aura bounds divided by ten (1000 to 100, 1250 to 125); changing
         * one without the other breaks that pattern.
         */
        public double startingMagiculeMax = 125d;
        // Other
        public double baseSpiritualHealth = 60.0d;
        public float playerSize = 2.0f;
    }

    /**
     * 2. 灵猴 - 灵木道基·灵通境
     * Spirit Monkey - Wood Spirit Foundation
     */
    public static class SpiritMonkey {
        public double baseHealth = 100.0d;
        /**
         * Attack doubles from 1 to 2, and health rises fivefold from 20 to 100.
         */
        public double baseAttackDamage = 2d;
        public double baseAttackSpeed = 4.0d;
        public double knockbackResistance = 0.05d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 2000d;
        public double auraMax = 3000d;
        public double startingMagiculeMin = 200d;
        public double startingMagiculeMax = 300d;
        // Other
        public double baseSpiritualHealth = 100.0d;
        public float playerSize = 2.0f;
    }

    /**
     * 3. 妖猴 - 妖魔冥丹·妖灵境
     * DemonMonkey- Demonic Spirit Stage
     */
    public static class DemonMonkey {
        public double baseHealth = 500.0d;
        /**
         * Attack rises 5, 10, 15, 20, 25 across tiers 3 to 7, then 35 and 50 for tiers 8 and 9.
         */
        public double baseAttackDamage = 5d;
        public double baseAttackSpeed = 4.0d;
        public double knockbackResistance = 0.1d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 5000d;
        /**
         * Aura max 8000 is 1.6 times the 5000 min, one of the tiers off the 1.5 ratio.
         */
        public double auraMax = 8000d;
        public double startingMagiculeMin = 500d;
        public double startingMagiculeMax = 800d;
        // Other
        public double baseSpiritualHealth = 500.0d;
        public float playerSize = 2.0f;
    }

    /**
     * 4. 赤尻马猴 - 妖魔金丹·妖核境
     * Red-Buttocked Horse Monkey - Demonic Core Realm
     */
    public static class RedButtockedHorseMonkey{
        /**
         * Health rises only from 500 to 750, while spiritual health jumps from 500 to 2000.
         */
        public double baseHealth = 750.0d;
        public double baseAttackDamage = 10d;
        public double baseAttackSpeed = 4.0d;
        public double knockbackResistance = 0.15d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 15000d;
        /**
         * The aura min of 15000 is three times the previous tier's 5000.
         */
        public double auraMax = 25000d;
        public double startingMagiculeMin = 1500d;
        public double startingMagiculeMax = 2500d;
        // Other
        public double baseSpiritualHealth = 2000.0d;
        public float playerSize = 2.0f;
    }

    /**
     * 5. 不死猿 - 妖魔元婴·妖身境
     * Immortal Ape - Demonic Nascent Soul Realm
     */
    public static class ImmortalApe {
        public double baseHealth = 900.0d;
        public double baseAttackDamage = 15d;
        public double baseAttackSpeed = 4.0d;
        public double knockbackResistance = 0.2d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 50000d;
        /**
         * Aura min grows from 15000 to 50000, the largest relative step among tiers 1 to 9.
         */
        public double auraMax = 75000d;
        public double startingMagiculeMin = 5000d;
        public double startingMagiculeMax = 7500d;
        // Other
        public double baseSpiritualHealth = 5000.0d;
        public float playerSize = 2.0f;
    }

    /**
     * 6. 悟灵石猴 - 妖魔化神·妖脱境
     * Enlightened Stone Monkey - Demonic God Transformation Realm
     */
    public static class EnlightenedStoneMonkey {
        public double baseHealth = 1000.0d;
        public double baseAttackDamage = 20d;
        public double baseAttackSpeed = 4.0d;
        public double knockbackResistance = 0.25d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 100000d;
        /**
         * Aura and magicule bounds are exactly double tier 5's (50000 to 100000, 75000 to 150000).
         */
        public double auraMax = 150000d;
        public double startingMagiculeMin = 10000d;
        public double startingMagiculeMax = 15000d;
        // Other
        public double baseSpiritualHealth = 10000.0d;
        public float playerSize = 2.0f;
    }

    /**
     * 7. 齐天大圣·主体
     * Skeletal Sun Wukong - Main Body
     */
    public static class SunWukong {
        public double baseHealth = 1080.0d;
        public double baseAttackDamage = 25d;
        public double baseAttackSpeed = 4.0d;
        public double knockbackResistance = 0.3d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 200000d;
        /**
         * Aura doubles again from tier 6, from 100000-150000 to 200000-300000.
         */
        public double auraMax = 300000d;
        public double startingMagiculeMin = 20000d;
        public double startingMagiculeMax = 30000d;
        // Other
        public double baseSpiritualHealth = 20000.0d;
        public float playerSize = 2.0f;
    }

    /**
     * 8. 齐天大圣·齐天大圣
     * Skeletal Sun Wukong - Equalling Heaven
     */
    public static class SunWukongHeavenlyEqual {
        public double baseHealth = 1150.0d;
        public double baseAttackDamage = 35d;
        public double baseAttackSpeed = 4.0d;
        public double knockbackResistance = 0.35d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 300000d;
        /**
         * This aura max is only about 1.33 times its min (400000 vs 300000).
         */
        public double auraMax = 400000d;
        public double startingMagiculeMin = 30000d;
        public double startingMagiculeMax = 40000d;
        // Other
        public double baseSpiritualHealth = 35000.0d;
        public float playerSize = 2.0f;
    }

    /**
     * 9. 斗战胜佛·斗战胜佛·擎天境
     * Skeletal Sun Wukong - Victorious Buddha in the Sky Realm
     */
    public static class SunWukongVictoriousBuddha {
        public double baseHealth = 1200.0d;
        public double baseAttackDamage = 50d;
        public double baseAttackSpeed = 4.0d;
        /**
         * 0.4 is the highest knockback resistance in this class.
         */
        public double knockbackResistance = 0.4d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 500000d;
        /**
         * Aura max 1000000 is twice the min, the widest ratio in this class; magicule follows at
         * 50000 to 100000.
         */
        public double auraMax = 1000000d;
        public double startingMagiculeMin = 50000d;
        public double startingMagiculeMax = 100000d;
        // Other
        public double baseSpiritualHealth = 50000.0d;
        public float playerSize = 2.0f;
    }

    /**
     * 10. 六耳猕猴 - 妖魔元神·大妖境
     * Six-Eared Saru - Demonic Spirit Realm
     */
    public static class SixEaredMacaque {
        /**
         * Tier 10's health of 1050 lies between tiers 6 and 7 (1000 and 1080).
         */
        public double baseHealth = 1050.0d;
        public double baseAttackDamage = 23d;
        public double baseAttackSpeed = 4.0d;
        /**
         * Knockback 0.28 lies between tiers 6 and 7 (0.25 and 0.3), off the 0.05 steps of tiers 2
         * to 9.
         */
        public double knockbackResistance = 0.28d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 180000d;
        public double auraMax = 270000d;
        public double startingMagiculeMin = 18000d;
        public double startingMagiculeMax = 27000d;
        // Other
        public double baseSpiritualHealth = 18000.0d;
        public float playerSize = 2.0f;
    }

    /**
     * 11. 音波不死猿·音波不死猿
     * Soundwave Immortal Ape - Soundwave Immortal Ape
     */
    public static class SoundwaveImmortalApe {
        /**
         * Health 1100 and attack 27 lie between tiers 7 and 8 (1080/25 and 1150/35), as does aura
         * 240000-360000.
         */
        public double baseHealth = 1100.0d;
        public double baseAttackDamage = 27d;
        public double baseAttackSpeed = 4.0d;
        public double knockbackResistance = 0.3d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 240000d;
        public double auraMax = 360000d;
        public double startingMagiculeMin = 24000d;
        public double startingMagiculeMax = 36000d;
        // Other
        public double baseSpiritualHealth = 25000.0d;
        public float playerSize = 2.0f;
    }

    /**
     * 12. 心通神猿·心通神猿
     * Cosmic Mind Ape - Cosmic Mind Ape
     */
    public static class CosmicMindApe {
        /**
         * Health 1150 equals tier 8's, but attack 32 and aura min 280000 are below tier 8's 35 and
         * 300000, while aura max 420000 is above its 400000.
         */
        public double baseHealth = 1150.0d;
        public double baseAttackDamage = 32d;
        public double baseAttackSpeed = 4.0d;
        public double knockbackResistance = 0.32d;
        public double jumpHeight = 0.1d;
        public double movementSpeed = 0.12d;
        public double sprintSpeed = 0.15d;
        // AuraSkill & Magicule
        public double auraMin = 280000d;
        public double auraMax = 420000d;
        public double startingMagiculeMin = 28000d;
        public double startingMagiculeMax = 42000d;
        // Other
        public double baseSpiritualHealth = 32000.0d;
        /**
         * Player size is 2.0 in all twelve tiers.
         */
        public float playerSize = 2.0f;
    }
}
