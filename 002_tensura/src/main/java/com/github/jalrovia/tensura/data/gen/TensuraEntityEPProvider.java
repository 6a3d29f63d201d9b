/*
 * Builds a fixed table of data entries, each pairing an entity type with two numbers and, for many
 * types, a list of skill and magic ids. run gives one saver callback to six static group methods
 * in turn, and each group creates its entries through EntityEPCount.of and passes that same saver
 * to buildJson. Entity keys come from EntityType.m_20613_, applied either to the mod's
 * TensuraEntityTypes suppliers or to EntityType's own static fields. The groups share no state.
 * Each keeps a local list of ids and usually replaces it with a fresh ArrayList before the next
 * entity, though in places one list is passed to more than one call.
 */
package com.github.jalrovia.tensura.data.gen;

import com.github.jalrovia.manascore.api.data.gen.CustomDataProvider;
import com.github.jalrovia.tensura.data.pack.EntityEPCount;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.magic.SpiritualMagics;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.registry.skill.ResistanceSkills;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.data.event.GatherDataEvent;

/**
 * Holds no fields of its own, so every entry it emits is fixed in the static group methods below
 * and is rebuilt the same way each time run is called.
 */
public class TensuraEntityEPProvider extends CustomDataProvider {
    /**
     * Only the generator is taken from the gather event. It goes to CustomDataProvider together
     * with the fixed sub-path "entity/ep", and nothing else from the event is kept here.
     */
    public TensuraEntityEPProvider(GatherDataEvent gatherDataEvent) {
        super("entity/ep", gatherDataEvent.getGenerator());
    }

    /**
     * Overrides the base method m_6055_ with a constant label. None of the entry-building methods
     * below read this string, so changing it leaves the generated entries untouched.
     */
    @Override
    public String m_6055_() {
        return "Tensura Entity EP";
    }

    /**
     * The saver received here is the only channel out. Every group method hands it to buildJson
     * once per entry, and run builds nothing itself. No other code in this class calls the group
     * methods, so a new group only takes effect if it is added to this sequence.
     */
    @Override
    protected void run(BiConsumer<ResourceLocation, Supplier<JsonElement>> saver) {
        passiveVanillaMob(saver);
        neutralVanillaMob(saver);
        hostileVanillaMob(saver);
        tensuraUniqueMob(saver);
        tensuraMob(saver);

        otherworlders(saver);
    }

