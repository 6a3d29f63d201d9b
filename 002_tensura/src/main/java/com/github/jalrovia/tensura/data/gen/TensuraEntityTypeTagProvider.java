/*
 * Generates the mod's entity-type tag data. The constructors pass the data generator, mod id and
 * existing-file helper to EntityTypeTagsProvider, and the overridden m_6577_ fills tag builders
 * that the provider then writes out. Each block gets a builder from m_206424_ for one tag key and
 * chains into it entity types from EntityType or from TensuraEntityTypes, which are unwrapped with
 * get(). Several tags also take other tag keys through m_206428_, so membership flows from one tag
 * into another, as in the chain UNDEAD into NO_BLOOD into COLD_BLOODED.
 */
package com.github.jalrovia.tensura.data.gen;

import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Adds no fields or behaviour beyond construction and the tag list in m_6577_, because every entry
 * is named inline where it is used.
 */
public class TensuraEntityTypeTagProvider extends EntityTypeTagsProvider {
    /**
     * Forwards all three arguments to the superclass unchanged; the helper may be null, as the
     * annotation allows.
     */
    public TensuraEntityTypeTagProvider(DataGenerator dataGenerator, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(dataGenerator, modId, existingFileHelper);
    }

    /**
     * Constructor for a data-gathering event handler: it takes the generator and the existing-file
     * helper from the event and fixes the mod id to "tensura", so callers cannot pick another id
     * this way.
     */
    public TensuraEntityTypeTagProvider(GatherDataEvent dataEvent) {
        this(dataEvent.getGenerator(), "tensura", dataEvent.getExistingFileHelper());
    }

