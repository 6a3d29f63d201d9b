/*
 * Registers handlers on the Forge event bus. They add AI goals to mobs as they join a level, send
 * giant cod and salmon after whatever hurts a nearby ordinary fish, add a drop and kill counters
 * on certain deaths, and extend two professions' trade tables. onJoinWorld also seeds EP for
 * living entities whose EP is not yet positive. Trades are appended to the event's per-level
 * lists, keyed 1 to 5. The map trade is built only when a villager's offers are rolled, by
 * TreasureMapForHighCrystals, which can return null to give no offer. The handlers keep no state
 * of their own and read config values afresh on each call.
 */
package com.github.jalrovia.tensura.handler;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.api.entity.ai.AvoidFearedEntityGoal;
import com.github.jalrovia.tensura.api.entity.ai.AvoidMagicEngineGoal;
import com.github.jalrovia.tensura.api.entity.ai.FollowSwarmLeaderGoal;
import com.github.jalrovia.tensura.api.entity.ai.PassiveMeleeAttackGoal;
import com.github.jalrovia.tensura.api.entity.ai.TensuraOwnerHurtByTargetGoal;
import com.github.jalrovia.tensura.api.entity.ai.TensuraOwnerHurtGoal;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.entity.GiantCodEntity;
import com.github.jalrovia.tensura.entity.GiantSalmonEntity;
import com.github.jalrovia.tensura.entity.human.HinataSakaguchiEntity;
import com.github.jalrovia.tensura.race.RaceHelper;
import com.github.jalrovia.tensura.registry.TensuraStats;
import com.github.jalrovia.tensura.registry.entity.TensuraVillagers;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;
import com.github.jalrovia.tensura.registry.items.TensuraSmithingSchematicItems;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EntityGoalHandler {
    @SubscribeEvent
    public static void onJoinWorld(EntityJoinLevelEvent e){
        // Returns before any work when the level's m_5776_ is true, so EP seeding and goal setup
        // below happen only where it is false.
        if (e.getLevel().m_5776_()) return;

        // An entity without EP yet, one joining for the first time, starts at full spiritual health
        // and rolls its EP from the entity EP data.
        if (e.getEntity() instanceof LivingEntity living && TensuraEPCapability.getEP(living) <= 0.0D) {
            RaceHelper.updateSpiritualHP(living);
            RaceHelper.updateEntityEPCount(living);
        }

        // The else-if gives an entity at most one of these two goals. Priority 6 ranks it below
        // the goals added further down, because lower numbers in a goal selector win.
        if(e.getEntity() instanceof Salmon salmon){
            salmon.f_21345_.m_25352_(6, new FollowSwarmLeaderGoal(salmon, GiantSalmonEntity.class));
        }
        else if (e.getEntity() instanceof Cod cod){
            cod.f_21345_.m_25352_(6, new FollowSwarmLeaderGoal(cod, GiantCodEntity.class));
        }

        // Everything after this needs a Mob; other living entities, players among them, stop here
        // once their EP is seeded.
        if (!(e.getEntity() instanceof Mob mob)) return;

        if (mob instanceof PathfinderMob PathfinderMob) {
            // Starts true and is cleared by any TargetGoal found in f_21346_; the loop has no
            // break, so it scans every wrapped goal either way.
            boolean addMelee = true;

            // Check if has Target Goal
            if (mob.m_21051_(Attributes.f_22281_) == null) {
                // Only mobs whose m_21051_ lookup for Attributes.f_22281_ returns null are
                // scanned. Mobs that have that attribute never receive the melee goal below.
                for (WrappedGoal goal : mob.f_21346_.m_148105_()) {
                    if (goal.m_26015_() instanceof TargetGoal) {
                        addMelee = false;
                    }
                }
                if (addMelee) {
                    // Add an attack goal
                    float speed = PathfinderMob instanceof Villager ? 0.75f : 1.5f;
                    // Added at priority 2, only to mobs lacking both the attribute and any
                    // TargetGoal. For example, a Villager gets speed 0.75 and any other
                    // PathfinderMob gets 1.5.
                    mob.f_21345_.m_25352_(2, new PassiveMeleeAttackGoal(PathfinderMob, speed, false));
                }
            }

            // Every PathfinderMob not tagged NO_FEAR gets the fear goal at priority 0, so fleeing
            // ranks above the melee goal at 2.
            if (!mob.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_FEAR)) {
                mob.f_21345_.m_25352_(0, new AvoidFearedEntityGoal(PathfinderMob, 30.0F, 1.5, 2));
            }

            // MONSTER-tagged mobs also avoid magic engines at priority 0 and HinataSakaguchiEntity
            // at priority 1. The vanilla AvoidEntityGoal arguments mean a 40-block range, walk
            // speed 1.0 and sprint speed 3.0.
            if (mob.m_6095_().m_204039_(TensuraTags.EntityTypes.MONSTER)) {
                mob.f_21345_.m_25352_(0, new AvoidMagicEngineGoal(PathfinderMob, 27.0F, 1.0D, 1.5D));
                mob.f_21345_.m_25352_(1, new AvoidEntityGoal<>(PathfinderMob, HinataSakaguchiEntity.class, 40.0F, 1.0D, 3.0D));
            }
        }

        // Reached by every Mob, pathfinding or not. Both owner goals go into f_21345_ at priority
        // 1, the same selector as the movement goals above, not f_21346_.
        mob.f_21345_.m_25352_(1, new TensuraOwnerHurtByTargetGoal(mob));
        mob.f_21345_.m_25352_(1, new TensuraOwnerHurtGoal(mob));
    }

    @SubscribeEvent
    public static void onCodHurt(LivingHurtEvent e){
        // Every LivingHurtEvent reaches both fish handlers; the instanceof check lets only the
        // matching one act.
        if(e.getEntity() instanceof Cod cod){
            if (cod.f_19853_.m_5776_()) return;
            if(e.getSource().m_7639_() instanceof LivingEntity damageSource){
                // A source entity whose m_6084_ is false causes nothing, and a player with m_7500_
                // or m_5833_ true is ignored too.
                if(!damageSource.m_6084_()) return;
                if(damageSource instanceof Player player && (player.m_7500_() || player.m_5833_())) return;
                // The search box is the cod's m_20191_ grown by m_82400_ with
                // giantFishAwarenessRange, so a range of 16 widens it by 16 blocks each way. An
                // empty list simply does nothing.
                List<GiantCodEntity> giantCods = cod.f_19853_.m_45976_(GiantCodEntity.class, cod.m_20191_().m_82400_(Integer.valueOf(SpawnRateConfig.INSTANCE.giantFishAwarenessRange.get())));
                giantCods.forEach(giantCod -> {
                    // A giant cod for which isSubordinate(damageSource, giantCod) holds keeps its
                    // current target; every other one in range is given the attacker through
                    // m_6710_.
                    if (!SkillHelper.isSubordinate(damageSource, giantCod))
                        giantCod.m_6710_(damageSource);
                });
            }
        }
    }

    @SubscribeEvent
    public static void onSalmonHurt(LivingHurtEvent e){
        // Mirrors onCodHurt for Salmon and GiantSalmonEntity, with the same range config and the
        // same player and subordinate exclusions.
        if(e.getEntity() instanceof Salmon salmon){
            if (salmon.f_19853_.m_5776_()) return;
            if(e.getSource().m_7639_() instanceof LivingEntity damageSource){
                if(!damageSource.m_6084_()) return;
                if(damageSource instanceof Player player && (player.m_7500_() || player.m_5833_())) return;
                List<GiantSalmonEntity> giantSalmons = salmon.f_19853_.m_45976_(GiantSalmonEntity.class, salmon.m_20191_().m_82400_(Integer.valueOf(SpawnRateConfig.INSTANCE.giantFishAwarenessRange.get())));
                giantSalmons.forEach(giantSalmon -> {
                    if (!SkillHelper.isSubordinate(damageSource, giantSalmon))
                        giantSalmon.m_6710_(damageSource);
                });
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDragonDeath(LivingDeathEvent e) {
        // Running at LOWEST lets every other listener cancel first, so a cancelled death yields no
        // essence.
        if (e.isCanceled()) return;
        if (e.getEntity() instanceof EnderDragon dragon){
            if (dragon.f_19853_.m_5776_()) return;
            // No essence drops while the game rule GameRules.f_46135_ is off; when it is on,
            // m_19998_ spawns one DRAGON_ESSENCE per death event.
            if (!dragon.m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) return;
            dragon.m_19998_(TensuraMobDropItems.DRAGON_ESSENCE.get());
        }
    }

    /**
     * A player's kill of a human or another player, and of a boss (a hero's boss), is counted for
     * the evolutions that read them. LOWEST, as above, so a cancelled death counts nothing.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerKill(LivingDeathEvent e) {
        // Only a death whose source m_7639_ is a ServerPlayer counts. Kills credited to any other
        // entity, or to none, return here.
        if (e.isCanceled() || !(e.getSource().m_7639_() instanceof ServerPlayer killer)) return;
        LivingEntity target = e.getEntity();
        // A Player or HUMAN-tagged target adds exactly one to the human-kill count. A target that
        // is also HERO_BOSS falls into both branches.
        if (target instanceof Player || target.m_6095_().m_204039_(TensuraTags.EntityTypes.HUMAN)) {
            TensuraEPCapability.getFrom(killer).ifPresent(cap -> cap.setHumanKill(cap.getHumanKill() + 1));
            // sync runs after the increment so the client sees the new count. It runs whether or
            // not ifPresent found the capability.
            TensuraEPCapability.sync(killer);
        }
        if (target.m_6095_().m_204039_(TensuraTags.EntityTypes.HERO_BOSS)) {
            // BOSS_KILLED is a custom stat bumped through m_36246_, separate from the capability
            // counter above.
            killer.m_36246_(Stats.CUSTOM.get(TensuraStats.BOSS_KILLED.get()));
        }
    }

    @SubscribeEvent
    public static void addVillagerTrades(VillagerTradesEvent event) {
        // For profession f_35588_, two map trades go into the level-5 list. Whether each yields an
        // offer is decided per roll by its configured chance.
        if (event.getType() == VillagerProfession.f_35588_) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            // Price is 40 to 64 high-quality crystals plus a f_42522_. Each map offer allows 1 use
            // and grants 5 villager XP.
            TreasureMapForHighCrystals labyrinthMap = new TreasureMapForHighCrystals(40, 64,
                    TensuraTags.Structures.ON_LABYRINTH_EXPLORER_MAPS,
                    "tensura.map.labyrinth", MapDecoration.Type.RED_X, 1, 5,
                    TensuraConfig.INSTANCE.entitiesConfig.labyrinthMapChance.get());
            trades.get(5).add(labyrinthMap);
            TreasureMapForHighCrystals hellGateMap = new TreasureMapForHighCrystals(40, 64,
                    TensuraTags.Structures.ON_HELL_GATE_EXPLORER_MAPS,
                    "tensura.map.hell_gate", MapDecoration.Type.RED_X, 1, 5,
                    TensuraConfig.INSTANCE.entitiesConfig.hellGateMapChance.get());
            trades.get(5).add(hellGateMap);
        }

        if (event.getType() == TensuraVillagers.GEARSMITH.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            // cost is the f_42616_ count asked per schematic at each level: 7, 12, 25, then 36
            // after += 11 and 49 after += 13. The single trades use their own counts of 4, 10, 5
            // and 2.
            int cost = 7;
            //Novice Trades
            addSingleTrade(1, trades, TensuraMaterialItems.SILVER_INGOT.get(), Items.f_42616_, cost - 3, 1, 32, 2, 0.9f);
            // Novice schematics take 1 base item plus 7 f_42616_. Each gives one schematic, for 8
            // uses and 2 XP, with a 0.9 multiplier.
            addDoubleTrade(1, trades, Items.f_42454_, Items.f_42616_, TensuraSmithingSchematicItems.LEATHER_GEAR.get(), 1,cost, 1, 8, 2, 0.9F);
            addDoubleTrade(1, trades, Items.f_42416_, Items.f_42616_, TensuraSmithingSchematicItems.IRON_GEAR.get(), 1, cost,1,8,2, 0.9F);
            addDoubleTrade(1, trades, Items.f_42417_, Items.f_42616_, TensuraSmithingSchematicItems.GOLD_GEAR.get(), 1, cost,1, 8, 2, 0.9F);
            addDoubleTrade(1, trades, TensuraMaterialItems.SILVER_INGOT.get(), Items.f_42616_, TensuraSmithingSchematicItems.SILVER_GEAR.get(), 1, cost,1, 8, 2, 0.9F);

            //Apprentice Trades
            cost = 12;
            // The player hands over 10 low-quality crystals (cost minus 2) for one f_42616_, for
            // 32 uses and 3 XP.
            addSingleTrade(2, trades, TensuraMobDropItems.LOW_QUALITY_MAGIC_CRYSTAL.get(), Items.f_42616_, cost - 2, 1, 32, 3, 0.9f);
            // Five leather entries all yield MONSTER_LEATHER_GEAR, so the level-2 pool holds
            // several listings for the same schematic.
            addDoubleTrade(2, trades, TensuraMobDropItems.MONSTER_LEATHER_A.get(), Items.f_42616_, TensuraSmithingSchematicItems.MONSTER_LEATHER_GEAR.get(), 1,cost, 1, 32, 3, 0.9F);
            addDoubleTrade(2, trades, TensuraMobDropItems.MONSTER_LEATHER_B.get(), Items.f_42616_, TensuraSmithingSchematicItems.MONSTER_LEATHER_GEAR.get(), 1,cost, 1, 32, 3, 0.9F);
            addDoubleTrade(2, trades, TensuraMobDropItems.MONSTER_LEATHER_C.get(), Items.f_42616_, TensuraSmithingSchematicItems.MONSTER_LEATHER_GEAR.get(), 1,cost, 1, 32, 3, 0.9F);
            addDoubleTrade(2, trades, TensuraMobDropItems.MONSTER_LEATHER_D.get(), Items.f_42616_, TensuraSmithingSchematicItems.MONSTER_LEATHER_GEAR.get(), 1,cost, 1, 32, 3, 0.9F);
            addDoubleTrade(2, trades, TensuraMobDropItems.MONSTER_LEATHER_SPECIAL_A.get(), Items.f_42616_, TensuraSmithingSchematicItems.MONSTER_LEATHER_GEAR.get(), 1,cost, 1, 32, 3, 0.9F);
            addDoubleTrade(2, trades, TensuraMobDropItems.KNIGHT_SPIDER_CARAPACE.get(), Items.f_42616_, TensuraSmithingSchematicItems.KNIGHT_SPIDER_CARAPACE_GEAR.get(), 1,cost, 1, 32, 3, 0.9F);
            addDoubleTrade(2, trades, TensuraMobDropItems.GIANT_ANT_CARAPACE.get(), Items.f_42616_, TensuraSmithingSchematicItems.ANT_CARAPACE_GEAR.get(), 1,cost, 1, 32, 3, 0.9F);
            addDoubleTrade(2, trades, TensuraMobDropItems.SERPENT_SCALE.get(), Items.f_42616_, TensuraSmithingSchematicItems.SERPENT_SCALEMAIL_GEAR.get(), 1,cost, 1, 32, 3, 0.9F);


            //Journeyman Trades
            cost = 25;
            // This single trade uses a fixed 5 crystals, not cost, while the schematic trades at
            // this level ask 25.
            addSingleTrade(3, trades, TensuraMobDropItems.MEDIUM_QUALITY_MAGIC_CRYSTAL.get(), Items.f_42616_, 5, 1, 32, 4, 0.9f);
            addDoubleTrade(3, trades, Items.f_42415_, Items.f_42616_, TensuraSmithingSchematicItems.DIAMOND_GEAR.get(), 1,cost, 1, 32, 4, 0.9F);
            addDoubleTrade(3, trades, TensuraMaterialItems.LOW_MAGISTEEL_INGOT.get(), Items.f_42616_, TensuraSmithingSchematicItems.LOW_MAGISTEEL_GEAR.get(), 1,cost, 1, 32, 4, 0.9F);
            addDoubleTrade(3, trades, TensuraMaterialItems.HIGH_MAGISTEEL_INGOT.get(), Items.f_42616_, TensuraSmithingSchematicItems.HIGH_MAGISTEEL_GEAR.get(), 1,cost, 1, 32, 4, 0.9F);
            addDoubleTrade(3, trades, TensuraMobDropItems.ARMOURSAURUS_SHELL.get(), Items.f_42616_, TensuraSmithingSchematicItems.ARMOURSAURUS_SCALEMAIL_GEAR.get(), 1,cost, 1, 32, 4, 0.9F);

            //Expert Trades
            cost += 11;
            // The expert level takes 2 high-quality crystals for one f_42616_. cost is now 36 for
            // the schematics.
            addSingleTrade(4, trades, TensuraMobDropItems.HIGH_QUALITY_MAGIC_CRYSTAL.get(), Items.f_42616_, 2, 1, 32, 5, 0.9f);
            addDoubleTrade(4, trades, TensuraMaterialItems.MITHRIL_INGOT.get(), Items.f_42616_, TensuraSmithingSchematicItems.MITHRIL_GEAR.get(), 1,cost, 1, 32, 5, 0.9F);
            addDoubleTrade(4, trades, TensuraMaterialItems.ORICHALCUM_INGOT.get(), Items.f_42616_, TensuraSmithingSchematicItems.ORICHALCUM_GEAR.get(), 1,cost, 1, 32, 5, 0.9F);
            addDoubleTrade(4, trades, TensuraMaterialItems.PURE_MAGISTEEL_INGOT.get(), Items.f_42616_, TensuraSmithingSchematicItems.PURE_MAGISTEEL_GEAR.get(), 1,cost, 1, 32, 5, 0.9F);
            addDoubleTrade(4, trades, TensuraMobDropItems.CHARYBDIS_SCALE.get(), Items.f_42616_, TensuraSmithingSchematicItems.CHARYBDIS_SCALEMAIL_GEAR.get(), 1,cost, 1, 32, 5, 0.9F);

            //Master Trades
            cost += 13;
            // The master level has no single trade. Both schematics cost 1 ingot plus 49 f_42616_
            // and give 6 XP.
            addDoubleTrade(5, trades, TensuraMaterialItems.ADAMANTITE_INGOT.get(), Items.f_42616_, TensuraSmithingSchematicItems.ADAMANTITE_GEAR.get(), 1,cost, 1, 32, 6, 0.9F);
            addDoubleTrade(5, trades, TensuraMaterialItems.HIHIIROKANE_INGOT.get(), Items.f_42616_, TensuraSmithingSchematicItems.HIHIIROKANE_GEAR.get(), 1,cost, 1, 32, 6, 0.9F);



        }
    }

    /**
     * Relies on the event's map holding a list for each level used here, 1 to 5. The listing
     * ignores trader and random and builds a fresh offer each time it is asked.
     */
    private static void addSingleTrade(int villagerLevel, Int2ObjectMap<List<VillagerTrades.ItemListing>> trades, ItemLike what, ItemLike for_what, int cost_for_what, int receiving_what, int maxUses, int villagerXP, float multiplier) {
        trades.get(villagerLevel).add((trader, randomSource) -> new MerchantOffer(new ItemStack(what, cost_for_what), new ItemStack(for_what, receiving_what), maxUses, villagerXP, multiplier));
    }

    /**
     * The first stack costs cost_for_what_A of what_A and the second cost_for_what_B of what_B.
     * Every call in this handler passes 1 for A, so the level's cost lands on the second stack.
     */
    private static void addDoubleTrade(int villagerLevel, Int2ObjectMap<List<VillagerTrades.ItemListing>> trades, ItemLike what_A, ItemLike what_B, ItemLike for_what, int cost_for_what_A, int cost_for_what_B, int receiving_what, int maxUses, int villagerXP, float multiplier) {
        trades.get(villagerLevel).add((trader, randomSource) -> new MerchantOffer(new ItemStack(what_A, cost_for_what_A), new ItemStack(what_B, cost_for_what_B), new ItemStack(for_what, receiving_what), maxUses, villagerXP, multiplier));
    }

    /**
     * Sells one explorer-style map to the nearest structure in a tag, paid in high-quality
     * crystals. Every field is a constructor argument kept unchanged.
     */
    static class TreasureMapForHighCrystals implements VillagerTrades.ItemListing {
        private final int costMin;
        private final int costMax;
        private final TagKey<Structure> destination;
        private final String displayName;
        private final MapDecoration.Type destinationType;
        private final int maxUses;
        private final int villagerXp;
        /**
         * Compared against pRandom.m_188501_(); an offer exists only when the draw is below it.
         * With 0.25, about a quarter of rolls give a map.
         */
        private final double chance;

        public TreasureMapForHighCrystals(int pEmeraldCostMin, int pEmeraldCostMax, TagKey<Structure> pDestination, String pDisplayName, MapDecoration.Type pDestinationType, int pMaxUses, int pVillagerXp, double chance) {
            this.costMin = pEmeraldCostMin;
            this.costMax = pEmeraldCostMax;
            this.destination = pDestination;
            this.displayName = pDisplayName;
            this.destinationType = pDestinationType;
            this.maxUses = pMaxUses;
            this.villagerXp = pVillagerXp;
            this.chance = chance;
        }

        @Override
        @Nullable
        public MerchantOffer m_213663_(Entity pTrader, RandomSource pRandom) {
            // Marked @Nullable. Each early null here means this listing adds no offer: the
            // trader's level is not a ServerLevel, the chance roll failed, or the structure search
            // below found nothing.
            if (!(pTrader.f_19853_ instanceof ServerLevel level)) return null;
            if (pRandom.m_188501_() >= this.chance) return null;
            // Searches the destination tag from the trader's m_20183_ with arguments 100 and true.
            BlockPos blockpos = level.m_215011_(this.destination, pTrader.m_20183_(),
                    100, true);
            if (blockpos == null) return null;

            // The map is built at the found block's x and z with (byte)2 and two true flags.
            // m_42850_ then runs on it before the target decoration is added.
            ItemStack itemstack = MapItem.m_42886_(level, blockpos.m_123341_(), blockpos.m_123343_(), (byte)2,
                    true, true);
            MapItem.m_42850_(level, itemstack);
            // Marks the found position with a "+" decoration of destinationType, RED_X for both
            // maps built above.
            MapItemSavedData.m_77925_(itemstack, blockpos, "+", this.destinationType);
            // displayName is used as a translation key, such as tensura.map.labyrinth, not as
            // literal text.
            itemstack.m_41714_(Component.m_237115_(this.displayName));
            // The crystal count comes from pRandom.m_216339_(costMin, costMax), so 40 to 64 here.
            // The second cost is one f_42522_, and the price multiplier is fixed at 0.2.
            return new MerchantOffer(new ItemStack(TensuraMobDropItems.HIGH_QUALITY_MAGIC_CRYSTAL.get(), pRandom.m_216339_(costMin, costMax)),
                    new ItemStack(Items.f_42522_), itemstack, this.maxUses, this.villagerXp, 0.2F);
        }
    }
}
