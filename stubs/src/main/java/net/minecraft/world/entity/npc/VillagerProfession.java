// Stand-in for net.minecraft.world.entity.npc.VillagerProfession: the host class this program names (not the real one).
package net.minecraft.world.entity.npc;

public class VillagerProfession {
}
