/*
 * Produces data entries that attach three numbers to each listed tool, weapon and armor item, and
 * for tiered items also the id of the matching piece one tier up. The provider is built from a
 * gather-data event. Its run method calls the group methods one after another, and each group
 * builds one GearEPCount per item with GearEPCount.of and passes the shared output consumer to
 * buildJson. The class has no fields, so that consumer is the only thing the groups share. In
 * every five-argument call, the second number equals the first number of the item it names, which
 * chains the tiers from lowest to highest.
 */
package com.github.jalrovia.tensura.data.gen;

import com.github.jalrovia.manascore.api.data.gen.CustomDataProvider;
import com.github.jalrovia.tensura.data.pack.GearEPCount;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.items.TensuraArmorItems;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.google.gson.JsonElement;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.data.event.GatherDataEvent;

/**
 * Extends CustomDataProvider and adds no fields. Every entry goes out through the consumer handed
 * to run, and every group is a static method that takes that consumer as its only argument.
 */
public class TensuraGearEPProvider extends CustomDataProvider {
    /**
     * Takes the generator from the data-gathering event and hands it to the parent along with the
     * path string gear/ep. This class stores nothing from the event.
     */
    public TensuraGearEPProvider(GatherDataEvent gatherDataEvent) {
        super("gear/ep", gatherDataEvent.getGenerator());
    }

    /**
     * Overrides the parent's label method with a fixed string. The value is the same for every run
     * and nothing in this class reads it.
     */
    @Override
    public String m_6055_() {
        return "Tensura Gear EP";
    }

    /**
     * The consumer's type pairs each ResourceLocation with a Supplier of JsonElement rather than a
     * finished JsonElement. buildJson in every group call receives this same consumer.
     */
    @Override
    protected void run(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        // The material groups run first, from the monster leather tiers up to hihiirokane, and the
        // two groups of one-off items run last. No group reads anything another group wrote. Each
        // call only adds entries to output, so a group that is removed from this list simply
        // contributes no entries, even though its static method still exists.
        monsterLeatherD(output);
        monsterLeatherC(output);
        monsterLeatherB(output);
        monsterLeatherA(output);
        monsterLeatherSpecialA(output);
        giantAntCarapace(output);
        lowMagiSteel(output);
        knightSpiderCarapace(output);
        armorsaurusScale(output);
        highMagiSteel(output);
        mithril(output);
        orichalcum(output);
        pureMagiSteel(output);
        charybdisScale(output);
        adamantite(output);
        hihiirokane(output);

        // The one-off groups reuse the numbers of existing tier bands in several places but never
        // pass the five-argument form, so none of their entries names a follow-on item.
        uniqueGears(output);
        uniqueArmors(output);
    }

