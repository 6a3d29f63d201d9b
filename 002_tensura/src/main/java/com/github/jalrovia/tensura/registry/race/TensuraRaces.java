/*
 * Declares a custom Forge registry of Race objects under the key tensura:races and queues one
 * entry per race class through a single DeferredRegister. The static fields build the registry
 * request and queue every entry while the class initialises. The init method then hands that
 * register to the mod event bus, whose registry events create the registry and construct each
 * race. The RegistryObject constants are lazy handles that other code can read once those events
 * have run.
 */
package com.github.jalrovia.tensura.registry.race;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.race.beastfolk.BeastLordRace;
import com.github.jalrovia.tensura.race.beastfolk.BeastfolkRace;
import com.github.jalrovia.tensura.race.beastfolk.DivineBeastRace;
import com.github.jalrovia.tensura.race.beastfolk.SpiritBeastRace;
import com.github.jalrovia.tensura.race.daemon.ArchDaemonRace;
import com.github.jalrovia.tensura.race.daemon.DaemonLordRace;
import com.github.jalrovia.tensura.race.daemon.DevilLordRace;
import com.github.jalrovia.tensura.race.daemon.GreaterDaemonRace;
import com.github.jalrovia.tensura.race.daemon.LesserDaemonRace;
import com.github.jalrovia.tensura.race.dwarf.DivineDwarfRace;
import com.github.jalrovia.tensura.race.dwarf.DwarfRace;
import com.github.jalrovia.tensura.race.dwarf.DwarfSaintRace;
import com.github.jalrovia.tensura.race.dwarf.EnlightenedDwarfRace;
import com.github.jalrovia.tensura.race.elf.DivineElfRace;
import com.github.jalrovia.tensura.race.elf.ElfRace;
import com.github.jalrovia.tensura.race.elf.ElfSaintRace;
import com.github.jalrovia.tensura.race.elf.EnlightenedElfRace;
import com.github.jalrovia.tensura.race.goblin.EnlightenedHobgoblinRace;
import com.github.jalrovia.tensura.race.goblin.GoblinRace;
import com.github.jalrovia.tensura.race.goblin.HobgoblinRace;
import com.github.jalrovia.tensura.race.goblin.HobgoblinSaintRace;
import com.github.jalrovia.tensura.race.human.DivineHumanRace;
import com.github.jalrovia.tensura.race.human.EnlightenedHumanRace;
import com.github.jalrovia.tensura.race.human.HumanRace;
import com.github.jalrovia.tensura.race.human.HumanSaintRace;
import com.github.jalrovia.tensura.race.lizardman.DivineDragonRace;
import com.github.jalrovia.tensura.race.lizardman.DragonewtRace;
import com.github.jalrovia.tensura.race.lizardman.LizardmanRace;
import com.github.jalrovia.tensura.race.lizardman.TrueDragonewtRace;
import com.github.jalrovia.tensura.race.merfolk.DivineFishRace;
import com.github.jalrovia.tensura.race.merfolk.EnlightenedMerfolkRace;
import com.github.jalrovia.tensura.race.merfolk.MerfolkRace;
import com.github.jalrovia.tensura.race.merfolk.MerfolkSaintRace;
import com.github.jalrovia.tensura.race.ogre.DeathOniRace;
import com.github.jalrovia.tensura.race.ogre.DivineFighterRace;
import com.github.jalrovia.tensura.race.ogre.DivineOniRace;
import com.github.jalrovia.tensura.race.ogre.EnlightenedOgreRace;
import com.github.jalrovia.tensura.race.ogre.KijinRace;
import com.github.jalrovia.tensura.race.ogre.MysticOniRace;
import com.github.jalrovia.tensura.race.ogre.OgreRace;
import com.github.jalrovia.tensura.race.ogre.SpiritOniRace;
import com.github.jalrovia.tensura.race.ogre.WickedOniRace;
import com.github.jalrovia.tensura.race.orc.DivineBoarRace;
import com.github.jalrovia.tensura.race.orc.HighOrcRace;
import com.github.jalrovia.tensura.race.orc.OrcDisasterRace;
import com.github.jalrovia.tensura.race.orc.OrcLordRace;
import com.github.jalrovia.tensura.race.orc.OrcRace;
import com.github.jalrovia.tensura.race.orc.SpiritBoarRace;
import com.github.jalrovia.tensura.race.slime.DemonSlimeRace;
import com.github.jalrovia.tensura.race.slime.GodSlimeRace;
import com.github.jalrovia.tensura.race.slime.MetalSlimeRace;
import com.github.jalrovia.tensura.race.slime.SlimeRace;
import com.github.jalrovia.tensura.race.vampire.DivineVampireRace;
import com.github.jalrovia.tensura.race.vampire.GhoulRace;
import com.github.jalrovia.tensura.race.vampire.VampireLordRace;
import com.github.jalrovia.tensura.race.vampire.VampireOvercomerRace;
import com.github.jalrovia.tensura.race.vampire.VampireRace;
import com.github.jalrovia.tensura.race.wight.DivineSkeletonRace;
import com.github.jalrovia.tensura.race.wight.SpiritSkeletonRace;
import com.github.jalrovia.tensura.race.wight.WightKingRace;
import com.github.jalrovia.tensura.race.wight.WightRace;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryBuilder;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state, and the class initialiser fills every field the first time any member
 * is touched, including init.
 */
