/*
 * Defines the loot dropped by one base-game entity type and by many mod entity types. loadTables
 * calls three private helpers in turn, and each helper passes pairs of entity type and table
 * builder to the inherited m_124371_ method; the helpers share no state of their own. Each table
 * is made of pools, and each pool picks a roll count and names one item. A chain of item functions
 * then sets that item's count, can turn the item into its smelted form when the inherited
 * f_124366_ predicate holds, and adds extra items per level of looting.
 */
package com.github.jalrovia.tensura.data.gen;

import com.github.jalrovia.manascore.api.data.gen.EntityLoot;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraConsumableItems;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;
import com.github.jalrovia.tensura.registry.items.TensuraSmithingSchematicItems;

import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.LootingEnchantFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.functions.SmeltItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Subclass of the EntityLoot base whose only override supplies table content. Every table here is
 * keyed by an entity type and built fresh with LootTable.m_79147_.
 */
public class TensuraEntityLootProvider extends EntityLoot {
    /**
     * Only delegates, so adding a mob means adding a block to one of the helpers rather than
     * changing this method. Each entity type is registered exactly once across the three helpers.
     * Because of that, the order of the three calls does not change which table any entity
     * receives.
     */
    @Override
    protected void loadTables() {
        // Registers the single base-game entity type that this class gives a table.
        this.vanillaMob();
        this.tensuraMob();
        // Registers the three named human entity types last; their tables do not refer to any
        // other entity type.
        this.otherworlders();
    }