    /**
     * Named-character entries. Every call here passes the lower number first and a higher or equal
     * one second. Falmuth Knight is the only entry in this group built with the three-argument
     * form of of, carrying no skills list.
     */
    protected static void otherworlders(BiConsumer<ResourceLocation, Supplier<JsonElement>> saver) {
        //Falmuth Knight
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.FALMUTH_KNIGHT.get()), 2000, 3000)
                .buildJson(saver);

        //Folgen
        List<ResourceLocation> skills = new ArrayList<>();
        // Each character's list is filled completely before the of call that receives it. The
        // order of the add calls is the order in which the list holds the ids.
        skills.add(UniqueSkills.SPEARHEAD.getId());

        // 120000 and 140000 are given lower first, matching every other call in this group.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.FOLGEN.get()), 120000, 140000, skills)
                .buildJson(saver);

        //Hinata Sakaguchi
        skills = new ArrayList<>();
        // A fresh ArrayList is assigned instead of clearing the old one. The list already handed
        // to Folgen's call therefore stays as it was passed, even if EntityEPCount kept a
        // reference to it.
        skills.add(UniqueSkills.USURPER.getId());
        skills.add(UniqueSkills.MATHEMATICIAN.getId());
        skills.add(ExtraSkills.MAGIC_SENSE.getId());
        // Sixteen ResistanceSkills ids follow, then six SpiritualMagics ids. Together with the two
        // UniqueSkills ids and the one ExtraSkills id above, this list holds 25 ids in one flat
        // ArrayList, with nothing recording which registry each id came from.
        skills.add(ResistanceSkills.DARKNESS_ATTACK_RESISTANCE.getId());
        skills.add(ResistanceSkills.EARTH_ATTACK_NULLIFICATION.getId());
        skills.add(ResistanceSkills.FLAME_ATTACK_NULLIFICATION.getId());
        skills.add(ResistanceSkills.LIGHT_ATTACK_RESISTANCE.getId());
        skills.add(ResistanceSkills.SPATIAL_ATTACK_NULLIFICATION.getId());
        skills.add(ResistanceSkills.WATER_ATTACK_NULLIFICATION.getId());
        skills.add(ResistanceSkills.WIND_ATTACK_NULLIFICATION.getId());
        skills.add(ResistanceSkills.HEAT_RESISTANCE.getId());
        skills.add(ResistanceSkills.COLD_RESISTANCE.getId());
        skills.add(ResistanceSkills.ABNORMAL_CONDITION_RESISTANCE.getId());
        skills.add(ResistanceSkills.POISON_NULLIFICATION.getId());
        skills.add(ResistanceSkills.CORROSION_NULLIFICATION.getId());
        skills.add(ResistanceSkills.PHYSICAL_ATTACK_RESISTANCE.getId());
        skills.add(ResistanceSkills.SPIRITUAL_ATTACK_RESISTANCE.getId());
        skills.add(ResistanceSkills.MAGIC_RESISTANCE.getId());
        skills.add(ResistanceSkills.HOLY_ATTACK_RESISTANCE.getId());
        // SpiritualMagics ids are added through the same getId call and into the same list as
        // skill ids, so of receives them with no separate argument for magic.
        skills.add(SpiritualMagics.HELLFIRE.getId());
        skills.add(SpiritualMagics.BLIZZARD.getId());
        skills.add(SpiritualMagics.EARTH_JAIL.getId());
        skills.add(SpiritualMagics.AERIAL_BLADE.getId());
        skills.add(SpiritualMagics.SUMMON_GREATER_ELEMENTAL.getId());
        skills.add(SpiritualMagics.SUMMON_MEDIUM_ELEMENTAL.getId());

        // The pair 1036331 and 1036332 differs by exactly one, the smallest nonzero gap in this
        // file. Shizu's entry below uses an equal pair instead.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.HINATA_SAKAGUCHI.get()), 1036331, 1036332, skills)
                .buildJson(saver);

        //Kirara Mizutani
        skills = new ArrayList<>();
        // A single-id list; even one id gets its own ArrayList so that this entry shares nothing
        // with the lists before or after it.
        skills.add(UniqueSkills.BEWILDER.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.KIRARA_MIZUTANI.get()), 50000, 60000, skills)
                .buildJson(saver);

        //Kyoya Tachibana
        skills = new ArrayList<>();
        skills.add(UniqueSkills.SEVERER.getId());
        // ExtraSkills ids sit after the unique skill id. The same ids can appear in many entries
        // because each list is built independently.
        skills.add(ExtraSkills.ALL_SEEING_EYE.getId());
        skills.add(ExtraSkills.THOUGHT_ACCELERATION.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.KYOYA_TACHIBANA.get()), 80000, 90000, skills)
                .buildJson(saver);

        //Mai Furuki
        skills = new ArrayList<>();
        skills.add(UniqueSkills.TRAVELER.getId());
        skills.add(ExtraSkills.SPATIAL_MOTION.getId());
        // MAGIC_SENSE is also in Hinata's and Shizu's lists. Each one is a separate add into a
        // separate list, so removing it here affects only this entry.
        skills.add(ExtraSkills.MAGIC_SENSE.getId());

        // 150000 to 170000, lower first, like the rest of this group.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.MAI_FURUKI.get()), 150000, 170000, skills)
                .buildJson(saver);

        //Mark Lauren
        skills = new ArrayList<>();
        skills.add(UniqueSkills.THROWER.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.MARK_LAUREN.get()), 100000, 110000, skills)
                .buildJson(saver);

        //Shinji Tanimura
        skills = new ArrayList<>();
        // One unique skill id, in a list of its own.
        skills.add(UniqueSkills.HEALER.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.SHINJI_TANIMURA.get()), 120000, 130000, skills)
                .buildJson(saver);

        //Shin Ryusei
        skills = new ArrayList<>();
        skills.add(UniqueSkills.OBSERVER.getId());

        // The pair 80000 to 100000 is also used by Shogo Taguchi below. The numbers are written
        // out in each call rather than shared, so changing one entry does not change the other.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.SHIN_RYUSEI.get()), 80000, 100000, skills)
                .buildJson(saver);

        //Shizu
        skills = new ArrayList<>();
        // Shizu's list mixes five registries: UniqueSkills, ExtraSkills, IntrinsicSkills,
        // CommonSkills and ResistanceSkills, plus two SpiritualMagics ids at the end.
        skills.add(UniqueSkills.DEGENERATE.getId());
        skills.add(ExtraSkills.HEAT_WAVE.getId());
        skills.add(ExtraSkills.FLAME_MANIPULATION.getId());
        skills.add(ExtraSkills.MAGIC_SENSE.getId());
        skills.add(IntrinsicSkills.FLAME_TRANSFORM.getId());
        skills.add(CommonSkills.RANGED_BARRIER.getId());
        skills.add(ResistanceSkills.FLAME_ATTACK_NULLIFICATION.getId());
        skills.add(ResistanceSkills.PHYSICAL_ATTACK_RESISTANCE.getId());
        skills.add(SpiritualMagics.FIRE_BOLT.getId());
        skills.add(SpiritualMagics.HELLFIRE.getId());

        // 643543 is given for both numbers, making this the only entry in otherworlders whose pair
        // is equal.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.SHIZU.get()), 643543, 643543, skills)
                .buildJson(saver);

        //Shogo Taguchi
        skills = new ArrayList<>();
        // Two UniqueSkills ids go into one list; only Hinata and this entry carry two unique skill
        // ids in this group.
        skills.add(UniqueSkills.BERSERKER.getId());
        skills.add(UniqueSkills.SURVIVOR.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.SHOGO_TAGUCHI.get()), 80000, 100000, skills)
                .buildJson(saver);
    }

    /**
     * Entries for the mod's own regular entity types. Three call forms appear here: numbers only,
     * numbers with a skills list, and numbers with a second entity key in place of the skills list
     * (Hell Caterpillar). Orc Lord and Orc Disaster are given one shared list.
     */
    protected static void tensuraMob(BiConsumer<ResourceLocation, Supplier<JsonElement>> saver) {
        //Akash
        List<ResourceLocation> skills = new ArrayList<>();
        // The same three elements, a transform, a manipulation and a spatial nullification, recur
        // for Winged Cat below, which instead gets the resistance id and a smaller number pair.
        skills.add(IntrinsicSkills.SPACE_TRANSFORM.getId());
        skills.add(ExtraSkills.SPATIAL_MANIPULATION.getId());
        skills.add(SpiritualMagics.TELEPORT.getId());
        skills.add(ResistanceSkills.SPATIAL_ATTACK_NULLIFICATION.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.AKASH.get()), 120000, 150000, skills)
                .buildJson(saver);

        //Aqua Frog
        skills = new ArrayList<>();
        skills.add(ExtraSkills.WATER_MANIPULATION.getId());
        skills.add(IntrinsicSkills.WATER_TRANSFORM.getId());
        skills.add(ResistanceSkills.WATER_ATTACK_RESISTANCE.getId());
        skills.add(ResistanceSkills.POISON_RESISTANCE.getId());

        // 6000 to 9000, the same pair as Feathered Serpent further down.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.AQUA_FROG.get()), 6000, 9000, skills)
                .buildJson(saver);

        //Armoursaurus
        skills = new ArrayList<>();
        // BODY_ARMOR also appears in the Metal Slime list in tensuraUniqueMob, each in its own
        // ArrayList.
        skills.add(IntrinsicSkills.BODY_ARMOR.getId());

        // 5000 and 5999: several entries here end on 999 (Black Spider 6999, Hell Moth 6999,
        // Knight Spider 9999, Unicorn 8999, Slime 999), keeping the higher number below the next
        // thousand.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.ARMOURSAURUS.get()), 5000, 5999, skills)
                .buildJson(saver);

        //Army Wasp
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.ARMY_WASP.get()), 10000, 15000)
                .buildJson(saver);

        //Barghest
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.BARGHEST.get()), 2000, 4000)
                .buildJson(saver);

        //Beast Gnome
        skills = new ArrayList<>();
        // Four ids, one each from ExtraSkills (two), IntrinsicSkills and ResistanceSkills, filled
        // before the call at the end of this block.
        skills.add(ExtraSkills.EARTH_MANIPULATION.getId());
        skills.add(ExtraSkills.MAGIC_SENSE.getId());
        skills.add(IntrinsicSkills.EARTH_TRANSFORM.getId());
        skills.add(ResistanceSkills.EARTH_ATTACK_RESISTANCE.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.BEAST_GNOME.get()), 5000, 9000, skills)
                .buildJson(saver);

        //Black Spider
        skills = new ArrayList<>();
        // One ExtraSkills id; the list is new, so nothing from Armoursaurus's list carries over.
        skills.add(ExtraSkills.STICKY_STEEL_THREAD.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.BLACK_SPIDER.get()), 6000, 6999, skills)
                .buildJson(saver);

        //Blade Tiger
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.BLADE_TIGER.get()), 9000, 13000)
                .buildJson(saver);

        //Bulldeer
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.BULLDEER.get()), 500, 700)
                .buildJson(saver);

        //Charybdis
        skills = new ArrayList<>();
        // Charybdis gets eight ids from CommonSkills, ExtraSkills and ResistanceSkills.
        // GRAVITY_FLIGHT also appears later for two vanilla entries in hostileVanillaMob.
        skills.add(CommonSkills.GRAVITY_FLIGHT.getId());
        skills.add(ExtraSkills.GRAVITY_MANIPULATION.getId());
        skills.add(ExtraSkills.MAGIC_JAMMING.getId());
        skills.add(ExtraSkills.MAGIC_SENSE.getId());
        skills.add(ExtraSkills.ULTRASPEED_REGENERATION.getId());
        skills.add(ResistanceSkills.PAIN_RESISTANCE.getId());
        skills.add(ResistanceSkills.PHYSICAL_ATTACK_RESISTANCE.getId());
        skills.add(ResistanceSkills.PARALYSIS_RESISTANCE.getId());

        // 1400000 to 1600000 is the largest pair in the file, above Hinata's 1036331. Its gap of
        // 200000 is matched only by Metal Slime's.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.CHARYBDIS.get()), 1400000, 1600000, skills)
                .buildJson(saver);

        //Direwolf
        skills = new ArrayList<>();
        // Two CommonSkills ids. COERCION also appears in a hostile vanilla entry's own list.
        skills.add(CommonSkills.COERCION.getId());
        skills.add(CommonSkills.THOUGHT_COMMUNICATION.getId());

        // 3667 and 4333 sit 333 either side of 4000, unlike the rounder pairs around them.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.DIREWOLF.get()), 3667, 4333, skills)
                .buildJson(saver);

        //Dragon Peacock
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.DRAGON_PEACOCK.get()), 1000, 2000)
                .buildJson(saver);

        //Elemental Colossus
        skills = new ArrayList<>();
        // A one-id list for a pair, 330000 to 350000, that is far above its neighbours in this
        // group.
        skills.add(ResistanceSkills.THERMAL_FLUCTUATION_RESISTANCE.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.ELEMENTAL_COLOSSUS.get()), 330000, 350000, skills)
                .buildJson(saver);

        //Evil Centipede
        skills = new ArrayList<>();
        // PARALYSING_BREATH appears only here in this file.
        skills.add(IntrinsicSkills.PARALYSING_BREATH.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.EVIL_CENTIPEDE.get()), 7000, 9000, skills)
                .buildJson(saver);

        //Feathered Serpent
        skills = new ArrayList<>();
        // Wind counterpart of the water and earth blocks, using the manipulation, transform and
        // resistance pattern.
        skills.add(ExtraSkills.WIND_MANIPULATION.getId());
        skills.add(IntrinsicSkills.WIND_TRANSFORM.getId());
        skills.add(ResistanceSkills.WIND_ATTACK_RESISTANCE.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.FEATHERED_SERPENT.get()), 6000, 9000, skills)
                .buildJson(saver);

        //Giant Ant
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.GIANT_ANT.get()), 4334, 4999)
                .buildJson(saver);

        //Giant Bat
        skills = new ArrayList<>();
        // Giant Bat has the same numbers as Giant Ant just above, 4334 and 4999, so the two
        // entries differ only in this skills list.
        skills.add(IntrinsicSkills.DRAIN.getId());
        skills.add(IntrinsicSkills.ULTRASONIC_WAVES.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.GIANT_BAT.get()), 4334, 4999, skills)
                .buildJson(saver);

        //Giant Bear
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.GIANT_BEAR.get()), 4000, 7000)
                .buildJson(saver);

        //Giant Cod
        skills = new ArrayList<>();
        // Giant Cod and Giant Salmon each build their own one-item list with WATER_BREATHING. The
        // vanilla Cod and Salmon entries in passiveVanillaMob later pass these two types as their
        // extra entity key.
        skills.add(IntrinsicSkills.WATER_BREATHING.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.GIANT_COD.get()), 1000, 3000, skills)
                .buildJson(saver);

        //Giant Salmon
        skills = new ArrayList<>();
        // A separate list from Giant Cod's, even though both hold the same single id.
        skills.add(IntrinsicSkills.WATER_BREATHING.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.GIANT_SALMON.get()), 1000, 3000, skills)
                .buildJson(saver);

        //Goblin
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.GOBLIN.get()), 500, 1000)
                .buildJson(saver);

        //Hell Caterpillar
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.HELL_CATERPILLAR.get()), 3000, 4999, EntityType.m_20613_(TensuraEntityTypes.HELL_MOTH.get()))
                .buildJson(saver);

        //Hell Moth
        skills = new ArrayList<>();
        // The Hell Caterpillar entry just above passes this type's key as its extra argument. The
        // caterpillar's higher number, 4999, is below the moth's lower one, 6000.
        skills.add(CommonSkills.PARALYSIS.getId());
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.HELL_MOTH.get()), 6000, 6999, skills)
                .buildJson(saver);

        //Horned RABBIT
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.HORNED_RABBIT.get()), 3000, 6000)
                .buildJson(saver);


        //Hover Lizard
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.HOVER_LIZARD.get()), 3000, 6000)
                .buildJson(saver);

        //Horned BEAR
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.HORNED_BEAR.get()), 3000, 6000)
                .buildJson(saver);

        //Ifrit
        skills = new ArrayList<>();
        // Ifrit's list places three SpiritualMagics ids among skill ids in one flat list, ending
        // with the FLAME_ATTACK_NULLIFICATION resistance.
        skills.add(IntrinsicSkills.FLAME_TRANSFORM.getId());
        skills.add(ExtraSkills.FLAME_MANIPULATION.getId());
        skills.add(ExtraSkills.BODY_DOUBLE.getId());
        skills.add(CommonSkills.RANGED_BARRIER.getId());
        skills.add(SpiritualMagics.FIRE_BOLT.getId());
        skills.add(SpiritualMagics.FLARE_CIRCLE.getId());
        skills.add(SpiritualMagics.HELLFIRE.getId());
        skills.add(ResistanceSkills.FLAME_ATTACK_NULLIFICATION.getId());

        // The pair 120000 to 150000 is shared by Akash, Ifrit, Sylphide, Undine and War Gnome,
        // each written out separately.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.IFRIT.get()), 120000, 150000, skills)
                .buildJson(saver);

        //Knight Spider
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.KNIGHT_SPIDER.get()), 9000, 9999)
                .buildJson(saver);

        //Landfish
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.LANDFISH.get()), 600, 800)
                .buildJson(saver);

        //Leech Lizard
        skills = new ArrayList<>();
        // SENSE_HEAT_SOURCE is also added for Tempest Serpent, in that entry's own list.
        skills.add(ExtraSkills.SENSE_HEAT_SOURCE.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.LEECH_LIZARD.get()), 3000, 6000, skills)
                .buildJson(saver);

        //Lizardman
        skills = new ArrayList<>();
        // SCALE_ARMOR is also in the Orc Lord and Orc Disaster list below.
        skills.add(IntrinsicSkills.SCALE_ARMOR.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.LIZARDMAN.get()), 5000, 8000, skills)
                .buildJson(saver);

        //Megalodon
        skills = new ArrayList<>();
        // MAGIC_JAMMING also appears in Charybdis's list.
        skills.add(ExtraSkills.MAGIC_JAMMING.getId());

        // 20000 to 40000; the higher number is twice the lower.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.MEGALODON.get()), 20000, 40000, skills)
                .buildJson(saver);

        //One Eyed Owl
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.ONE_EYED_OWL.get()), 250, 350)
                .buildJson(saver);

        //Orc
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.ORC.get()), 1000, 3000)
                .buildJson(saver);

        //Orc Lord & Orc Disaster
        skills = new ArrayList<>();
        // This one list is passed to both the Orc Lord and Orc Disaster calls, so any id added
        // here applies to both entries. Give Orc Disaster its own ArrayList if the two should
        // differ.
        skills.add(UniqueSkills.STARVED.getId());
        skills.add(CommonSkills.CORROSION.getId());
        skills.add(CommonSkills.SELF_REGENERATION.getId());
        skills.add(CommonSkills.STRENGTH.getId());
        skills.add(IntrinsicSkills.SCALE_ARMOR.getId());
        skills.add(IntrinsicSkills.SCALE_ARMOR.getId());

        // Lower-first pair 80000 to 90000; the same list object goes to the next call unchanged.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.ORC_LORD.get()), 80000, 90000, skills)
                .buildJson(saver);
        // Same list object as Orc Lord's call above. The pair 224435 to 250000 lies wholly above
        // Orc Lord's 80000 to 90000.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.ORC_DISASTER.get()), 224435, 250000, skills)
                .buildJson(saver);

        //Sissie
        skills = new ArrayList<>();
        // A third separate one-item WATER_BREATHING list, after Giant Cod and Giant Salmon.
        skills.add(IntrinsicSkills.WATER_BREATHING.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.SISSIE.get()), 30000, 50000, skills)
                .buildJson(saver);

        //Salamander
        skills = new ArrayList<>();
        // Flame counterpart of the elemental blocks: breath, transform, manipulation and
        // resistance.
        skills.add(IntrinsicSkills.FLAME_BREATH.getId());
        skills.add(IntrinsicSkills.FLAME_TRANSFORM.getId());
        skills.add(ExtraSkills.FLAME_MANIPULATION.getId());
        skills.add(ResistanceSkills.FLAME_ATTACK_RESISTANCE.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.SALAMANDER.get()), 7000, 8500, skills)
                .buildJson(saver);

        //Slime
        skills = new ArrayList<>();
        // These two ids, SELF_REGENERATION and ABSORB_DISSOLVE, are repeated for the vanilla slime
        // entry in hostileVanillaMob, but there they go into a separate list.
        skills.add(CommonSkills.SELF_REGENERATION.getId());
        skills.add(IntrinsicSkills.ABSORB_DISSOLVE.getId());

        // 50 to 999: the higher number is almost twenty times the lower, the widest ratio in this
        // group.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.SLIME.get()), 50, 999, skills)
                .buildJson(saver);

        //Spear Toro
        skills = new ArrayList<>();
        // One-id list; Spear Toro's pair, 9000 to 10000, matches Tempest Serpent's.
        skills.add(IntrinsicSkills.WATER_BREATHING.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.SPEAR_TORO.get()), 9000, 10000, skills)
                .buildJson(saver);

        //Sylphide
        skills = new ArrayList<>();
        // The spirit-type entries (Sylphide, Undine, War Gnome, Ifrit) each take a transform, a
        // manipulation, spiritual magic ids and an elemental nullification.
        skills.add(IntrinsicSkills.WIND_TRANSFORM.getId());
        skills.add(ExtraSkills.WIND_MANIPULATION.getId());
        skills.add(SpiritualMagics.WIND_BLADE.getId());
        skills.add(SpiritualMagics.AERIAL_BLADE.getId());
        skills.add(SpiritualMagics.ELECTRO_BLAST.getId());
        skills.add(ResistanceSkills.WIND_ATTACK_NULLIFICATION.getId());

        // 120000 to 150000, the same pair as the other spirit-type entries.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.SYLPHIDE.get()), 120000, 150000, skills)
                .buildJson(saver);

        //Tempest Serpent
        skills = new ArrayList<>();
        // POISONOUS_BREATH plus the heat-sense id also given to Leech Lizard.
        skills.add(IntrinsicSkills.POISONOUS_BREATH.getId());
        skills.add(ExtraSkills.SENSE_HEAT_SOURCE.getId());

        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.TEMPEST_SERPENT.get()), 9000, 10000, skills)
                .buildJson(saver);

        //Undine
        skills = new ArrayList<>();
        // Water set: transform, manipulation, two SpiritualMagics ids and water nullification.
        skills.add(IntrinsicSkills.WATER_TRANSFORM.getId());
        skills.add(ExtraSkills.WATER_MANIPULATION.getId());
        skills.add(SpiritualMagics.WATER_CUTTER.getId());
        skills.add(SpiritualMagics.ACID_RAIN.getId());
        skills.add(ResistanceSkills.WATER_ATTACK_NULLIFICATION.getId());

        // Same pair as Sylphide and War Gnome.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.UNDINE.get()), 120000, 150000, skills)
                .buildJson(saver);

        //Unicorn
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.UNICORN.get()), 7000, 8999)
                .buildJson(saver);

        //War Gnome
        skills = new ArrayList<>();
        // Earth set: EARTH_JAIL is also in Hinata's list, added there separately.
        skills.add(IntrinsicSkills.EARTH_TRANSFORM.getId());
        skills.add(ExtraSkills.EARTH_MANIPULATION.getId());
        skills.add(SpiritualMagics.EARTH_SPIKES.getId());
        skills.add(SpiritualMagics.EARTH_JAIL.getId());
        skills.add(ResistanceSkills.EARTH_ATTACK_NULLIFICATION.getId());

        // 120000 to 150000, lower first.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.WAR_GNOME.get()), 120000, 150000, skills)
                .buildJson(saver);

        //Winged Cat
        skills = new ArrayList<>();
        // Resistance rather than nullification for the spatial element, unlike Akash's list.
        skills.add(ExtraSkills.SPATIAL_MANIPULATION.getId());
        skills.add(IntrinsicSkills.SPACE_TRANSFORM.getId());
        skills.add(ResistanceSkills.SPATIAL_ATTACK_RESISTANCE.getId());

        // Last entry in tensuraMob; its list is not reused after this call.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.WINGED_CAT.get()), 8000, 9000, skills)
                .buildJson(saver);
    }

    /**
     * Four entries for the mod's unique mobs. Two take numbers only and two take skills lists, and
     * the second list replaces the first before Supermassive Slime.
     */
    protected static void tensuraUniqueMob(BiConsumer<ResourceLocation, Supplier<JsonElement>> saver) {
        //Holy Cow
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.HOLY_COW.get()), 50, 50)
                .buildJson(saver);

        //Hound Dog
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.HOUND_DOG.get()), 1000, 1499)
                .buildJson(saver);

        //Metal Slime
        List<ResourceLocation> skills = new ArrayList<>();
        // Metal Slime gets the slime pair of ids plus BODY_ARMOR and physical resistance.
        skills.add(CommonSkills.SELF_REGENERATION.getId());
        skills.add(IntrinsicSkills.BODY_ARMOR.getId());
        skills.add(IntrinsicSkills.ABSORB_DISSOLVE.getId());
        skills.add(ResistanceSkills.PHYSICAL_ATTACK_RESISTANCE.getId());

        // 100000 to 300000: the higher number is three times the lower, and the gap of 200000 is
        // matched only by Charybdis.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.METAL_SLIME.get()), 100000, 300000, skills)
                .buildJson(saver);

        //Supermassive Slime
        skills = new ArrayList<>();
        // ULTRASPEED_REGENERATION here, where the other slime entries have SELF_REGENERATION.
        skills.add(ExtraSkills.ULTRASPEED_REGENERATION.getId());
        skills.add(IntrinsicSkills.ABSORB_DISSOLVE.getId());

        // 50000 to 100000; the higher number is double the lower.
        EntityEPCount.of(EntityType.m_20613_(TensuraEntityTypes.SUPERMASSIVE_SLIME.get()), 50000, 100000, skills)
                .buildJson(saver);
    }

    /**
     * Hostile vanilla entries, keyed through EntityType's own static fields rather than the mod's
     * suppliers. Every call in this group repeats one number for both arguments. Guardian is the
     * only entry here with an extra entity key.
     */
    protected static void hostileVanillaMob(BiConsumer<ResourceLocation, Supplier<JsonElement>> saver) {
        //Blaze
        List<ResourceLocation> skills = new ArrayList<>();
        // Two ids: a flight skill from CommonSkills and heat nullification, which is repeated for
        // three more vanilla entries.
        skills.add(CommonSkills.GRAVITY_FLIGHT.getId());
        skills.add(ResistanceSkills.HEAT_NULLIFICATION.getId());

        // 2500 given twice, like every pair in this group.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20551_), 2500, 2500, skills)
                .buildJson(saver);

        //Creeper
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20558_), 2200, 2200)
                .buildJson(saver);

        //Drowned
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20562_), 1600, 1600)
                .buildJson(saver);

        //Elder Guardian
        skills = new ArrayList<>();
        // COERCION alone. Further down, the Guardian entry passes this same field, f_20563_, as
        // its extra key.
        skills.add(CommonSkills.COERCION.getId());

        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20563_), 10000, 10000, skills)
                .buildJson(saver);

        //Ender Dragon
        skills = new ArrayList<>();
        // SELF_REGENERATION alone, a fresh list after the previous one.
        skills.add(CommonSkills.SELF_REGENERATION.getId());

        // 25000 twice, the largest pair in this group.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20565_), 25000, 25000, skills)
                .buildJson(saver);

        //Endermite
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20567_), 1300, 1300)
                .buildJson(saver);

        //Evoker
        skills = new ArrayList<>();
        // SAGE appears only here in this file.
        skills.add(ExtraSkills.SAGE.getId());

        // 8000 twice; the Illusioner entry further down, built without skills, uses the same
        // number.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20568_), 8000, 8000, skills)
                .buildJson(saver);

        //Ghast
        skills = new ArrayList<>();
        // A single flame nullification id.
        skills.add(ResistanceSkills.FLAME_ATTACK_NULLIFICATION.getId());

        // 3000 twice.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20453_), 3000, 3000, skills)
                .buildJson(saver);

        //Guardian
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20455_), 3670, 3670, EntityType.m_20613_(EntityType.f_20563_))
                .buildJson(saver);

        //Hoglin
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20456_), 3500, 3500)
                .buildJson(saver);

        //Husk
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20458_), 2100, 2100)
                .buildJson(saver);

        //Illusioner
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20459_), 8000, 8000)
                .buildJson(saver);

        //Magma Cube
        skills = new ArrayList<>();
        // HEAT_NULLIFICATION again, in a new list.
        skills.add(ResistanceSkills.HEAT_NULLIFICATION.getId());

        // 1000 twice.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20468_), 1000, 1000, skills)
                .buildJson(saver);

        //Piglin Brute
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20512_), 6500, 6500)
                .buildJson(saver);

        //Pillager
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20513_), 2750, 2750)
                .buildJson(saver);

        //Phantom
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20509_), 2000, 2000)
                .buildJson(saver);

        //Ravager
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20518_), 5300, 5300)
                .buildJson(saver);

        //Shulker
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20521_), 1450, 1450)
                .buildJson(saver);

        //Silverfish
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20523_), 1000, 1000)
                .buildJson(saver);

        //Skeleton
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20524_), 2000, 2000)
                .buildJson(saver);

        //Slime
        skills = new ArrayList<>();
        // Same two ids as the mod's Slime entry, but in a new list built here, so the two entries
        // stay independent.
        skills.add(CommonSkills.SELF_REGENERATION.getId());
        skills.add(IntrinsicSkills.ABSORB_DISSOLVE.getId());

        // 1000 twice; the mod's Slime used 50 to 999 instead.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20526_), 1000, 1000, skills)
                .buildJson(saver);

        //Stray
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20481_), 2100, 2100)
                .buildJson(saver);


        //Vex
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20491_), 1900, 1900)
                .buildJson(saver);

        //Vindicator
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20493_), 4500, 4500)
                .buildJson(saver);

        //Warden
        skills = new ArrayList<>();
        // Warden's four ids mix ExtraSkills, IntrinsicSkills and ResistanceSkills.
        // ULTRASONIC_WAVES is shared with Giant Bat and SENSE_SOUNDWAVE with the Bat entry in
        // passiveVanillaMob.
        skills.add(ExtraSkills.STEEL_STRENGTH.getId());
        skills.add(IntrinsicSkills.ULTRASONIC_WAVES.getId());
        skills.add(ExtraSkills.SENSE_SOUNDWAVE.getId());
        skills.add(ResistanceSkills.HEAT_RESISTANCE.getId());

        // 10000 twice, the same as the Elder Guardian entry.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_217015_), 10000, 10000, skills)
                .buildJson(saver);

        //Witch
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20495_), 3750, 3750)
                .buildJson(saver);

        //Wither
        skills = new ArrayList<>();
        // Three CommonSkills ids; CORROSION recurs in the next entry's list.
        skills.add(CommonSkills.GRAVITY_FLIGHT.getId());
        skills.add(CommonSkills.CORROSION.getId());
        skills.add(CommonSkills.SELF_REGENERATION.getId());

        // 15000 twice.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20496_), 15000, 15000, skills)
                .buildJson(saver);

        //Wither Skeleton
        skills = new ArrayList<>();
        // CORROSION plus HEAT_NULLIFICATION, the fourth vanilla entry given that nullification.
        skills.add(CommonSkills.CORROSION.getId());
        skills.add(ResistanceSkills.HEAT_NULLIFICATION.getId());

        // 3100 twice; this is the last skills entry in this group.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20497_), 3100, 3100, skills)
                .buildJson(saver);

        //Zoglin
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20500_), 2500, 2500)
                .buildJson(saver);

        //Zombie
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20501_), 1400, 1400)
                .buildJson(saver);

        //Zombie Villager
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20530_), 1400, 1400)
                .buildJson(saver);

    }

    /**
     * Neutral vanilla entries. Every pair here repeats one number, from 10 up to 5500, and none of
     * the calls passes an extra entity key.
     */
    protected static void neutralVanillaMob(BiConsumer<ResourceLocation, Supplier<JsonElement>> saver) {
        //Bee
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20550_), 10, 10)
                .buildJson(saver);

        //Cave Spider
        List<ResourceLocation> skills = new ArrayList<>();
        // POISON alone; the Pufferfish list in passiveVanillaMob also carries it.
        skills.add(CommonSkills.POISON.getId());

        // 1050 twice, matching the later Spider entry, which has no skills.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20554_), 1050, 1050, skills)
                .buildJson(saver);

        //Dolphin
        skills = new ArrayList<>();
        // HYDRAULIC_PROPULSION appears only here.
        skills.add(CommonSkills.HYDRAULIC_PROPULSION.getId());

        // 30 twice.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20559_), 30, 30, skills)
                .buildJson(saver);

        //Enderman
        skills = new ArrayList<>();
        // Two ExtraSkills ids.
        skills.add(ExtraSkills.SHADOW_MOTION.getId());
        skills.add(ExtraSkills.DANGER_SENSE.getId());

        // 3300 twice.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20566_), 3300, 3300, skills)
                .buildJson(saver);

        //Goat
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_147035_), 120, 120)
                .buildJson(saver);

        //Iron Golem
        skills = new ArrayList<>();
        // STRENGTH alone; the Orc Lord list also has it.
        skills.add(CommonSkills.STRENGTH.getId());

        // 5500 twice, the largest pair in this group.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20460_), 5500, 5500, skills)
                .buildJson(saver);

        //Llama
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20466_), 120, 120)
                .buildJson(saver);

        //Panda
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20507_), 20, 20)
                .buildJson(saver);

        //Piglin
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20511_), 2000, 2000)
                .buildJson(saver);

        //Polar Bear
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20514_), 1450, 1450)
                .buildJson(saver);

        //Spider
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20479_), 1050, 1050)
                .buildJson(saver);

        //Trader Llama
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20488_), 120, 120)
                .buildJson(saver);

        //Wolf
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20499_), 1100, 1100)
                .buildJson(saver);

        //Zombified Piglin
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20531_), 1550, 1550)
                .buildJson(saver);
    }

    /**
     * Passive vanilla entries. Allay is the only call in this group with unequal numbers (334 to
     * 500). The last five calls share one list, and three of them pass an extra entity key.
     */
    protected static void passiveVanillaMob(BiConsumer<ResourceLocation, Supplier<JsonElement>> saver) {
        //Allay
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_217014_), 334, 500)
                .buildJson(saver);

        //Axolotl
        List<ResourceLocation> skills = new ArrayList<>();
        // Two ids, one common and one intrinsic.
        skills.add(CommonSkills.SELF_REGENERATION.getId());
        skills.add(IntrinsicSkills.WATER_BREATHING.getId());

        // 10 twice, the most common pair in this group.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_147039_), 10, 10, skills)
                .buildJson(saver);

        //Bat
        skills = new ArrayList<>();
        // SENSE_SOUNDWAVE, also added for Warden in its own list.
        skills.add(ExtraSkills.SENSE_SOUNDWAVE.getId());

        // 10 twice.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20549_), 10, 10, skills)
                .buildJson(saver);

        //Cat
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20553_), 20, 20)
                .buildJson(saver);

        //Chicken
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20555_), 10, 10)
                .buildJson(saver);

        //Cow
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20557_), 10, 10)
                .buildJson(saver);

        //Donkey
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20560_), 10, 10)
                .buildJson(saver);

        //Fox
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20452_), 30, 30)
                .buildJson(saver);

        //Frog
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_217012_), 10, 10)
                .buildJson(saver);

        //Horse
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20457_), 10, 10)
                .buildJson(saver);

        //Mooshroom
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20504_), 20, 20)
                .buildJson(saver);

        //Mule
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20503_), 10, 10)
                .buildJson(saver);

        //Ocelot
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20505_), 30, 30)
                .buildJson(saver);

        //Parrot
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20508_), 10, 10)
                .buildJson(saver);

        //Pig
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20510_), 10, 10)
                .buildJson(saver);

        //Pufferfish
        skills = new ArrayList<>();
        // POISON plus WATER_BREATHING in a new list.
        skills.add(CommonSkills.POISON.getId());
        skills.add(IntrinsicSkills.WATER_BREATHING.getId());

        // 50 twice.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20516_), 50, 50, skills)
                .buildJson(saver);

        //Rabbit
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20517_), 10, 10)
                .buildJson(saver);

        //Sheep
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20520_), 10, 10)
                .buildJson(saver);

        //Skeleton Horse
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20525_), 200, 200)
                .buildJson(saver);

        //Snow Golem
        skills = new ArrayList<>();
        // COLD_RESISTANCE alone.
        skills.add(ResistanceSkills.COLD_RESISTANCE.getId());

        // 200 twice, the same pair as the two horse-type entries built without skills.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20528_), 200, 200, skills)
                .buildJson(saver);

        //Strider
        skills = new ArrayList<>();
        // A fifth separate HEAT_NULLIFICATION list.
        skills.add(ResistanceSkills.HEAT_NULLIFICATION.getId());

        // 20 twice.
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20482_), 20, 20, skills)
                .buildJson(saver);

        //Tadpole
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_217013_), 10, 10)
                .buildJson(saver);

        //Turtle
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20490_), 10, 10)
                .buildJson(saver);

        //Villager
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20492_), 1000, 1000)
                .buildJson(saver);

        //Wandering Trader
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20494_), 1250, 1250)
                .buildJson(saver);

        //Zombie Horse
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20502_), 200, 200)
                .buildJson(saver);

        // One list created here is passed to all five remaining calls, so an id added to it
        // reaches Cod, Glow Squid, Salmon, Squid and Tropical Fish alike. It is built ahead of the
        // entry labels because it belongs to no single entry.
        skills = new ArrayList<>();
        // WATER_BREATHING is the list's only id, and nothing adds to it after this line, so all
        // five calls receive the same single-id list.
        skills.add(IntrinsicSkills.WATER_BREATHING.getId());

        //Cod
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20556_), 10, 10, skills, EntityType.m_20613_(TensuraEntityTypes.GIANT_COD.get()))
                .buildJson(saver);

        //Glow Squid
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_147034_), 20, 20, skills)
                .buildJson(saver);

        //Salmon
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20519_), 10, 10, skills, EntityType.m_20613_(TensuraEntityTypes.GIANT_SALMON.get()))
                .buildJson(saver);

        //Squid
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20480_), 10, 10, skills, EntityType.m_20613_(EntityType.f_147034_))
                .buildJson(saver);

        //Tropical Fish
        EntityEPCount.of(EntityType.m_20613_(EntityType.f_20489_), 10, 10, skills)
                .buildJson(saver);
    }

}
