// Stand-in for net.minecraft.advancements.critereon.SimpleCriterionTrigger: base of advancement triggers; the stand-in host has no advancements, so triggering does nothing.
package net.minecraft.advancements.critereon;

public abstract class SimpleCriterionTrigger {
}