    /**
     * Handles tools, weapons and shields that sit outside any material chain. Several copy a whole
     * band: KANABO, WEB_GUN, CENTIPEDE_DAGGER, SPIDER_DAGGER and BEAST_HORN_SPEAR use 6000, 18000,
     * 0.015, the same as every low magisteel line. ICE_BLADE, MEAT_CRUSHER, SPATIAL_BLADE,
     * VORTEX_SPEAR, SISSIE_TOOTH_PICKAXE, UNICORN_HORN_SPEAR and BLADE_TIGER_SCYTHE use 18000,
     * 52000, 0.03, the high magisteel band.
     */
    protected static void uniqueGears(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        // AURA_SHIELD shares the ant carapace first value of 3000 and the top value of 1_000_000,
        // but its third value is 0.006 instead of the ant gear's 0.015.
        GearEPCount.of(TensuraToolItems.AURA_SHIELD.getId(), 3000, 1_000_000, 0.006).buildJson(output);
        GearEPCount.of(TensuraToolItems.KANABO.getId(), 6000, 18000, 0.015).buildJson(output);
        // The kunai carries the exact pure magisteel band of 52000, 225000 and 0.035. Unlike the
        // pure magisteel lines, it has no fifth argument pointing at an adamantite item.
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_KUNAI.getId(), 52000, 225000, 0.035).buildJson(output);
        // DRAGON_KNUCKLE starts at the pure magisteel first value of 52000 and keeps its rate of
        // 0.035, but its second value is raised to 1_000_000 instead of 225000.
        GearEPCount.of(TensuraToolItems.DRAGON_KNUCKLE.getId(), 52000, 1_000_000, 0.035).buildJson(output);
        GearEPCount.of(TensuraToolItems.DEAD_END_RAINBOW.getId(), 45000, 1_000_000, 0.03).buildJson(output);
        GearEPCount.of(TensuraToolItems.ICE_BLADE.getId(), 18000, 52000, 0.03).buildJson(output);
        GearEPCount.of(TensuraToolItems.MEAT_CRUSHER.getId(), 18000, 52000, 0.03).buildJson(output);
        // MOONLIGHT's first value of 60000 matches the charybdis and tempest scale entries. Its
        // third value of 0.03 is lower than their 0.035.
        GearEPCount.of(TensuraToolItems.MOONLIGHT.getId(), 60000, 1_000_000, 0.03).buildJson(output);
        GearEPCount.of(TensuraToolItems.SPATIAL_BLADE.getId(), 18000, 52000, 0.03).buildJson(output);
        GearEPCount.of(TensuraToolItems.VORTEX_SPEAR.getId(), 18000, 52000, 0.03).buildJson(output);
        GearEPCount.of(TensuraToolItems.WEB_GUN.getId(), 6000, 18000, 0.015).buildJson(output);
        // SLIME_STAFF repeats the kunai's numbers exactly, so the two entries differ only in the
        // item id.
        GearEPCount.of(TensuraToolItems.SLIME_STAFF.getId(), 52000, 225000, 0.035).buildJson(output);
        GearEPCount.of(TensuraToolItems.SISSIE_TOOTH_PICKAXE.getId(), 18000, 52000, 0.03).buildJson(output);
        GearEPCount.of(TensuraToolItems.CENTIPEDE_DAGGER.getId(), 6000, 18000, 0.015).buildJson(output);
        GearEPCount.of(TensuraToolItems.SPIDER_DAGGER.getId(), 6000, 18000, 0.015).buildJson(output);
        GearEPCount.of(TensuraToolItems.BEAST_HORN_SPEAR.getId(), 6000, 18000, 0.015).buildJson(output);
        GearEPCount.of(TensuraToolItems.UNICORN_HORN_SPEAR.getId(), 18000, 52000, 0.03).buildJson(output);
        GearEPCount.of(TensuraToolItems.BLADE_TIGER_SCYTHE.getId(), 18000, 52000, 0.03).buildJson(output);
    }

    /**
     * Handles wearable one-offs, including one item read from the block registry's Items holder.
     * The HOLY_ARMAMENTS pieces copy the orichalcum band of 50000, 750000, 0.03. The DARK pieces
     * copy monster leather B's 5000, 8000, 0.02. Like the gear group, none of them passes a
     * follow-on id.
     */
    protected static void uniqueArmors(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        // WINGED_SHOES and BAT_GLIDER share a second value of 100000 and a rate of 0.01 but start
        // at different first values, 4000 and 2500.
        GearEPCount.of(TensuraArmorItems.WINGED_SHOES.getId(), 4000, 100000, 0.01).buildJson(output);
        GearEPCount.of(TensuraArmorItems.BAT_GLIDER.getId(), 2500, 100000, 0.01).buildJson(output);
        GearEPCount.of(TensuraArmorItems.HOLY_ARMAMENTS_LEGGINGS.getId(), 50000, 750000, 0.03).buildJson(output);
        GearEPCount.of(TensuraArmorItems.HOLY_ARMAMENTS_CHESTPLATE.getId(), 50000, 750000, 0.03).buildJson(output);
        GearEPCount.of(TensuraArmorItems.HOLY_ARMAMENTS_BOOTS.getId(), 50000, 750000, 0.03).buildJson(output);
        GearEPCount.of(TensuraArmorItems.DARK_BOOTS.getId(), 5000, 8000, 0.02).buildJson(output);
        GearEPCount.of(TensuraArmorItems.DARK_LEGGINGS.getId(), 5000, 8000, 0.02).buildJson(output);
        GearEPCount.of(TensuraArmorItems.DARK_JACKET.getId(), 5000, 8000, 0.02).buildJson(output);
        // At 0.09, ANTI_MAGIC_MASK has the largest third value in the file. The four pierrot masks
        // that follow all use 10000, 1_000_000, 0.06, and the head item uses 0.05.
        GearEPCount.of(TensuraArmorItems.ANTI_MAGIC_MASK.getId(), 10400, 1_000_000, 0.09).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ANGRY_PIERROT_MASK.getId(), 10000, 1_000_000, 0.06).buildJson(output);
        GearEPCount.of(TensuraArmorItems.CRAZY_PIERROT_MASK.getId(), 10000, 1_000_000, 0.06).buildJson(output);
        GearEPCount.of(TensuraArmorItems.TEARY_PIERROT_MASK.getId(), 10000, 1_000_000, 0.06).buildJson(output);
        GearEPCount.of(TensuraArmorItems.WONDER_PIERROT_MASK.getId(), 10000, 1_000_000, 0.06).buildJson(output);
        // The id comes from TensuraBlocks.Items rather than the armor or tool registry. As with
        // every other entry, only the ResourceLocation returned by getId reaches GearEPCount.of.
        GearEPCount.of(TensuraBlocks.Items.ORC_DISASTER_HEAD.getId(), 10000, 1_000_000, 0.05).buildJson(output);
    }

    /**
     * This is the lowest leather tier. Each slot gets 1000, 2500, 0.005 and names the same slot in
     * the C tier, boots to boots and helmet to helmet. The 2500 here is exactly the C tier's first
     * value. Any slot added to this group needs a C counterpart to name as its fifth argument.
     */
    protected static void monsterLeatherD(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_D_BOOTS.getId(), 1000, 2500, 0.005, TensuraArmorItems.MONSTER_LEATHER_C_BOOTS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_D_LEGGINGS.getId(), 1000, 2500, 0.005, TensuraArmorItems.MONSTER_LEATHER_C_LEGGINGS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_D_CHESTPLATE.getId(), 1000, 2500, 0.005, TensuraArmorItems.MONSTER_LEATHER_C_CHESTPLATE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_D_HELMET.getId(), 1000, 2500, 0.005, TensuraArmorItems.MONSTER_LEATHER_C_HELMET.getId()).buildJson(output);
    }

    /**
     * The C tier gets 2500, 5000 and 0.01. Its first value repeats the D tier's second value, and
     * its second value of 5000 is the B tier's first value. So changing any boundary means editing
     * two groups to keep the chain continuous.
     */
    protected static void monsterLeatherC(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_C_BOOTS.getId(), 2500, 5000, 0.01, TensuraArmorItems.MONSTER_LEATHER_B_BOOTS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_C_LEGGINGS.getId(), 2500, 5000, 0.01, TensuraArmorItems.MONSTER_LEATHER_B_LEGGINGS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_C_CHESTPLATE.getId(), 2500, 5000, 0.01, TensuraArmorItems.MONSTER_LEATHER_B_CHESTPLATE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_C_HELMET.getId(), 2500, 5000, 0.01, TensuraArmorItems.MONSTER_LEATHER_B_HELMET.getId()).buildJson(output);
    }

    /**
     * The B tier gets 5000, 8000 and 0.02 and names the A pieces, whose first value is 8000. The
     * DARK armor in the one-off group copies these three numbers without naming a next item.
     */
    protected static void monsterLeatherB(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_B_BOOTS.getId(), 5000, 8000, 0.02, TensuraArmorItems.MONSTER_LEATHER_A_BOOTS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_B_LEGGINGS.getId(), 5000, 8000, 0.02, TensuraArmorItems.MONSTER_LEATHER_A_LEGGINGS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_B_CHESTPLATE.getId(), 5000, 8000, 0.02, TensuraArmorItems.MONSTER_LEATHER_A_CHESTPLATE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_B_HELMET.getId(), 5000, 8000, 0.02, TensuraArmorItems.MONSTER_LEATHER_A_HELMET.getId()).buildJson(output);
    }

    /**
     * Traced for boots, the leather chain runs D 1000 to 2500, C 2500 to 5000, B 5000 to 8000, A
     * 8000 to 80000, and special A 80000 to 1_000_000. The A tier's step from 8000 to 80000 is
     * tenfold, the widest ratio in the chain. Its fifth argument points at the special A pieces.
     */
    protected static void monsterLeatherA(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_A_BOOTS.getId(), 8000, 80000, 0.025, TensuraArmorItems.MONSTER_LEATHER_SPECIAL_A_BOOTS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_A_LEGGINGS.getId(), 8000, 80000, 0.025, TensuraArmorItems.MONSTER_LEATHER_SPECIAL_A_LEGGINGS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_A_CHESTPLATE.getId(), 8000, 80000, 0.025, TensuraArmorItems.MONSTER_LEATHER_SPECIAL_A_CHESTPLATE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_A_HELMET.getId(), 8000, 80000, 0.025, TensuraArmorItems.MONSTER_LEATHER_SPECIAL_A_HELMET.getId()).buildJson(output);
    }

    /**
     * This is the end of the leather chain. All four slots use the four-argument form, with a top
     * value of 1_000_000 and a rate of 0.035, so no item one tier higher is named.
     */
    protected static void monsterLeatherSpecialA(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_SPECIAL_A_BOOTS.getId(), 80000, 1_000_000, 0.035).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_SPECIAL_A_LEGGINGS.getId(), 80000, 1_000_000, 0.035).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_SPECIAL_A_CHESTPLATE.getId(), 80000, 1_000_000, 0.035).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MONSTER_LEATHER_SPECIAL_A_HELMET.getId(), 80000, 1_000_000, 0.035).buildJson(output);
    }

    /**
     * The four ant carapace armor pieces and ANT_CROSSBOW share 3000, 1_000_000, 0.015 and name no
     * next item. The crossbow's id comes from TensuraToolItems, yet it is written in this group
     * with the armor's numbers.
     */
    protected static void giantAntCarapace(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraArmorItems.ANT_CARAPACE_BOOTS.getId(), 3000, 1_000_000, 0.015).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ANT_CARAPACE_LEGGINGS.getId(), 3000, 1_000_000, 0.015).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ANT_CARAPACE_CHESTPLATE.getId(), 3000, 1_000_000, 0.015).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ANT_CARAPACE_HELMET.getId(), 3000, 1_000_000, 0.015).buildJson(output);
        // This is the only tool in the group. Its entry differs from the armor lines only in the
        // registry the id is read from.
        GearEPCount.of(TensuraToolItems.ANT_CROSSBOW.getId(), 3000, 1_000_000, 0.015).buildJson(output);
    }

    /**
     * Each magisteel, mithril, orichalcum, adamantite and hihiirokane tier covers nineteen slots:
     * fifteen tools from TensuraToolItems and then four armor pieces from TensuraArmorItems. Here
     * every slot gets 6000, 18000, 0.015 and names its HIGH_MAGISTEEL counterpart, whose first
     * value is 18000.
     */
    protected static void lowMagiSteel(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_SWORD.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_SHORT_SWORD.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_SHORT_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_LONG_SWORD.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_LONG_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_GREAT_SWORD.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_GREAT_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_KATANA.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_KATANA.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_KODACHI.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_KODACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_TACHI.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_TACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_ODACHI.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_ODACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_SPEAR.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_SPEAR.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_SCYTHE.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_SCYTHE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_AXE.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_AXE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_PICKAXE.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_PICKAXE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_SHOVEL.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_SHOVEL.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_HOE.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_HOE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.LOW_MAGISTEEL_SICKLE.getId(), 6000, 18000, 0.015, TensuraToolItems.HIGH_MAGISTEEL_SICKLE.getId()).buildJson(output);
        // Armor lines follow the fifteen tool lines and take both ids from TensuraArmorItems, so
        // each tool maps to a tool and each armor piece to an armor piece.
        GearEPCount.of(TensuraArmorItems.LOW_MAGISTEEL_BOOTS.getId(), 6000, 18000, 0.015, TensuraArmorItems.HIGH_MAGISTEEL_BOOTS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.LOW_MAGISTEEL_LEGGINGS.getId(), 6000, 18000, 0.015, TensuraArmorItems.HIGH_MAGISTEEL_LEGGINGS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.LOW_MAGISTEEL_CHESTPLATE.getId(), 6000, 18000, 0.015, TensuraArmorItems.HIGH_MAGISTEEL_CHESTPLATE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.LOW_MAGISTEEL_HELMET.getId(), 6000, 18000, 0.015, TensuraArmorItems.HIGH_MAGISTEEL_HELMET.getId()).buildJson(output);
    }

    /**
     * The four carapace armor pieces and all four spider bows use a first value of 9000 and a top
     * value of 1_000_000 with no next item. The bows are read from TensuraToolItems, and the armor
     * from TensuraArmorItems.
     */
    protected static void knightSpiderCarapace(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraArmorItems.KNIGHT_SPIDER_CARAPACE_BOOTS.getId(), 9000, 1_000_000, 0.02).buildJson(output);
        GearEPCount.of(TensuraArmorItems.KNIGHT_SPIDER_CARAPACE_LEGGINGS.getId(), 9000, 1_000_000, 0.02).buildJson(output);
        GearEPCount.of(TensuraArmorItems.KNIGHT_SPIDER_CARAPACE_CHESTPLATE.getId(), 9000, 1_000_000, 0.02008).buildJson(output);
        GearEPCount.of(TensuraArmorItems.KNIGHT_SPIDER_CARAPACE_HELMET.getId(), 9000, 1_000_000, 0.02).buildJson(output);
        // The bows come in four sizes, and all four share identical numbers, so they are told
        // apart only by id.
        GearEPCount.of(TensuraToolItems.SHORT_SPIDER_BOW.getId(), 9000, 1_000_000, 0.02).buildJson(output);
        GearEPCount.of(TensuraToolItems.SPIDER_BOW.getId(), 9000, 1_000_000, 0.02).buildJson(output);
        GearEPCount.of(TensuraToolItems.LONG_SPIDER_BOW.getId(), 9000, 1_000_000, 0.02).buildJson(output);
        GearEPCount.of(TensuraToolItems.WAR_SPIDER_BOW.getId(), 9000, 1_000_000, 0.02).buildJson(output);
    }

    /**
     * Covers a shield, a gauntlet and two armor sets, ARMOURSAURUS and ARMOURSAURUS_SCALEMAIL.
     * Every entry except the gauntlet uses 6000, 1_000_000, 0.015, and none names a next item.
     */
    protected static void armorsaurusScale(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        // The gauntlet has its own first and second values, 4800 and 100_000, while keeping the
        // group's rate of 0.015.
        GearEPCount.of(TensuraToolItems.ARMOURSAURUS_GAUNTLET.getId(), 4800, 100_000, 0.015).buildJson(output);
        GearEPCount.of(TensuraToolItems.ARMOURSAURUS_SHIELD.getId(), 6000, 1_000_000, 0.015).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ARMOURSAURUS_BOOTS.getId(), 6000, 1_000_000, 0.015).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ARMOURSAURUS_LEGGINGS.getId(), 6000, 1_000_000, 0.015).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ARMOURSAURUS_CHESTPLATE.getId(), 6000, 1_000_000, 0.015).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ARMOURSAURUS_HELMET.getId(), 6000, 1_000_000, 0.015).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ARMOURSAURUS_SCALEMAIL_BOOTS.getId(), 6000, 1_000_000, 0.015).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ARMOURSAURUS_SCALEMAIL_LEGGINGS.getId(), 6000, 1_000_000, 0.015).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ARMOURSAURUS_SCALEMAIL_CHESTPLATE.getId(), 6000, 1_000_000, 0.015).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ARMOURSAURUS_SCALEMAIL_HELMET.getId(), 6000, 1_000_000, 0.015).buildJson(output);
    }

    /**
     * The middle magisteel tier gets 18000, 52000 and 0.03 for each slot. Each slot names its
     * PURE_MAGISTEEL counterpart, whose first value is 52000, so low, high and pure magisteel form
     * a continuous run from 6000 to 225000.
     */
    protected static void highMagiSteel(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_SWORD.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_SHORT_SWORD.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_SHORT_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_LONG_SWORD.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_LONG_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_GREAT_SWORD.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_GREAT_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_KATANA.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_KATANA.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_KODACHI.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_KODACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_TACHI.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_TACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_ODACHI.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_ODACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_SPEAR.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_SPEAR.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_SCYTHE.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_SCYTHE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_AXE.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_AXE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_PICKAXE.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_PICKAXE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_SHOVEL.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_SHOVEL.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_HOE.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_HOE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIGH_MAGISTEEL_SICKLE.getId(), 18000, 52000, 0.03, TensuraToolItems.PURE_MAGISTEEL_SICKLE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.HIGH_MAGISTEEL_BOOTS.getId(), 18000, 52000, 0.03, TensuraArmorItems.PURE_MAGISTEEL_BOOTS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.HIGH_MAGISTEEL_LEGGINGS.getId(), 18000, 52000, 0.03, TensuraArmorItems.PURE_MAGISTEEL_LEGGINGS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.HIGH_MAGISTEEL_CHESTPLATE.getId(), 18000, 52000, 0.03, TensuraArmorItems.PURE_MAGISTEEL_CHESTPLATE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.HIGH_MAGISTEEL_HELMET.getId(), 18000, 52000, 0.03, TensuraArmorItems.PURE_MAGISTEEL_HELMET.getId()).buildJson(output);
    }

    /**
     * Mithril skips pure magisteel and names ADAMANTITE items directly, with 225000 as the
     * adamantite first value. Its own first value of 45000 sits below pure magisteel's 52000, even
     * though both tiers end at 225000.
     */
    protected static void mithril(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraToolItems.MITHRIL_SWORD.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.MITHRIL_SHORT_SWORD.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_SHORT_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.MITHRIL_LONG_SWORD.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_LONG_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.MITHRIL_GREAT_SWORD.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_GREAT_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.MITHRIL_KATANA.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_KATANA.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.MITHRIL_KODACHI.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_KODACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.MITHRIL_TACHI.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_TACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.MITHRIL_ODACHI.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_ODACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.MITHRIL_SPEAR.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_SPEAR.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.MITHRIL_SCYTHE.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_SCYTHE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.MITHRIL_AXE.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_AXE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.MITHRIL_PICKAXE.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_PICKAXE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.MITHRIL_SHOVEL.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_SHOVEL.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.MITHRIL_HOE.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_HOE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.MITHRIL_SICKLE.getId(), 45000, 225000, 0.03, TensuraToolItems.ADAMANTITE_SICKLE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MITHRIL_BOOTS.getId(), 45000, 225000, 0.03, TensuraArmorItems.ADAMANTITE_BOOTS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MITHRIL_LEGGINGS.getId(), 45000, 225000, 0.03, TensuraArmorItems.ADAMANTITE_LEGGINGS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MITHRIL_CHESTPLATE.getId(), 45000, 225000, 0.03, TensuraArmorItems.ADAMANTITE_CHESTPLATE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.MITHRIL_HELMET.getId(), 45000, 225000, 0.03, TensuraArmorItems.ADAMANTITE_HELMET.getId()).buildJson(output);
    }

    /**
     * Orichalcum names HIHIIROKANE items, skipping adamantite. Its 750000 second value equals the
     * hihiirokane first value, so its band of 50000 to 750000 spans both the pure magisteel and
     * adamantite bands.
     */
    protected static void orichalcum(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraToolItems.ORICHALCUM_SWORD.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ORICHALCUM_SHORT_SWORD.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_SHORT_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ORICHALCUM_LONG_SWORD.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_LONG_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ORICHALCUM_GREAT_SWORD.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_GREAT_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ORICHALCUM_KATANA.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_KATANA.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ORICHALCUM_KODACHI.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_KODACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ORICHALCUM_TACHI.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_TACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ORICHALCUM_ODACHI.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_ODACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ORICHALCUM_SPEAR.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_SPEAR.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ORICHALCUM_SCYTHE.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_SCYTHE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ORICHALCUM_AXE.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_AXE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ORICHALCUM_PICKAXE.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_PICKAXE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ORICHALCUM_SHOVEL.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_SHOVEL.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ORICHALCUM_HOE.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_HOE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ORICHALCUM_SICKLE.getId(), 50000, 750000, 0.03, TensuraToolItems.HIHIIROKANE_SICKLE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ORICHALCUM_BOOTS.getId(), 50000, 750000, 0.03, TensuraArmorItems.HIHIIROKANE_BOOTS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ORICHALCUM_LEGGINGS.getId(), 50000, 750000, 0.03, TensuraArmorItems.HIHIIROKANE_LEGGINGS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ORICHALCUM_CHESTPLATE.getId(), 50000, 750000, 0.03, TensuraArmorItems.HIHIIROKANE_CHESTPLATE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ORICHALCUM_HELMET.getId(), 50000, 750000, 0.03, TensuraArmorItems.HIHIIROKANE_HELMET.getId()).buildJson(output);
    }

    /**
     * Pure magisteel gets 52000, 225000 and 0.035 and, like mithril, points each slot at its
     * ADAMANTITE counterpart.
     */
    protected static void pureMagiSteel(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_SWORD.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_SHORT_SWORD.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_SHORT_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_LONG_SWORD.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_LONG_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_GREAT_SWORD.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_GREAT_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_KATANA.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_KATANA.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_KODACHI.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_KODACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_TACHI.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_TACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_ODACHI.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_ODACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_SPEAR.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_SPEAR.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_SCYTHE.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_SCYTHE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_AXE.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_AXE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_PICKAXE.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_PICKAXE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_SHOVEL.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_SHOVEL.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_HOE.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_HOE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.PURE_MAGISTEEL_SICKLE.getId(), 52000, 225000, 0.035, TensuraToolItems.ADAMANTITE_SICKLE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.PURE_MAGISTEEL_BOOTS.getId(), 52000, 225000, 0.035, TensuraArmorItems.ADAMANTITE_BOOTS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.PURE_MAGISTEEL_LEGGINGS.getId(), 52000, 225000, 0.035, TensuraArmorItems.ADAMANTITE_LEGGINGS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.PURE_MAGISTEEL_CHESTPLATE.getId(), 52000, 225000, 0.035, TensuraArmorItems.ADAMANTITE_CHESTPLATE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.PURE_MAGISTEEL_HELMET.getId(), 52000, 225000, 0.035, TensuraArmorItems.ADAMANTITE_HELMET.getId()).buildJson(output);
    }

    /**
     * The four scalemail armor pieces name the matching ADAMANTITE armor and end at its first
     * value of 225000. The three TEMPEST_SCALE tools that follow share the first value of 60000
     * and the rate of 0.035, but they use the four-argument form with a top of 1_000_000.
     */
    protected static void charybdisScale(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraArmorItems.CHARYBDIS_SCALEMAIL_BOOTS.getId(), 60000, 225000, 0.035, TensuraArmorItems.ADAMANTITE_BOOTS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.CHARYBDIS_SCALEMAIL_LEGGINGS.getId(), 60000, 225000, 0.035, TensuraArmorItems.ADAMANTITE_LEGGINGS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.CHARYBDIS_SCALEMAIL_CHESTPLATE.getId(), 60000, 225000, 0.035, TensuraArmorItems.ADAMANTITE_CHESTPLATE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.CHARYBDIS_SCALEMAIL_HELMET.getId(), 60000, 225000, 0.035, TensuraArmorItems.ADAMANTITE_HELMET.getId()).buildJson(output);
        // The tempest scale lines have no fifth argument. Their ids come from TensuraToolItems,
        // while the scalemail above comes from TensuraArmorItems.
        GearEPCount.of(TensuraToolItems.TEMPEST_SCALE_KNIFE.getId(), 60000, 1_000_000, 0.035).buildJson(output);
        GearEPCount.of(TensuraToolItems.TEMPEST_SCALE_SWORD.getId(), 60000, 1_000_000, 0.035).buildJson(output);
        GearEPCount.of(TensuraToolItems.TEMPEST_SCALE_SHIELD.getId(), 60000, 1_000_000, 0.035).buildJson(output);
    }

    /**
     * Three groups name adamantite ids as their fifth argument: mithril, pure magisteel and the
     * charybdis scalemail. Adamantite itself gets 225000, 750000 and 0.04 and names HIHIIROKANE,
     * whose first value is 750000. Changing 225000 here therefore affects the chain into it from
     * all three groups.
     */
    protected static void adamantite(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraToolItems.ADAMANTITE_SWORD.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ADAMANTITE_SHORT_SWORD.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_SHORT_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ADAMANTITE_LONG_SWORD.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_LONG_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ADAMANTITE_GREAT_SWORD.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_GREAT_SWORD.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ADAMANTITE_KATANA.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_KATANA.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ADAMANTITE_KODACHI.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_KODACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ADAMANTITE_TACHI.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_TACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ADAMANTITE_ODACHI.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_ODACHI.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ADAMANTITE_SPEAR.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_SPEAR.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ADAMANTITE_SCYTHE.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_SCYTHE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ADAMANTITE_AXE.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_AXE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ADAMANTITE_PICKAXE.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_PICKAXE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ADAMANTITE_SHOVEL.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_SHOVEL.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ADAMANTITE_HOE.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_HOE.getId()).buildJson(output);
        GearEPCount.of(TensuraToolItems.ADAMANTITE_SICKLE.getId(), 225000, 750000, 0.04, TensuraToolItems.HIHIIROKANE_SICKLE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ADAMANTITE_BOOTS.getId(), 225000, 750000, 0.04, TensuraArmorItems.HIHIIROKANE_BOOTS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ADAMANTITE_LEGGINGS.getId(), 225000, 750000, 0.04, TensuraArmorItems.HIHIIROKANE_LEGGINGS.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ADAMANTITE_CHESTPLATE.getId(), 225000, 750000, 0.04, TensuraArmorItems.HIHIIROKANE_CHESTPLATE.getId()).buildJson(output);
        GearEPCount.of(TensuraArmorItems.ADAMANTITE_HELMET.getId(), 225000, 750000, 0.04, TensuraArmorItems.HIHIIROKANE_HELMET.getId()).buildJson(output);
    }

    /**
     * This is the top of the metal chains. Orichalcum and adamantite both point here, and every
     * slot ends at 1_000_000 with no fifth argument. Its rate of 0.05 is the highest of any
     * material group in the file.
     */
    protected static void hihiirokane(BiConsumer<ResourceLocation, Supplier<JsonElement>> output) {
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_SWORD.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_SHORT_SWORD.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_LONG_SWORD.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_GREAT_SWORD.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_KATANA.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_KODACHI.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_TACHI.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_ODACHI.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_SPEAR.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_SCYTHE.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_AXE.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_PICKAXE.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_SHOVEL.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_HOE.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraToolItems.HIHIIROKANE_SICKLE.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        // The four armor lines repeat the tool numbers exactly. Traced for a helmet along the
        // longest path, the values run low magisteel 6000 to 18000, high 18000 to 52000, pure
        // 52000 to 225000, adamantite 225000 to 750000, and hihiirokane 750000 to 1_000_000.
        GearEPCount.of(TensuraArmorItems.HIHIIROKANE_BOOTS.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraArmorItems.HIHIIROKANE_LEGGINGS.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraArmorItems.HIHIIROKANE_CHESTPLATE.getId(), 750000, 1_000_000, 0.05).buildJson(output);
        GearEPCount.of(TensuraArmorItems.HIHIIROKANE_HELMET.getId(), 750000, 1_000_000, 0.05).buildJson(output);
    }
}
