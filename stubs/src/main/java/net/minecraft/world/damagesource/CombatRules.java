// Stand-in for net.minecraft.world.damagesource.CombatRules: armour damage reduction rules (only named here as a mixin target).
package net.minecraft.world.damagesource;

public class CombatRules {
}