    /**
     * Holds the table for an entity type that comes from EntityType rather than
     * TensuraEntityTypes; only EntityType.f_20523_ is defined here.
     */
    private void vanillaMob() {
        // One guaranteed roll, and SetItemCountFunction picks 0 or 1 silver nuggets, so half of
        // kills give none without looting. The looting function runs after the count is set, so
        // its bonus is added on top rather than overwritten. With Looting II it adds round(2 × u)
        // for u drawn from 0 to 3, which is 0 to 6 extra nuggets.
        this.m_124371_(EntityType.f_20523_, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMaterialItems.SILVER_NUGGET.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 1)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));
    }

    /**
     * Tables for the named human entity types. Two of the three hand out a smithing schematic, and
     * none has a looting function, so the enchantment never raises these drops.
     */
    private void otherworlders() {
        // The pool's roll count and the item count are both drawn from 0 to 1, and the two draws
        // are independent. A magic stone drops only when the pool rolls once and that roll also
        // sets the count to 1. That gives one stone with probability 1/2 × 1/2 = 1/4, and
        // otherwise nothing.
        this.m_124371_(TensuraEntityTypes.KIRARA_MIZUTANI.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(UniformGenerator.m_165780_(0, 1))
                        .m_79076_(LootItem.m_79579_(TensuraMaterialItems.MAGIC_STONE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 1))))));

        // The pool always rolls once, but the count is 0 or 1, so the schematic drops on half of
        // kills on average. There is no looting function to raise that rate.
        this.m_124371_(TensuraEntityTypes.KYOYA_TACHIBANA.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraSmithingSchematicItems.SPATIAL_BLADE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 1))))));

        // One roll with a constant count of 1 makes this drop certain on every kill. ConstantValue
        // of 1 gives the same result as the UniformGenerator range of 1 to 1 used elsewhere in
        // this class.
        this.m_124371_(TensuraEntityTypes.SHIZU.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraSmithingSchematicItems.ANTI_MAGIC_MASK.get())
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1))))));
    }

    /**
     * Tables for the mod's creatures, one m_124371_ call per entity type. An m_79078_ placed after
     * a pool's entry applies that function to every entry in the pool. An m_79078_ placed on the
     * table applies it to every item the table yields, so where such a call sits decides which
     * drops it touches.
     */
    private void tensuraMob() {
        // Two independent pools, each rolled once, so both items always drop together: exactly one
        // elemental essence plus 1 to 3 space shards. Separate pools are what guarantee both
        // drops; two entries in one single-roll pool would be chosen between by weight instead.
        this.m_124371_(TensuraEntityTypes.AKASH.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMaterialItems.SPACE_ELEMENTAL_SHARD.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3))))));

        // Same pattern as the magic stone above: the roll count is 0 to 1 and the item count is 0
        // to 1. That gives a water shard on one kill in four on average, never more than one,
        // since there is no looting function.
        this.m_124371_(TensuraEntityTypes.AQUA_FROG.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(UniformGenerator.m_165780_(0, 1))
                        .m_79076_(LootItem.m_79579_(TensuraMaterialItems.WATER_ELEMENTAL_SHARD.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 1))))));

        // The meat entry sets a count of 1 to 3 first, then smelts under the f_124366_ predicate
        // tested on the dying entity (EntityTarget.THIS), then applies looting. Smelting before
        // looting means the looting bonus grows the smelted stack, and setting the count first
        // keeps the bonus from being overwritten. Scales are 3 to 8 plus looting. The shell pool
        // attaches its looting function at pool level, which still reaches its single entry: 2 to
        // 3 shells plus round(level × u), with u from 0 to 3.
        this.m_124371_(TensuraEntityTypes.ARMOURSAURUS.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraConsumableItems.RAW_ARMOURSAURUS_MEAT.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))
                                .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.ARMOURSAURUS_SCALE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3, 8)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.ARMOURSAURUS_SHELL.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2, 3))))
                        .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))));

        // The count is 0 or 1, with a looting range of 0 to 1 per level. Even Looting III adds at
        // most round(3 × 1) = 3 carapaces, and a draw of u = 0.4 at Looting III adds round(1.2) =
        // 1.
        this.m_124371_(TensuraEntityTypes.ARMY_WASP.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.INSECTAR_CARAPACE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 1)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 1.0f))))));

        // Grade C leather, 1 to 3 plus looting. This exact pool is repeated for several other
        // entity types below, so changing it for all of them means editing each block.
        this.m_124371_(TensuraEntityTypes.BARGHEST.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.MONSTER_LEATHER_C.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // Earth shard with a 0 to 1 roll count and a 0 to 1 item count, so one shard on a quarter
        // of kills on average.
        this.m_124371_(TensuraEntityTypes.BEAST_GNOME.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(UniformGenerator.m_165780_(0, 1))
                        .m_79076_(LootItem.m_79579_(TensuraMaterialItems.EARTH_ELEMENTAL_SHARD.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 1))))));

        // Four pools, each rolled once. Both threads use a 10 to 20 base and a 0 to 5 looting
        // range, so Looting III can add up to 15 more of each; at u = 2.5 and level 3 the bonus is
        // round(7.5) = 8. Fangs have no looting function. The last pool always draws 6 to 8 of the
        // vanilla Items.f_42591_.
        this.m_124371_(TensuraEntityTypes.BLACK_SPIDER.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.STICKY_THREAD.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(10, 20)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 5.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.STEEL_THREAD.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(10, 20)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 5.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.SPIDER_FANG.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42591_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(6, 8))))));

        // Leather A is 0 to 3, plus 0 to 2 per looting level. The meat follows the same count,
        // smelt and looting chain as the armoursaurus meat. The tail uses a 1 to 1 range, which
        // always gives exactly one.
        this.m_124371_(TensuraEntityTypes.BLADE_TIGER.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.MONSTER_LEATHER_A.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 3)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 2.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraConsumableItems.RAW_BLADE_TIGER_MEAT.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))
                                .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.BLADE_TIGER_TAIL.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 1))))));

        // The smelt function is attached to the beef pool rather than to its entry, so it applies
        // to every entry that pool holds; here that is only the 1 to 2 beef. Neither the beef
        // entry nor its pool has a looting function, so only the leather (0 to 2 plus looting)
        // grows with the enchantment.
        this.m_124371_(TensuraEntityTypes.BULLDEER.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.MONSTER_LEATHER_D.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraConsumableItems.BULLDEER_BEEF.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 2))))
                        .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_)))));

        // Gives 1 to 3 dragon essence without looting, 6 to 12 scales with looting, and 12 to 24
        // meat with a pool-level smelt under the f_124366_ predicate. This entity type is also the
        // required killer in the ORC_DISASTER table below.
        this.m_124371_(TensuraEntityTypes.CHARYBDIS.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.DRAGON_ESSENCE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.CHARYBDIS_SCALE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(6, 12)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraConsumableItems.RAW_CHARYBDIS_MEAT.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(12, 24))))
                        .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_)))));

        // Grade C leather, 1 to 3 plus looting, the same pool as BARGHEST.
        this.m_124371_(TensuraEntityTypes.DIREWOLF.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.MONSTER_LEATHER_C.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        this.m_124371_(TensuraEntityTypes.DRAGON_PEACOCK.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.DRAGON_PEACOCK_FEATHER.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // Always exactly one item from TensuraBlocks.Items, with no looting.
        this.m_124371_(TensuraEntityTypes.ELEMENTAL_COLOSSUS.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraBlocks.Items.PURE_MAGISTEEL_BLOCK.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 1))))));

        // 0 to 2 stingers, so without looting a third of kills give none. There is no looting
        // function to raise the count.
        this.m_124371_(TensuraEntityTypes.EVIL_CENTIPEDE.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.CENTIPEDE_STINGER.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2))))));

        // Wind shard on one kill in four on average, from the 0 to 1 roll count combined with the
        // 0 to 1 item count.
        this.m_124371_(TensuraEntityTypes.FEATHERED_SERPENT.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(UniformGenerator.m_165780_(0, 1))
                        .m_79076_(LootItem.m_79579_(TensuraMaterialItems.WIND_ELEMENTAL_SHARD.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 1))))));

        // Carapace is 2 to 3 plus looting. The leg pool smelts at pool level and has no looting
        // function, so legs stay within 2 to 6 at any enchantment level.
        this.m_124371_(TensuraEntityTypes.GIANT_ANT.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.GIANT_ANT_CARAPACE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2, 3)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraConsumableItems.GIANT_ANT_LEG.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2, 6))))
                        .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_)))));

        // The wing is 1 to 2 plus 0 to 1 per looting level. The meat entry carries its own count
        // and looting functions, and the pool adds smelting after them. Entry functions run before
        // pool functions, so the smelt step receives a stack that already includes the looting
        // bonus.
        this.m_124371_(TensuraEntityTypes.GIANT_BAT.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.GIANT_BAT_WING.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 1.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraConsumableItems.RAW_GIANT_BAT_MEAT.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 4)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))
                        .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_)))));

        // Grade C leather, 1 to 3 plus looting, the same pool as BARGHEST and DIREWOLF.
        this.m_124371_(TensuraEntityTypes.GIANT_BEAR.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.MONSTER_LEATHER_C.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // Two vanilla items. The first, 3 to 7 plus looting, is smelted by a pool-level function
        // after its entry's looting has run. The second, Items.f_42500_ at 0 to 4 plus looting, is
        // never smelted because it sits in its own pool.
        this.m_124371_(TensuraEntityTypes.GIANT_SALMON.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42527_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3, 7)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))
                        .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42500_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 4)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // Same shape as the GIANT_SALMON table; the two blocks differ only in the smeltable item,
        // here Items.f_42526_.
        this.m_124371_(TensuraEntityTypes.GIANT_COD.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42526_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3, 7)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))
                        .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42500_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 4)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // Two vanilla items, each 0 to 2 plus looting, with no smelting. Without looting a kill
        // can give nothing at all, with a chance of 1/3 × 1/3 = 1/9.
        this.m_124371_(TensuraEntityTypes.GOBLIN.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42454_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42500_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // Always exactly one Items.f_42545_, with no looting. The second pool gives 0 to 1
        // invisible feathers, plus up to 2 more per looting level.
        this.m_124371_(TensuraEntityTypes.ONE_EYED_OWL.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42545_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 1)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.INVISIBLE_FEATHER.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 1)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 2.0f))))));

        // Items.f_42485_, 0 to 2 plus looting, smelted at pool level when the f_124366_ predicate
        // holds for the dying entity.
        this.m_124371_(TensuraEntityTypes.ORC.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42485_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))
                        .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_)))));

        // The first pool matches the ORC pool but with a 2 to 7 base. The second pool's entry has
        // no count function, so it yields the single stack the entry creates. The third pool sets
        // no roll count, so the builder's default applies. Its pool-level condition tests the
        // KILLER target against a predicate built from the CHARYBDIS entity type, so only a
        // CHARYBDIS kill produces the disc.
        this.m_124371_(TensuraEntityTypes.ORC_DISASTER.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42485_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2, 7)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))
                        .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraBlocks.Items.ORC_DISASTER_HEAD.get())))
                .m_79161_(LootPool.m_79043_()
                        .m_79076_(LootItem.m_79579_(TensuraMaterialItems.MUSIC_DISC_NANODA.get()))
                        .m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.KILLER, EntityPredicate.Builder.m_36633_().m_36636_(TensuraEntityTypes.CHARYBDIS.get())))));

        // Same chain as ORC with a 0 to 5 count, so without looting one kill in six gives none.
        this.m_124371_(TensuraEntityTypes.ORC_LORD.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42485_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 5)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))
                        .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_)))));

        // Silk 2 to 4 plus looting; HELL_MOTH below draws the same item with a ceiling of 8.
        this.m_124371_(TensuraEntityTypes.HELL_CATERPILLAR.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.HELL_MOTH_SILK.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2, 4)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // 2 to 8 silk plus looting. At Looting III with u = 1 the bonus is round(3 × 1) = 3,
        // giving 5 to 11 on that kill.
        this.m_124371_(TensuraEntityTypes.HELL_MOTH.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.HELL_MOTH_SILK.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2, 8)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // Items.f_42579_, 1 to 3 plus looting, smelted at pool level. The second pool draws 0 to 2
        // of Items.f_42454_, the same item and range as the first GOBLIN pool.
        this.m_124371_(TensuraEntityTypes.HOLY_COW.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42579_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))
                        .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42454_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // Grade C leather, 1 to 2 plus looting, and exactly one beast horn on every kill; the horn
        // has no looting function.
        this.m_124371_(TensuraEntityTypes.HORNED_RABBIT.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.MONSTER_LEATHER_C.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.BEAST_HORN.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 1))))));

        // Grade D leather, 1 to 2 plus looting. Unlike BULLDEER the minimum is 1, so every kill
        // yields at least one.
        this.m_124371_(TensuraEntityTypes.HOUND_DOG.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.MONSTER_LEATHER_D.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // Grade C leather, 1 to 2 plus looting, the same pool as LEECH_LIZARD below.
        this.m_124371_(TensuraEntityTypes.HOVER_LIZARD.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.MONSTER_LEATHER_C.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // Leather is 0 to 3 plus looting, so without looting it is absent on one kill in four. The
        // horn pool is certain to give one.
        this.m_124371_(TensuraEntityTypes.HORNED_BEAR.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.MONSTER_LEATHER_C.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 3)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.BEAST_HORN.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 1))))));

        // Same elemental pattern as AKASH, SYLPHIDE, UNDINE and WAR_GNOME: one essence on every
        // kill plus 1 to 3 shards, here the fire shard.
        this.m_124371_(TensuraEntityTypes.IFRIT.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMaterialItems.FIRE_ELEMENTAL_SHARD.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3))))));

        // The smelt function is attached to the table after both pools, so the f_124366_ predicate
        // governs smelting of the carapace as well as the legs. Table functions run after pool and
        // entry functions, so the carapace is smelted after its looting bonus is added. Legs are 2
        // to 8 with no looting.
        this.m_124371_(TensuraEntityTypes.KNIGHT_SPIDER.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.KNIGHT_SPIDER_CARAPACE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2, 3)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraConsumableItems.KNIGHT_SPIDER_LEG.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2, 8)))))
                .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_))));

        // The final looting function is attached to the table, so it applies to the items of both
        // pools. The second pool has no looting of its own and gets its only bonus there. The
        // Items.f_42695_ entry is grown twice, first by its own looting function and then by the
        // table's.
        this.m_124371_(TensuraEntityTypes.LANDFISH.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42695_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 3)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42696_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2)))))
                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))));

        // Grade C leather, 1 to 2 plus looting.
        this.m_124371_(TensuraEntityTypes.LEECH_LIZARD.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.MONSTER_LEATHER_C.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // Two vanilla items in separate pools, each 0 to 2 plus looting and each with its own
        // pool-level smelt. Both smelt steps test the same predicate on the same entity, so either
        // both stacks are smelted or neither is.
        this.m_124371_(TensuraEntityTypes.LIZARDMAN.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42526_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))
                        .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42527_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))
                        .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_)))));

        // Meat is 6 to 10 plus looting and is smelted at pool level. The second pool gives 2 to 5
        // of Items.f_42500_ plus looting, the item GIANT_SALMON and GIANT_COD give 0 to 4 of.
        this.m_124371_(TensuraEntityTypes.MEGALODON.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraConsumableItems.RAW_MEGALODON_MEAT.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(6, 10)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))
                        .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42500_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2, 5)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // Exactly one chunk plus round(level × u), with u from 0 to 3. At Looting II with u = 1.2
        // that is round(2.4) = 2 extra, so three chunks.
        this.m_124371_(TensuraEntityTypes.SLIME.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.SLIME_CHUNK.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 1)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // 5 to 8 magic ore plus looting; the item comes from TensuraMaterialItems rather than
        // TensuraMobDropItems.
        this.m_124371_(TensuraEntityTypes.METAL_SLIME.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMaterialItems.MAGIC_ORE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(5, 8)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))));

        // 30 to 50 chunks with a 0 to 5 looting range, so Looting III can add up to 15 more. The
        // second pool gives one core on every kill.
        this.m_124371_(TensuraEntityTypes.SUPERMASSIVE_SLIME.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.SLIME_CHUNK.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(30, 50)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 5.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.SLIME_CORE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 1))))));

        // Four pools. The tooth drops on one kill in four (rolls 0 to 1, count 0 to 1). Fins are 0
        // to 2 plus up to 2 per looting level, meat is 2 to 8 plus looting and is never smelted,
        // and the last pool gives 0 to 3 of Items.f_42500_. The table-level looting function
        // applies to every item the table yields: fins and meat get it on top of their own bonus,
        // while the tooth and the last item get it as their only one.
        this.m_124371_(TensuraEntityTypes.SISSIE.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(UniformGenerator.m_165780_(0, 1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.SISSIE_TOOTH.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 1)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraConsumableItems.SISSIE_FIN.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 2.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraConsumableItems.RAW_SISSIE_MEAT.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2, 8)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42500_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 3)))))
                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))));

        // Fire shard on one kill in four on average, from the 0 to 1 roll count combined with the
        // 0 to 1 item count.
        this.m_124371_(TensuraEntityTypes.SALAMANDER.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(UniformGenerator.m_165780_(0, 1))
                        .m_79076_(LootItem.m_79579_(TensuraMaterialItems.FIRE_ELEMENTAL_SHARD.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 1))))));

        // Same layout as SISSIE without the tooth pool: fin, meat and Items.f_42500_. The
        // table-level looting function at the end applies to all three drops after their entry and
        // pool functions.
        this.m_124371_(TensuraEntityTypes.SPEAR_TORO.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraConsumableItems.SPEAR_TORO_FIN.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 2.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraConsumableItems.RAW_SPEAR_TORO_MEAT.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2, 8)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(Items.f_42500_)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2)))))
                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))));

        // Elemental pattern: one essence always, plus 1 to 3 wind shards.
        this.m_124371_(TensuraEntityTypes.SYLPHIDE.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMaterialItems.WIND_ELEMENTAL_SHARD.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3))))));

        // Scales are 1 to 6 plus looting. Meat is 1 to 4 plus looting, then smelted by a
        // pool-level function when the f_124366_ predicate holds.
        this.m_124371_(TensuraEntityTypes.TEMPEST_SERPENT.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.SERPENT_SCALE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 6)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraConsumableItems.RAW_SERPENT_MEAT.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 4)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f))))
                        .m_79078_(SmeltItemFunction.m_81271_().m_79080_(LootItemEntityPropertyCondition.m_81864_(LootContext.EntityTarget.THIS, f_124366_)))));

        // Elemental pattern: one essence always, plus 1 to 3 water shards.
        this.m_124371_(TensuraEntityTypes.UNDINE.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMaterialItems.WATER_ELEMENTAL_SHARD.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3))))));

        // Grade B leather, 0 to 2 plus looting, and exactly one horn on every kill.
        this.m_124371_(TensuraEntityTypes.UNICORN.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.MONSTER_LEATHER_B.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 2)))
                                .m_79078_(LootingEnchantFunction.m_165229_(UniformGenerator.m_165780_(0.0f, 3.0f)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.UNICORN_HORN.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 1))))));

        // Elemental pattern: one essence always, plus 1 to 3 earth shards, the item BEAST_GNOME
        // yields on a quarter of kills.
        this.m_124371_(TensuraEntityTypes.WAR_GNOME.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMobDropItems.ELEMENTAL_ESSENCE.get())
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1)))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1))
                        .m_79076_(LootItem.m_79579_(TensuraMaterialItems.EARTH_ELEMENTAL_SHARD.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3))))));

        // Space shard on one kill in four on average, the item AKASH gives 1 to 3 of on every
        // kill.
        this.m_124371_(TensuraEntityTypes.WINGED_CAT.get(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(UniformGenerator.m_165780_(0, 1))
                        .m_79076_(LootItem.m_79579_(TensuraMaterialItems.SPACE_ELEMENTAL_SHARD.get())
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0, 1))))));
    }
}