public class TensuraRaces {
    /**
     * Names the new registry itself, not any of its entries; entries get ids such as tensura:ogre,
     * whose namespace comes from the mod id passed on the next line.
     */
    private static final ResourceLocation REGISTRY_KEY = new ResourceLocation("tensura", "races");
    /**
     * Every field below shares this one register, so all races land in the registry named by
     * REGISTRY_KEY. It is created from a key rather than from an existing registry, which is why
     * makeRegistry follows.
     */
    private static final DeferredRegister<Race> registry = DeferredRegister.create(REGISTRY_KEY, "tensura");

    /**
     * This runs as a field initialiser, so it always precedes init's call that registers the
     * DeferredRegister with the bus, and that bus is where Forge raises the event that builds the
     * registry. The returned supplier has no registry to hand out until that event has fired, so
     * lookups through it belong in runtime code, not in static initialisers.
     */
    public static final Supplier<IForgeRegistry<Race>> RACE_REGISTRY = registry.makeRegistry(RegistryBuilder::new);

    /**
     * Each register call only queues a name and a constructor reference. Forge builds the race
     * object itself when the register event for this registry fires, and calling get on the handle
     * throws until then. Reusing a name that is already queued throws while the class initialises.
     */
    public static final RegistryObject<Race> BEASTFOLK = registry.register("beastfolk", BeastfolkRace::new);
    public static final RegistryObject<Race> BEAST_LORD = registry.register("beast_lord", BeastLordRace::new);
    public static final RegistryObject<Race> SPIRIT_BEAST = registry.register("spirit_beast", SpiritBeastRace::new);
    public static final RegistryObject<Race> DIVINE_BEAST = registry.register("divine_beast", DivineBeastRace::new);

    /**
     * Entries are queued in field declaration order and are grouped by the package their race
     * class comes from. Moving a line only changes its place in that queue.
     */
    public static final RegistryObject<Race> OGRE = registry.register("ogre", OgreRace::new);
    public static final RegistryObject<Race> KIJIN = registry.register("kijin", KijinRace::new);
    public static final RegistryObject<Race> ENLIGHTENED_OGRE = registry.register("enlightened_ogre", EnlightenedOgreRace::new);
    public static final RegistryObject<Race> MYSTIC_ONI = registry.register("mystic_oni", MysticOniRace::new);
    public static final RegistryObject<Race> WICKED_ONI = registry.register("wicked_oni", WickedOniRace::new);
    public static final RegistryObject<Race> SPIRIT_ONI = registry.register("spirit_oni", SpiritOniRace::new);
    public static final RegistryObject<Race> DEATH_ONI = registry.register("death_oni", DeathOniRace::new);
    public static final RegistryObject<Race> DIVINE_ONI = registry.register("divine_oni", DivineOniRace::new);
    public static final RegistryObject<Race> DIVINE_FIGHTER = registry.register("divine_fighter", DivineFighterRace::new);

