// Stand-in for net.minecraft.world.entity.npc.VillagerProfession: a villager profession by name, with the job sites it takes, the items it asks for and its work sound (both eras' constants).
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableSet;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class VillagerProfession {
    /** cartographer (explorer maps are its trades) */
    public static final VillagerProfession f_35588_ = new VillagerProfession("cartographer");
    public static final VillagerProfession LIBRARIAN = new VillagerProfession("librarian");

    private final String name;
    private final Predicate<Holder<PoiType>> heldJobSite;
    private final Predicate<Holder<PoiType>> acquirableJobSite;
    private final ImmutableSet<Item> requestedItems;
    private final ImmutableSet<Block> secondaryPoi;
    @Nullable
    private final SoundEvent workSound;

    public VillagerProfession(String name) {
        // A profession made this way matches no job site, requests no items and has no work sound,
        // unlike the game's own cartographer and librarian, which take their workstation blocks.
        this(name, holder -> false, holder -> false, ImmutableSet.of(), ImmutableSet.of(), null);
    }

    public VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite,
                              ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, @Nullable SoundEvent workSound) {
        this.name = name;
        this.heldJobSite = heldJobSite;
        this.acquirableJobSite = acquirableJobSite;
        this.requestedItems = requestedItems;
        this.secondaryPoi = secondaryPoi;
        this.workSound = workSound;
    }

    @Override
    public String toString() { return name; }
}