    /**
     * The superclass calls this when the provider runs, and every tag is declared here. The first
     * block adds eight mod creatures to the vanilla tag EntityTypeTags.f_144291_, so code that
     * checks that tag treats them as members without any edit to vanilla files. The
     * SLIME_WALKABLE_MOBS block after it also pulls in HERO_BOSS through m_206428_, so every boss
     * listed further down, such as ELEMENTAL_COLOSSUS, counts as slime-walkable even though it is
     * not named in that block.
     */
    @Override
    protected void m_6577_() {
        // Minecraft Tag
        this.m_206424_(EntityTypeTags.f_144291_).m_126584_(
                TensuraEntityTypes.AQUA_FROG.get(),
                TensuraEntityTypes.DIREWOLF.get(),
                TensuraEntityTypes.HORNED_BEAR.get(),
                TensuraEntityTypes.HORNED_RABBIT.get(),
                TensuraEntityTypes.SLIME.get(),
                TensuraEntityTypes.METAL_SLIME.get(),
                TensuraEntityTypes.SUPERMASSIVE_SLIME.get(),
                TensuraEntityTypes.UNICORN.get()
        );

        // Tensura Tag
        this.m_206424_(TensuraTags.EntityTypes.SLIME_WALKABLE_MOBS).m_206428_(TensuraTags.EntityTypes.HERO_BOSS).m_126584_(
                EntityType.f_20526_,
                EntityType.f_20468_,
                TensuraEntityTypes.SLIME.get(),
                TensuraEntityTypes.METAL_SLIME.get(),
                TensuraEntityTypes.SUPERMASSIVE_SLIME.get()
        );

        // Plain list with no nested tag: this provider puts exactly eight types here, seven from
        // EntityType plus GOBLIN.
        this.m_206424_(TensuraTags.EntityTypes.ANIMAL_PREY).m_126584_(
                EntityType.f_20557_,
                EntityType.f_20510_,
                EntityType.f_20520_,
                EntityType.f_20503_,
                EntityType.f_20560_,
                EntityType.f_20555_,
                EntityType.f_20517_,
                TensuraEntityTypes.GOBLIN.get()
        );

        // Thirteen members, eight vanilla and five mod types. GOBLIN is also in ANIMAL_PREY, but
        // the two tags are independent lists, so removing it from one leaves the other unchanged.
        // SUPERMASSIVE_SLIME is not included, although the other two slimes are.
        this.m_206424_(TensuraTags.EntityTypes.OTHERWORLDER_PREY).m_126584_(
                EntityType.f_20501_,
                EntityType.f_20524_,
                EntityType.f_20458_,
                EntityType.f_20481_,
                EntityType.f_20479_,
                EntityType.f_20554_,
                EntityType.f_20562_,
                EntityType.f_20526_,
                TensuraEntityTypes.GOBLIN.get(),
                TensuraEntityTypes.LIZARDMAN.get(),
                TensuraEntityTypes.ORC.get(),
                TensuraEntityTypes.SLIME.get(),
                TensuraEntityTypes.METAL_SLIME.get()
        );

        // Only two mod types, one of them MEGALODON itself; no vanilla type is added.
        this.m_206424_(TensuraTags.EntityTypes.MEGALODON_NEUTRAL).m_126584_(
                TensuraEntityTypes.HOUND_DOG.get(),
                TensuraEntityTypes.MEGALODON.get()
        );

        // Two chained calls append to the same builder, first seven vanilla types and then eleven
        // mod types. The split only groups the source; the written tag is the union of both calls.
        this.m_206424_(TensuraTags.EntityTypes.HUMAN)
                .m_126584_(EntityType.f_20492_, EntityType.f_20493_, EntityType.f_20513_, EntityType.f_20568_, EntityType.f_20459_, EntityType.f_20495_, EntityType.f_20494_)
                .m_126584_(TensuraEntityTypes.FOLGEN.get(), TensuraEntityTypes.HINATA_SAKAGUCHI.get(), TensuraEntityTypes.KIRARA_MIZUTANI.get(),
                        TensuraEntityTypes.KYOYA_TACHIBANA.get(), TensuraEntityTypes.MAI_FURUKI.get(), TensuraEntityTypes.MARK_LAUREN.get(),
                        TensuraEntityTypes.SHINJI_TANIMURA.get(), TensuraEntityTypes.SHIN_RYUSEI.get(), TensuraEntityTypes.SHIZU.get(), TensuraEntityTypes.SHOGO_TAGUCHI.get(),
                        TensuraEntityTypes.FALMUTH_KNIGHT.get());

        // Three chained groups, of four vanilla, thirteen vanilla and thirty-nine mod types, for
        // fifty-six entries in all. Only the base EVIL_CENTIPEDE and TEMPEST_SERPENT are listed
        // here, not the *_BODY types that appear in the exemption tags further down. Boss types
        // such as CHARYBDIS and SUPERMASSIVE_SLIME are absent.
        this.m_206424_(TensuraTags.EntityTypes.NAMEABLE)
                .m_126584_(EntityType.f_20455_, EntityType.f_20480_, EntityType.f_20556_, EntityType.f_20519_)
                .m_126584_(EntityType.f_20553_, EntityType.f_20560_, EntityType.f_20457_, EntityType.f_20466_, EntityType.f_20503_, EntityType.f_20508_, EntityType.f_20525_, EntityType.f_20488_,
                        EntityType.f_20499_, EntityType.f_20502_, EntityType.f_217014_, EntityType.f_20452_, EntityType.f_20505_)
                .m_126584_(TensuraEntityTypes.AQUA_FROG.get(), TensuraEntityTypes.ARMOURSAURUS.get(), TensuraEntityTypes.ARMY_WASP.get(), TensuraEntityTypes.BARGHEST.get(),
                        TensuraEntityTypes.BEAST_GNOME.get(), TensuraEntityTypes.BLACK_SPIDER.get(), TensuraEntityTypes.BLADE_TIGER.get(), TensuraEntityTypes.BULLDEER.get(),
                        TensuraEntityTypes.DIREWOLF.get(), TensuraEntityTypes.DRAGON_PEACOCK.get(), TensuraEntityTypes.EVIL_CENTIPEDE.get(), TensuraEntityTypes.FEATHERED_SERPENT.get(),
                        TensuraEntityTypes.GIANT_ANT.get(), TensuraEntityTypes.GIANT_BAT.get(), TensuraEntityTypes.GIANT_BEAR.get(), TensuraEntityTypes.GIANT_COD.get(), TensuraEntityTypes.GIANT_SALMON.get(),
                        TensuraEntityTypes.GOBLIN.get(), TensuraEntityTypes.HELL_CATERPILLAR.get(), TensuraEntityTypes.HELL_MOTH.get(), TensuraEntityTypes.HORNED_RABBIT.get(),
                        TensuraEntityTypes.HOUND_DOG.get(), TensuraEntityTypes.HOVER_LIZARD.get(), TensuraEntityTypes.HORNED_BEAR.get(), TensuraEntityTypes.KNIGHT_SPIDER.get(),
                        TensuraEntityTypes.LEECH_LIZARD.get(), TensuraEntityTypes.LIZARDMAN.get(), TensuraEntityTypes.LANDFISH.get(), TensuraEntityTypes.MEGALODON.get(), TensuraEntityTypes.ONE_EYED_OWL.get(),
                        TensuraEntityTypes.ORC.get(), TensuraEntityTypes.SISSIE.get(), TensuraEntityTypes.SALAMANDER.get(), TensuraEntityTypes.SLIME.get(), TensuraEntityTypes.SPEAR_TORO.get(),
                        TensuraEntityTypes.METAL_SLIME.get(), TensuraEntityTypes.TEMPEST_SERPENT.get(), TensuraEntityTypes.UNICORN.get(), TensuraEntityTypes.WINGED_CAT.get());

        // MONSTER below pulls in this whole tag, so a type added here also becomes a MONSTER. The
        // mod group includes the bosses AKASH, CHARYBDIS, IFRIT, ORC_LORD, ORC_DISASTER, SYLPHIDE,
        // UNDINE and WAR_GNOME, but not SUPERMASSIVE_SLIME or ELEMENTAL_COLOSSUS. GOBLIN, ORC and
        // LIZARDMAN are not listed either.
        this.m_206424_(TensuraTags.EntityTypes.DROP_CRYSTAL)
                .m_126584_(EntityType.f_20525_, EntityType.f_20502_, EntityType.f_20482_)
                .m_126584_(EntityType.f_20554_, EntityType.f_20566_, EntityType.f_20511_, EntityType.f_20479_, EntityType.f_20531_)
                .m_126584_(EntityType.f_20551_, EntityType.f_20558_, EntityType.f_20562_, EntityType.f_20563_, EntityType.f_20565_, EntityType.f_20567_, EntityType.f_20453_,
                        EntityType.f_20455_, EntityType.f_20456_, EntityType.f_20458_, EntityType.f_20468_, EntityType.f_20518_, EntityType.f_20521_,
                        EntityType.f_20523_, EntityType.f_20524_, EntityType.f_20526_, EntityType.f_20481_, EntityType.f_20491_, EntityType.f_217015_,
                        EntityType.f_20496_, EntityType.f_20497_, EntityType.f_20500_, EntityType.f_20501_, EntityType.f_20530_)
                .m_126584_(TensuraEntityTypes.AKASH.get(), TensuraEntityTypes.AQUA_FROG.get(), TensuraEntityTypes.ARMOURSAURUS.get(),
                        TensuraEntityTypes.BLACK_SPIDER.get(), TensuraEntityTypes.BLADE_TIGER.get(),
                        TensuraEntityTypes.ARMY_WASP.get(), TensuraEntityTypes.BEAST_GNOME.get(),
                        TensuraEntityTypes.BARGHEST.get(), TensuraEntityTypes.BULLDEER.get(), TensuraEntityTypes.CHARYBDIS.get(),
                        TensuraEntityTypes.DIREWOLF.get(), TensuraEntityTypes.DRAGON_PEACOCK.get(), TensuraEntityTypes.EVIL_CENTIPEDE.get(), TensuraEntityTypes.FEATHERED_SERPENT.get(), TensuraEntityTypes.GIANT_ANT.get(),
                        TensuraEntityTypes.GIANT_BAT.get(), TensuraEntityTypes.GIANT_BEAR.get(),
                        TensuraEntityTypes.GIANT_COD.get(), TensuraEntityTypes.GIANT_SALMON.get(),
                        TensuraEntityTypes.HELL_CATERPILLAR.get(), TensuraEntityTypes.HELL_MOTH.get(),
                        TensuraEntityTypes.HORNED_RABBIT.get(), TensuraEntityTypes.HOUND_DOG.get(),
                        TensuraEntityTypes.HOVER_LIZARD.get(), TensuraEntityTypes.HORNED_BEAR.get(), TensuraEntityTypes.IFRIT.get(), TensuraEntityTypes.KNIGHT_SPIDER.get(), TensuraEntityTypes.LEECH_LIZARD.get(),
                        TensuraEntityTypes.LANDFISH.get(), TensuraEntityTypes.MEGALODON.get(),
                        TensuraEntityTypes.ONE_EYED_OWL.get(), TensuraEntityTypes.ORC_LORD.get(), TensuraEntityTypes.ORC_DISASTER.get(), TensuraEntityTypes.SISSIE.get(),
                        TensuraEntityTypes.SALAMANDER.get(), TensuraEntityTypes.SLIME.get(), TensuraEntityTypes.SPEAR_TORO.get(),
                        TensuraEntityTypes.METAL_SLIME.get(), TensuraEntityTypes.SYLPHIDE.get(),
                        TensuraEntityTypes.TEMPEST_SERPENT.get(), TensuraEntityTypes.UNDINE.get(), TensuraEntityTypes.UNICORN.get(),
                        TensuraEntityTypes.WAR_GNOME.get(), TensuraEntityTypes.WINGED_CAT.get());

        // MONSTER is DROP_CRYSTAL plus two direct entries. For example, SLIME is in DROP_CRYSTAL
        // and so counts as a MONSTER, while GOBLIN is in neither list and does not.
        // SUPERMASSIVE_SLIME is missing from DROP_CRYSTAL, so this explicit entry is the only
        // thing that makes it a MONSTER here.
        this.m_206424_(TensuraTags.EntityTypes.MONSTER)
                .m_206428_(TensuraTags.EntityTypes.DROP_CRYSTAL)
                .m_126584_(TensuraEntityTypes.SUPERMASSIVE_SLIME.get(), TensuraEntityTypes.CHARYBDIS.get());

        // Two vanilla types and ten mod bosses. SLIME_WALKABLE_MOBS, declared earlier, references
        // this key, so anything added here also becomes slime-walkable. The protection tags that
        // follow copy most of this list by hand instead of referencing it.
        this.m_206424_(TensuraTags.EntityTypes.HERO_BOSS).m_126584_(
                EntityType.f_20496_,
                EntityType.f_20565_,
                TensuraEntityTypes.ELEMENTAL_COLOSSUS.get(),
                TensuraEntityTypes.CHARYBDIS.get(),
                TensuraEntityTypes.AKASH.get(),
                TensuraEntityTypes.IFRIT.get(),
                TensuraEntityTypes.SYLPHIDE.get(),
                TensuraEntityTypes.UNDINE.get(),
                TensuraEntityTypes.WAR_GNOME.get(),
                TensuraEntityTypes.ORC_LORD.get(),
                TensuraEntityTypes.ORC_DISASTER.get(),
                TensuraEntityTypes.SUPERMASSIVE_SLIME.get()
        );

        // From here to NO_MIND_CONTROL, each protection tag lists its members directly with no tag
        // references, so a new boss has to be added to each tag it should join. Beyond the boss
        // set, this tag adds f_217015_, f_20529_, IFRIT_CLONE and two of the named types from
        // HUMAN.
        this.m_206424_(TensuraTags.EntityTypes.NO_FEAR).m_126584_(
                EntityType.f_20496_,
                EntityType.f_20565_,
                EntityType.f_217015_,
                EntityType.f_20529_,
                TensuraEntityTypes.ELEMENTAL_COLOSSUS.get(),
                TensuraEntityTypes.AKASH.get(),
                TensuraEntityTypes.IFRIT.get(),
                TensuraEntityTypes.IFRIT_CLONE.get(),
                TensuraEntityTypes.CHARYBDIS.get(),
                TensuraEntityTypes.ORC_LORD.get(),
                TensuraEntityTypes.ORC_DISASTER.get(),
                TensuraEntityTypes.SUPERMASSIVE_SLIME.get(),
                TensuraEntityTypes.HINATA_SAKAGUCHI.get(),
                TensuraEntityTypes.SHIZU.get(),
                TensuraEntityTypes.SYLPHIDE.get(),
                TensuraEntityTypes.UNDINE.get(),
                TensuraEntityTypes.WAR_GNOME.get()
        );

        // Leaves out ORC_LORD, ORC_DISASTER and SUPERMASSIVE_SLIME, which NO_FEAR includes. It
        // also lists GRAVITY_SPHERE, HELLFIRE and HELL_FLARE, which appear in no other tag in this
        // method.
        this.m_206424_(TensuraTags.EntityTypes.FULL_GRAVITY_CONTROL).m_126584_(
                EntityType.f_20496_,
                EntityType.f_20565_,
                TensuraEntityTypes.ELEMENTAL_COLOSSUS.get(),
                TensuraEntityTypes.CHARYBDIS.get(),
                TensuraEntityTypes.AKASH.get(),
                TensuraEntityTypes.IFRIT.get(),
                TensuraEntityTypes.IFRIT_CLONE.get(),
                TensuraEntityTypes.SYLPHIDE.get(),
                TensuraEntityTypes.UNDINE.get(),
                TensuraEntityTypes.WAR_GNOME.get(),
                TensuraEntityTypes.HINATA_SAKAGUCHI.get(),
                TensuraEntityTypes.GRAVITY_SPHERE.get(),
                TensuraEntityTypes.HELLFIRE.get(),
                TensuraEntityTypes.HELL_FLARE.get()
        );

        // Holds the same seventeen types as NO_FEAR in a different order. The two lists are kept
        // in step by hand, so a change to one does not reach the other.
        this.m_206424_(TensuraTags.EntityTypes.NO_POSSESSION).m_126584_(
                EntityType.f_20496_,
                EntityType.f_20565_,
                EntityType.f_217015_,
                EntityType.f_20529_,
                TensuraEntityTypes.ELEMENTAL_COLOSSUS.get(),
                TensuraEntityTypes.CHARYBDIS.get(),
                TensuraEntityTypes.SUPERMASSIVE_SLIME.get(),
                TensuraEntityTypes.ORC_LORD.get(),
                TensuraEntityTypes.ORC_DISASTER.get(),
                TensuraEntityTypes.SYLPHIDE.get(),
                TensuraEntityTypes.UNDINE.get(),
                TensuraEntityTypes.WAR_GNOME.get(),
                TensuraEntityTypes.AKASH.get(),
                TensuraEntityTypes.IFRIT.get(),
                TensuraEntityTypes.IFRIT_CLONE.get(),
                TensuraEntityTypes.HINATA_SAKAGUCHI.get(),
                TensuraEntityTypes.SHIZU.get()
        );

        // The seventeen types of NO_POSSESSION plus CLONE_DEFAULT and CLONE_SLIM, for nineteen in
        // all.
        this.m_206424_(TensuraTags.EntityTypes.NO_MIND_CONTROL).m_126584_(
                EntityType.f_20496_,
                EntityType.f_20565_,
                EntityType.f_217015_,
                EntityType.f_20529_,
                TensuraEntityTypes.ELEMENTAL_COLOSSUS.get(),
                TensuraEntityTypes.CHARYBDIS.get(),
                TensuraEntityTypes.ORC_LORD.get(),
                TensuraEntityTypes.ORC_DISASTER.get(),
                TensuraEntityTypes.SUPERMASSIVE_SLIME.get(),
                TensuraEntityTypes.AKASH.get(),
                TensuraEntityTypes.IFRIT.get(),
                TensuraEntityTypes.IFRIT_CLONE.get(),
                TensuraEntityTypes.SHIZU.get(),
                TensuraEntityTypes.HINATA_SAKAGUCHI.get(),
                TensuraEntityTypes.SYLPHIDE.get(),
                TensuraEntityTypes.UNDINE.get(),
                TensuraEntityTypes.WAR_GNOME.get(),
                TensuraEntityTypes.CLONE_DEFAULT.get(),
                TensuraEntityTypes.CLONE_SLIM.get()
        );

        // Three chained groups: twenty-one mod creatures, including both *_BODY types; sixteen mod
        // humans and bosses; and twenty-seven vanilla types, sixty-four entries in all. The
        // vanilla group repeats the twenty-four vanilla entries of DROP_CRYSTAL's third group and
        // adds f_20532_, f_20529_ and f_20512_. Because it is written out rather than referencing
        // DROP_CRYSTAL, edits to one list do not carry to the other.
        this.m_206424_(TensuraTags.EntityTypes.NO_CHARISMA).m_126584_(
                TensuraEntityTypes.ARMOURSAURUS.get(),
                TensuraEntityTypes.BLADE_TIGER.get(),
                TensuraEntityTypes.BARGHEST.get(),
                TensuraEntityTypes.BLACK_SPIDER.get(),
                TensuraEntityTypes.DIREWOLF.get(),
                TensuraEntityTypes.EVIL_CENTIPEDE.get(),
                TensuraEntityTypes.EVIL_CENTIPEDE_BODY.get(),
                TensuraEntityTypes.GIANT_ANT.get(),
                TensuraEntityTypes.GIANT_BAT.get(),
                TensuraEntityTypes.HOUND_DOG.get(),
                TensuraEntityTypes.HORNED_BEAR.get(),
                TensuraEntityTypes.KNIGHT_SPIDER.get(),
                TensuraEntityTypes.LEECH_LIZARD.get(),
                TensuraEntityTypes.MEGALODON.get(),
                TensuraEntityTypes.ORC_LORD.get(),
                TensuraEntityTypes.CHARYBDIS.get(),
                TensuraEntityTypes.ORC_DISASTER.get(),
                TensuraEntityTypes.SISSIE.get(),
                TensuraEntityTypes.SPEAR_TORO.get(),
                TensuraEntityTypes.TEMPEST_SERPENT.get(),
                TensuraEntityTypes.TEMPEST_SERPENT_BODY.get()
        ).m_126584_(
                TensuraEntityTypes.FOLGEN.get(),
                TensuraEntityTypes.KIRARA_MIZUTANI.get(),
                TensuraEntityTypes.KYOYA_TACHIBANA.get(),
                TensuraEntityTypes.MAI_FURUKI.get(),
                TensuraEntityTypes.MARK_LAUREN.get(),
                TensuraEntityTypes.SHIN_RYUSEI.get(),
                TensuraEntityTypes.SHOGO_TAGUCHI.get(),
                TensuraEntityTypes.SHINJI_TANIMURA.get(),
                TensuraEntityTypes.AKASH.get(),
                TensuraEntityTypes.IFRIT.get(),
                TensuraEntityTypes.IFRIT_CLONE.get(),
                TensuraEntityTypes.SHIZU.get(),
                TensuraEntityTypes.HINATA_SAKAGUCHI.get(),
                TensuraEntityTypes.SYLPHIDE.get(),
                TensuraEntityTypes.UNDINE.get(),
                TensuraEntityTypes.WAR_GNOME.get()
        ).m_126584_(
                EntityType.f_20532_,
                EntityType.f_20551_,
                EntityType.f_20558_,
                EntityType.f_20562_,
                EntityType.f_20563_,
                EntityType.f_20565_,
                EntityType.f_20567_,
                EntityType.f_20453_,
                EntityType.f_20455_,
                EntityType.f_20456_,
                EntityType.f_20458_,
                EntityType.f_20529_,
                EntityType.f_20468_,
                EntityType.f_20512_,
                EntityType.f_20518_,
                EntityType.f_20521_,
                EntityType.f_20523_,
                EntityType.f_20524_,
                EntityType.f_20526_,
                EntityType.f_20481_,
                EntityType.f_20491_,
                EntityType.f_217015_,
                EntityType.f_20496_,
                EntityType.f_20497_,
                EntityType.f_20500_,
                EntityType.f_20501_,
                EntityType.f_20530_
        );

        // Four members, the same set as NO_SPIRITUAL_DAMAGE: two vanilla types and the two *_BODY
        // types, which NAMEABLE and the other creature lists leave out.
        this.m_206424_(TensuraTags.EntityTypes.NO_ENERGY_DRAIN).m_126584_(
                EntityType.f_20529_,
                EntityType.f_20462_,
                TensuraEntityTypes.EVIL_CENTIPEDE_BODY.get(),
                TensuraEntityTypes.TEMPEST_SERPENT_BODY.get()
        );

        // The four members of NO_ENERGY_DRAIN plus the three clone types, seven in all.
        // NO_SKILL_PLUNDER holds exactly the same seven.
        this.m_206424_(TensuraTags.EntityTypes.NO_EP_PLUNDER).m_126584_(
                EntityType.f_20529_,
                EntityType.f_20462_,
                TensuraEntityTypes.CLONE_DEFAULT.get(),
                TensuraEntityTypes.CLONE_SLIM.get(),
                TensuraEntityTypes.IFRIT_CLONE.get(),
                TensuraEntityTypes.EVIL_CENTIPEDE_BODY.get(),
                TensuraEntityTypes.TEMPEST_SERPENT_BODY.get()
        );

        // Same seven types as NO_EP_PLUNDER, kept as a separate list, so the two must be edited
        // together to stay identical.
        this.m_206424_(TensuraTags.EntityTypes.NO_SKILL_PLUNDER).m_126584_(
                EntityType.f_20529_,
                EntityType.f_20462_,
                TensuraEntityTypes.CLONE_DEFAULT.get(),
                TensuraEntityTypes.CLONE_SLIM.get(),
                TensuraEntityTypes.IFRIT_CLONE.get(),
                TensuraEntityTypes.EVIL_CENTIPEDE_BODY.get(),
                TensuraEntityTypes.TEMPEST_SERPENT_BODY.get()
        );

        // Same four types as NO_ENERGY_DRAIN, again maintained as an independent list.
        this.m_206424_(TensuraTags.EntityTypes.NO_SPIRITUAL_DAMAGE).m_126584_(
                EntityType.f_20529_,
                EntityType.f_20462_,
                TensuraEntityTypes.EVIL_CENTIPEDE_BODY.get(),
                TensuraEntityTypes.TEMPEST_SERPENT_BODY.get()
        );

        // References SPIRITUAL before that tag's block is reached. Order inside this method does
        // not matter, because the provider writes a referenced tag as a reference rather than
        // copying its members. For example, AQUA_FROG is named only in SPIRITUAL and still ends up
        // in this tag, alongside the four direct entries.
        this.m_206424_(TensuraTags.EntityTypes.CAN_DIE_IN_LABYRINTH).m_206428_(TensuraTags.EntityTypes.SPIRITUAL).m_126584_(
                EntityType.f_20529_,
                TensuraEntityTypes.ELEMENTAL_COLOSSUS.get(),
                TensuraEntityTypes.CLONE_DEFAULT.get(),
                TensuraEntityTypes.CLONE_SLIM.get()
        );

        // Two vanilla and eleven mod types. This tag feeds CAN_DIE_IN_LABYRINTH and NO_BLOOD, and
        // through NO_BLOOD it also feeds COLD_BLOODED. Every member here is also listed directly
        // in NO_BLOOD, so removing a type from SPIRITUAL alone does not take it out of NO_BLOOD.
        this.m_206424_(TensuraTags.EntityTypes.SPIRITUAL).m_126584_(
                EntityType.f_217014_,
                EntityType.f_20491_,
                TensuraEntityTypes.AKASH.get(),
                TensuraEntityTypes.IFRIT.get(),
                TensuraEntityTypes.IFRIT_CLONE.get(),
                TensuraEntityTypes.AQUA_FROG.get(),
                TensuraEntityTypes.BEAST_GNOME.get(),
                TensuraEntityTypes.FEATHERED_SERPENT.get(),
                TensuraEntityTypes.SALAMANDER.get(),
                TensuraEntityTypes.SYLPHIDE.get(),
                TensuraEntityTypes.UNDINE.get(),
                TensuraEntityTypes.WAR_GNOME.get(),
                TensuraEntityTypes.WINGED_CAT.get()
        );

        // Starts from the vanilla tag EntityTypeTags.f_13120_ and adds ten vanilla types. Worked
        // case: f_20509_ is named only here, yet NO_BLOOD references UNDEAD and COLD_BLOODED
        // references NO_BLOOD, so it ends up in all three tags.
        this.m_206424_(TensuraTags.EntityTypes.UNDEAD).m_206428_(EntityTypeTags.f_13120_).m_126584_(
                EntityType.f_20501_,
                EntityType.f_20530_,
                EntityType.f_20562_,
                EntityType.f_20458_,
                EntityType.f_20531_,
                EntityType.f_20500_,
                EntityType.f_20502_,
                EntityType.f_20525_,
                EntityType.f_20509_,
                EntityType.f_20496_
        );

        // Three vanilla types. f_20529_ and f_20462_ also appear together in NO_ENERGY_DRAIN, both
        // plunder tags and NO_SPIRITUAL_DAMAGE.
        this.m_206424_(TensuraTags.EntityTypes.NO_SOUND).m_126584_(
                EntityType.f_20529_,
                EntityType.f_20462_,
                EntityType.f_20506_
        );

        // References three tags, the vanilla f_13120_, UNDEAD and SPIRITUAL, then adds two chained
        // lists of twenty-four and eight types. The result is their union. Since COLD_BLOODED
        // references this tag, everything gathered here, including the undead and spiritual types,
        // is also cold-blooded.
        this.m_206424_(TensuraTags.EntityTypes.NO_BLOOD).m_206428_(EntityTypeTags.f_13120_).m_206428_(TensuraTags.EntityTypes.UNDEAD).m_206428_(TensuraTags.EntityTypes.SPIRITUAL).m_126584_(
                EntityType.f_20529_,
                EntityType.f_217014_,
                EntityType.f_20460_,
                EntityType.f_20526_,
                EntityType.f_20491_,
                EntityType.f_20521_,
                EntityType.f_217015_,
                TensuraEntityTypes.EVIL_CENTIPEDE.get(),
                TensuraEntityTypes.EVIL_CENTIPEDE_BODY.get(),
                TensuraEntityTypes.ELEMENTAL_COLOSSUS.get(),
                TensuraEntityTypes.METAL_SLIME.get(),
                TensuraEntityTypes.SUPERMASSIVE_SLIME.get(),
                TensuraEntityTypes.CHARYBDIS.get(),
                TensuraEntityTypes.AKASH.get(),
                TensuraEntityTypes.IFRIT.get(),
                TensuraEntityTypes.IFRIT_CLONE.get(),
                TensuraEntityTypes.AQUA_FROG.get(),
                TensuraEntityTypes.BEAST_GNOME.get(),
                TensuraEntityTypes.FEATHERED_SERPENT.get(),
                TensuraEntityTypes.SALAMANDER.get(),
                TensuraEntityTypes.SYLPHIDE.get(),
                TensuraEntityTypes.UNDINE.get(),
                TensuraEntityTypes.WAR_GNOME.get(),
                TensuraEntityTypes.WINGED_CAT.get()
        ).m_126584_(
                EntityType.f_20550_,
                EntityType.f_20479_,
                EntityType.f_20554_,
                TensuraEntityTypes.ARMY_WASP.get(),
                TensuraEntityTypes.BLACK_SPIDER.get(),
                TensuraEntityTypes.HELL_MOTH.get(),
                TensuraEntityTypes.GIANT_ANT.get(),
                TensuraEntityTypes.KNIGHT_SPIDER.get()
        );

        // The widest tag of the chain: it takes all of NO_BLOOD and adds thirteen vanilla and
        // eight mod types. For example, METAL_SLIME is named in NO_BLOOD but not here, yet it
        // counts as COLD_BLOODED through the reference.
        this.m_206424_(TensuraTags.EntityTypes.COLD_BLOODED).m_206428_(TensuraTags.EntityTypes.NO_BLOOD).m_126584_(
                EntityType.f_147039_,
                EntityType.f_20556_,
                EntityType.f_20563_,
                EntityType.f_217012_,
                EntityType.f_147034_,
                EntityType.f_20455_,
                EntityType.f_20516_,
                EntityType.f_20519_,
                EntityType.f_20480_,
                EntityType.f_217013_,
                EntityType.f_20489_,
                EntityType.f_20490_,
                EntityType.f_20559_,
                TensuraEntityTypes.ARMOURSAURUS.get(),
                TensuraEntityTypes.GIANT_COD.get(),
                TensuraEntityTypes.GIANT_SALMON.get(),
                TensuraEntityTypes.HOVER_LIZARD.get(),
                TensuraEntityTypes.LEECH_LIZARD.get(),
                TensuraEntityTypes.LIZARDMAN.get(),
                TensuraEntityTypes.SISSIE.get(),
                TensuraEntityTypes.SPEAR_TORO.get()
        );

        // Uses the single-argument m_126582_ instead of the varargs form used elsewhere, since
        // this tag has exactly one member.
        this.m_206424_(TensuraTags.EntityTypes.COLD_SOURCE).m_126582_(EntityType.f_20528_);

        // One member, f_20529_, which also appears in most of the exemption tags above, from
        // NO_FEAR through NO_BLOOD.
        this.m_206424_(TensuraTags.EntityTypes.CAN_STAY_INVISIBLE).m_126582_(EntityType.f_20529_);

        // Seven mod types in one chained call and five vanilla types in the next. STEAM_BALL is
        // the only type that also appears in CAN_DISTINGUISH.
        this.m_206424_(TensuraTags.EntityTypes.CAN_EVAPORATE).m_126584_(
                TensuraEntityTypes.WATER_BALL.get(),
                TensuraEntityTypes.WATER_BLADE.get(),
                TensuraEntityTypes.WATER_BREATH.get(),
                TensuraEntityTypes.FROST_BALL.get(),
                TensuraEntityTypes.STEAM_BALL.get(),
                TensuraEntityTypes.SPEARED_FIN_ARROW.get(),
                TensuraEntityTypes.INVISIBLE_ARROW.get()
        ).m_126584_(
                EntityType.f_20477_,
                EntityType.f_20548_,
                EntityType.f_20478_,
                EntityType.f_20486_,
                EntityType.f_20467_
        );

        // Last tag declared, with five mod and four vanilla types. Nothing above references it, so
        // its position in the method has no effect.
        this.m_206424_(TensuraTags.EntityTypes.CAN_DISTINGUISH).m_126584_(
                TensuraEntityTypes.FIRE_BALL.get(),
                TensuraEntityTypes.FIRE_BOLT.get(),
                TensuraEntityTypes.MAGMA_SHOT.get(),
                TensuraEntityTypes.FLAME_BREATH.get(),
                TensuraEntityTypes.STEAM_BALL.get()
        ).m_126584_(
                EntityType.f_20463_,
                EntityType.f_20451_,
                EntityType.f_20561_,
                EntityType.f_20527_
        );
    }
}
