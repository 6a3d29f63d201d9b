/*
 * Holds default attribute values for eleven cultivation stages, each as a static nested class with
 * public mutable fields and no methods, so every new instance starts from the literals shown and
 * can then be changed field by field. All classes share one field layout, so callers read the same
 * attribute names from whichever stage holder they pick. From stage to stage, baseHealth, both
 * aura bounds and baseSpiritualHealth rise, while playerSize stays at 2.0f in every class.
 */
package com.renritix.config.race;

public class RightWayRaceConfig {

    // 1 | FOUNDATION_ESTABLISHMENT
    public static class FoundationEstablishment {
        /**
         * First stage; its jump, movement, sprint and knockback values (0.10, 0.11, 0.14, 0.05)
         * are shared only with GoldenCore, and every later stage uses 0.12, 0.12, 0.15 and 0.1
         * instead.
         */
        public double baseHealth = 24.0;
        public double baseAttackDamage = 1.0;
        public double baseAttackSpeed = 4.0;
        public double knockbackResistance = 0.05;
        public double jumpHeight = 0.10;
        public double movementSpeed = 0.11;
        public double sprintSpeed = 0.14;
        /**
         * Each aura and starting magicule pair keeps Min below Max in every class here, which
         * gives a 500-wide aura span (1000 to 1500) at this stage.
         */
        public double auraMin = 1000;
        public double auraMax = 1500;
        public double startingMagiculeMin = 100.0;
        public double startingMagiculeMax = 150.0;
        public double baseSpiritualHealth = 60.0;
        /**
         * playerSize and doubleJumpStrength are the only float fields in each class; all the
         * others are doubles.
         */
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 0.5f;

    }

    // 2 | GOLDEN_CORE
    public static class GoldenCore {
        /**
         * baseHealth roughly doubles from 24.0 to 50.0 here, while the attack and movement values
         * stay as in FoundationEstablishment.
         */
        public double baseHealth = 50.0;
        public double baseAttackDamage = 1.0;
        public double baseAttackSpeed = 4.0;
        public double knockbackResistance = 0.05;
        public double jumpHeight = 0.10;
        public double movementSpeed = 0.11;
        public double sprintSpeed = 0.14;
        public double auraMin = 1300;
        public double auraMax = 1800;
        public double startingMagiculeMin = 120.0;
        public double startingMagiculeMax = 180.0;
        public double baseSpiritualHealth = 100.0;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 0.5f;

    }

    // 3 | NASCENT_SOUL
    public static class NascentSoul {
        /**
         * First stage to raise baseAttackDamage (1.2), knockbackResistance (0.1) and the jump,
         * movement and sprint values; baseAttackSpeed is still 4.0.
         */
        public double baseHealth = 75.0;
        public double baseAttackDamage = 1.2;
        public double baseAttackSpeed = 4.0;
        public double knockbackResistance = 0.1;
        public double jumpHeight = 0.12;
        public double movementSpeed = 0.12;
        public double sprintSpeed = 0.15;
        public double auraMin = 1800;
        public double auraMax = 2500;
        public double startingMagiculeMin = 180.0;
        public double startingMagiculeMax = 250.0;
        public double baseSpiritualHealth = 200.0;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 0.5f;

    }

    // 4 | SPIRIT_TRANSFORMATION
    public static class SpiritTransformation {
        public double baseHealth = 120.0;
        public double baseAttackDamage = 1.3;
        /**
         * baseAttackSpeed rises to 4.3 here and stays there through TribulationTranscendence.
         */
        public double baseAttackSpeed = 4.3;
        public double knockbackResistance = 0.1;
        public double jumpHeight = 0.12;
        public double movementSpeed = 0.12;
        public double sprintSpeed = 0.15;
        public double auraMin = 3000;
        public double auraMax = 5000;
        public double startingMagiculeMin = 300.0;
        public double startingMagiculeMax = 500.0;
        public double baseSpiritualHealth = 500.0;
        public float playerSize = 2.0f;
        /**
         * First raise of doubleJumpStrength above 0.5; VoidRefinement keeps the same 0.8.
         */
        public float doubleJumpStrength = 0.8f;
    }

    // 5 | VOID_REFINEMENT
    public static class VoidRefinement {
        /**
         * Differs from SpiritTransformation only in health, aura, magicule and spiritual values;
         * its combat and movement fields are identical.
         */
        public double baseHealth = 160.0;
        public double baseAttackDamage = 1.3;
        public double baseAttackSpeed = 4.3;
        public double knockbackResistance = 0.1;
        public double jumpHeight = 0.12;
        public double movementSpeed = 0.12;
        public double sprintSpeed = 0.15;
        public double auraMin = 5000;
        public double auraMax = 8000;
        public double startingMagiculeMin = 500.0;
        public double startingMagiculeMax = 800.0;
        public double baseSpiritualHealth = 1000.0;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 0.8f;
    }