    /**
     * Adding a race takes its class, an import and one line like these with a unique lowercase
     * name. The string becomes the path of the id, so this one is tensura:goblin.
     */
    public static final RegistryObject<Race> GOBLIN = registry.register("goblin", GoblinRace::new);
    public static final RegistryObject<Race> HOBGOBLIN = registry.register("hobgoblin", HobgoblinRace::new);
    public static final RegistryObject<Race> ENLIGHTENED_HOBGOBLIN = registry.register("enlightened_hobgoblin", EnlightenedHobgoblinRace::new);
    public static final RegistryObject<Race> HOBGOBLIN_SAINT = registry.register("hobgoblin_saint", HobgoblinSaintRace::new);

    /**
     * Every constant is typed as RegistryObject<Race>, so get returns a plain Race, and reaching
     * members that belong only to a subclass needs a cast.
     */
    public static final RegistryObject<Race> ORC = registry.register("orc", OrcRace::new);
    public static final RegistryObject<Race> HIGH_ORC = registry.register("high_orc", HighOrcRace::new);
    public static final RegistryObject<Race> SPIRIT_BOAR = registry.register("spirit_boar", SpiritBoarRace::new);
    public static final RegistryObject<Race> ORC_LORD = registry.register("orc_lord", OrcLordRace::new);
    public static final RegistryObject<Race> ORC_DISASTER = registry.register("orc_disaster", OrcDisasterRace::new);
    public static final RegistryObject<Race> DIVINE_BOAR = registry.register("divine_boar", DivineBoarRace::new);

    /**
     * Only the string argument sets the registry id, and the Java constant name plays no part in
     * it. Renaming a string therefore changes which id the race is stored under.
     */
    public static final RegistryObject<Race> LIZARDMAN = registry.register("lizardman", LizardmanRace::new);
    public static final RegistryObject<Race> DRAGONEWT = registry.register("dragonewt", DragonewtRace::new);
    public static final RegistryObject<Race> TRUE_DRAGONEWT = registry.register("true_dragonewt", TrueDragonewtRace::new);
    public static final RegistryObject<Race> DIVINE_DRAGON = registry.register("divine_dragon", DivineDragonRace::new);

    /**
     * The constants are public and final, so other classes can hold these handles directly rather
     * than looking names up through RACE_REGISTRY.
     */
    public static final RegistryObject<Race> MERFOLK = registry.register("merfolk", MerfolkRace::new);
    public static final RegistryObject<Race> ENLIGHTENED_MERFOLK = registry.register("enlightened_merfolk", EnlightenedMerfolkRace::new);
    public static final RegistryObject<Race> MERFOLK_SAINT = registry.register("merfolk_saint", MerfolkSaintRace::new);
    public static final RegistryObject<Race> DIVINE_FISH = registry.register("divine_fish", DivineFishRace::new);

    public static final RegistryObject<Race> ELF = registry.register("elf", ElfRace::new);
    public static final RegistryObject<Race> ENLIGHTENED_ELF = registry.register("enlightened_elf", EnlightenedElfRace::new);
    public static final RegistryObject<Race> ELF_SAINT = registry.register("elf_saint", ElfSaintRace::new);
    public static final RegistryObject<Race> DIVINE_ELF = registry.register("divine_elf", DivineElfRace::new);

