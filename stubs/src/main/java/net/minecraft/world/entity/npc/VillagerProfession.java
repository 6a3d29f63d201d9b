// Stand-in for net.minecraft.world.entity.npc.VillagerProfession: a villager profession by name (both eras' constants).
package net.minecraft.world.entity.npc;

public class VillagerProfession {
    /** cartographer (explorer maps are its trades) */
    public static final VillagerProfession f_35588_ = new VillagerProfession("cartographer");
    public static final VillagerProfession LIBRARIAN = new VillagerProfession("librarian");

    private final String name;

    public VillagerProfession(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
