// Stand-in for net.minecraft.advancements.CriteriaTriggers: the host class this program names (not the real one).
package net.minecraft.advancements;

public class CriteriaTriggers {
}