    /**
     * The constructor reference is called by Forge during registration, not here, so a constructor
     * that throws fails at that event rather than at class initialisation.
     */
    public static final RegistryObject<Race> HUMAN = registry.register("human", HumanRace::new);
    public static final RegistryObject<Race> ENLIGHTENED_HUMAN = registry.register("enlightened_human", EnlightenedHumanRace::new);
    public static final RegistryObject<Race> HUMAN_SAINT = registry.register("human_saint", HumanSaintRace::new);
    public static final RegistryObject<Race> DIVINE_HUMAN = registry.register("divine_human", DivineHumanRace::new);

    public static final RegistryObject<Race> DWARF = registry.register("dwarf", DwarfRace::new);
    public static final RegistryObject<Race> ENLIGHTENED_DWARF = registry.register("enlightened_dwarf", EnlightenedDwarfRace::new);
    public static final RegistryObject<Race> DWARF_SAINT = registry.register("dwarf_saint", DwarfSaintRace::new);
    public static final RegistryObject<Race> DIVINE_DWARF = registry.register("divine_dwarf", DivineDwarfRace::new);

    /**
     * The names must use only characters that ResourceLocation accepts, such as lowercase letters,
     * digits and underscores. An invalid name throws while the class initialises and stops every
     * other entry from being queued.
     */
    public static final RegistryObject<Race> SLIME = registry.register("slime", SlimeRace::new);
    public static final RegistryObject<Race> METAL_SLIME = registry.register("metal_slime", MetalSlimeRace::new);
    public static final RegistryObject<Race> DEMON_SLIME = registry.register("demon_slime", DemonSlimeRace::new);
    public static final RegistryObject<Race> GOD_SLIME = registry.register("god_slime", GodSlimeRace::new);

    /**
     * A group may hold any number of entries; this group has five while most others have four.
     */
    public static final RegistryObject<Race> GHOUL = registry.register("ghoul", GhoulRace::new);
    public static final RegistryObject<Race> VAMPIRE = registry.register("vampire", VampireRace::new);
    public static final RegistryObject<Race> VAMPIRE_OVERCOMER = registry.register("vampire_overcomer", VampireOvercomerRace::new);
    public static final RegistryObject<Race> VAMPIRE_LORD = registry.register("vampire_lord", VampireLordRace::new);
    public static final RegistryObject<Race> DIVINE_VAMPIRE = registry.register("divine_vampire", DivineVampireRace::new);

    /**
     * Every handle is resolved against the registry named tensura:races, so get on any of these
     * returns the instance Forge built for that exact id.
     */
    public static final RegistryObject<Race> WIGHT = registry.register("wight", WightRace::new);
    public static final RegistryObject<Race> WIGHT_KING = registry.register("wight_king", WightKingRace::new);
    public static final RegistryObject<Race> SPIRIT_SKELETON = registry.register("spirit_skeleton", SpiritSkeletonRace::new);
    public static final RegistryObject<Race> DIVINE_SKELETON = registry.register("divine_skeleton", DivineSkeletonRace::new);


    /**
     * This group is queued last. Nothing in the file depends on that position, so new groups can
     * be added before or after it.
     */
    public static final RegistryObject<Race> LESSER_DAEMON = registry.register("lesser_daemon", LesserDaemonRace::new);
    public static final RegistryObject<Race> GREATER_DAEMON = registry.register("greater_daemon", GreaterDaemonRace::new);
    public static final RegistryObject<Race> ARCH_DAEMON = registry.register("arch_daemon", ArchDaemonRace::new);
    public static final RegistryObject<Race> DAEMON_LORD = registry.register("daemon_lord", DaemonLordRace::new);
    public static final RegistryObject<Race> DEVIL_LORD = registry.register("devil_lord", DevilLordRace::new);

    /**
     * Call this once during mod construction with the mod event bus. Calling a static method first
     * runs the class initialiser, so every field above has already queued its entry before this
     * body runs.
     */
    public static void init(IEventBus modEventBus) {
        // Subscribes the register to the bus so that, when the events fire, it creates the
        // registry and adds all the queued races. This is the only place the register is attached
        // to a bus.
        registry.register(modEventBus);
    }
}