    // 6 | Unity
    public static class Unity {
        /**
         * doubleJumpStrength steps up by 0.1 per stage from here (0.9, 1.0, 1.1, 1.2, 1.3) before
         * DaoBreaking jumps to 1.5.
         */
        public double baseHealth = 200.0;
        public double baseAttackDamage = 1.3;
        public double baseAttackSpeed = 4.3;
        public double knockbackResistance = 0.1;
        public double jumpHeight = 0.12;
        public double movementSpeed = 0.12;
        public double sprintSpeed = 0.15;
        public double auraMin = 7000;
        public double auraMax = 10000;
        public double startingMagiculeMin = 800.0;
        public double startingMagiculeMax = 950.0;
        public double baseSpiritualHealth = 2000.0;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 0.9f;
    }

    // 7 | GREAT ASCENSION
    public static class GreatAscension {
        /**
         * baseHealth doubles from Unity's 200.0 to 400.0, the largest relative step after
         * GoldenCore.
         */
        public double baseHealth = 400.0;
        public double baseAttackDamage = 1.5;
        public double baseAttackSpeed = 4.3;
        public double knockbackResistance = 0.1;
        public double jumpHeight = 0.12;
        public double movementSpeed = 0.12;
        public double sprintSpeed = 0.15;
        public double auraMin = 9000;
        public double auraMax = 13000;
        public double startingMagiculeMin = 900.0;
        public double startingMagiculeMax = 1050.0;
        public double baseSpiritualHealth = 3500.0;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 1.0f;
    }

    // 8 | TRIBULATION_TRANSCENDENCE
    public static class TribulationTranscendence {
        public double baseHealth = 700.0;
        public double baseAttackDamage = 1.7;
        public double baseAttackSpeed = 4.3;
        public double knockbackResistance = 0.1;
        public double jumpHeight = 0.12;
        public double movementSpeed = 0.12;
        public double sprintSpeed = 0.15;
        public double auraMin = 10500;
        public double auraMax = 15100;
        public double startingMagiculeMin = 800.0;
        public double startingMagiculeMax = 950.0;
        public double baseSpiritualHealth = 5500.0;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 1.1f;
    }

    // 9 | TRUE IMMORTAL
    public static class TrueImmortal {
        public double baseHealth = 900.0;
        public double baseAttackDamage = 2.1;
        /**
         * The only class with baseAttackSpeed 4.5; the two stages after it use 4.6.
         */
        public double baseAttackSpeed = 4.5;
        public double knockbackResistance = 0.1;
        public double jumpHeight = 0.12;
        public double movementSpeed = 0.12;
        public double sprintSpeed = 0.15;
        public double auraMin = 13000;
        public double auraMax = 19000;
        public double startingMagiculeMin = 1100.0;
        public double startingMagiculeMax = 1400.0;
        public double baseSpiritualHealth = 8000.0;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 1.2f;
    }

    //10 | HEAVENLY DAO
    public static class HeavenlyDao {
        public double baseHealth = 1050.0;
        public double baseAttackDamage = 2.5;
        public double baseAttackSpeed = 4.6;
        public double knockbackResistance = 0.1;
        public double jumpHeight = 0.12;
        public double movementSpeed = 0.12;
        public double sprintSpeed = 0.15;
        public double auraMin = 20000;
        public double auraMax = 30000;
        public double startingMagiculeMin = 1600.0;
        public double startingMagiculeMax = 2050.0;
        public double baseSpiritualHealth = 12000.0;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 1.3f;
    }

    //11 | DAO BREAKING
    public static class DaoBreaking {
        public double baseHealth = 1200.0;
        /**
         * baseAttackDamage jumps to 10.0, four times HeavenlyDao's 2.5, while baseAttackSpeed
         * stays at 4.6.
         */
        public double baseAttackDamage = 10.0;
        public double baseAttackSpeed = 4.6;
        public double knockbackResistance = 0.1;
        public double jumpHeight = 0.12;
        public double movementSpeed = 0.12;
        public double sprintSpeed = 0.15;
        public double auraMin = 40500;
        /**
         * The aura span is 40000 wide (40500 to 80500), four times HeavenlyDao's 10000-wide span.
         */
        public double auraMax = 80500;
        public double startingMagiculeMin = 1800.0;
        public double startingMagiculeMax = 2550.0;
        public double baseSpiritualHealth = 20000.0;
        public float playerSize = 2.0f;
        public float doubleJumpStrength = 1.5f;
    }
}
