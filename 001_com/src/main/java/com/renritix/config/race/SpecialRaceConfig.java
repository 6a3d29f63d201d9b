package com.renritix.config.race;

/**
 * Configuration for special races that don't follow the standard cultivation progression
 */
public class SpecialRaceConfig {

    /**
     * Wastelander
     */
    public static class Wastelander {
        // Base attributes (weaker than cultivators to reflect their non-cultivator status)
        public double baseHealth = 16.0;              // Lower health than cultivators
        /**
         * Every Wastelander base stat sits below the Foundation Establishment value. The one
         * exception is spiritual health, which equals it at 60.0.
         */
        public double baseAttackDamage = 0.8;         // Weak unarmed combat
        public double baseAttackSpeed = 3.8;          // Slightly slower than cultivators
        public double knockbackResistance = 0.0;      // No special resistance
        public double jumpHeight = 0.0;               // Normal jumping
        public double movementSpeed = 0.10;           // Normal movement speed
        public double sprintSpeed = 0.13;             // Standard sprint boost
        public float playerSize = 2.0f;               // Standard size

        // Aura & Magicule
        public double auraMin = 250;                  // Weak spiritual energy
        /**
         * The min/max pairs are only 10 apart, so starting values barely vary between players.
         */
        public double auraMax = 260;                  // Minimal variance
        public double startingMagiculeMin = 50.0;     // Minimal magicule pool
        public double startingMagiculeMax = 60.0;     // Minimal variance

        // Base Spiritual
        public double baseSpiritualHealth = 60.0;

    }
}
