/*
 * Keeps players of the listed cultivation races from going hungry by refilling food level and
 * saturation to 20 on the server, once every 20 ticks, after the player's tick. The player's race
 * comes from RaceAPI and is matched by registry name against a fixed set of ids in the renritix
 * namespace.
 */
package com.renritix.event;

import io.github.jalrovia.manascore.race.api.ManasRace;
import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import io.github.jalrovia.manascore.race.api.RaceAPI;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * 辟谷事件处理器
 * 辟谷特性：玩家无需进食，饱食度和饱和度始终保持满值
 * 适用于下列修仙境界种族。
 */
@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class BiguEventHandler {

    /** 适用辟谷特性的所有修仙种族 ResourceLocation */
    private static final Set<ResourceLocation> BIGU_RACE_IDS = Set.of(
            // 正道境界
            id("golden_core_race"),
            id("nascent_soul_race"),
            id("spirit_transformation_race"),
            id("void_refinement_race"),
            id("unity_race"),
            id("great_ascension_race"),
            id("tribulation_transcendence_race"),
            id("true_immortal_race"),
            id("heavenly_dao_race"),
            id("dao_breaking_race"),
            // 魔道境界
            id("demonic_golden_core_race"),
            id("demonic_nascent_soul_race"),
            id("demonic_spirit_transformation_race"),
            id("demonic_void_refinement_race"),
            id("demonic_unity_race"),
            id("demonic_great_ascension_race"),
            id("demonic_tribulation_transcendence_race"),
            id("demonic_true_immortal_race"),
            id("demonic_void_return_race"),
            // 玄士三境界
            id("sigil_master_race"),
            id("sigil_saint_race"),
            id("sigil_immortal_realm_race")
    );

    /**
     * Every id in the set is built in the renritix namespace, so races registered under other
     * namespaces never match.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("renritix", path);
    }

    /**
     * 每秒检查一次：若玩家是辟谷种族，则将饱食度和饱和度设为满值。
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Only the server changes food data; the client side of the event is skipped.
        if (player.level().isClientSide) return;

        // 每20tick(1秒)处理一次，降低开销
        if (player.tickCount % 20 != 0) return;

        // The race lookup runs only on the sampled ticks, after the cheaper checks above.
        if (!isBiguRace(player)) return;

        FoodData foodData = player.getFoodData();
        // A food level of 20 is the vanilla maximum; saturation is set to the same value.
        foodData.setFoodLevel(20);
        foodData.setSaturation(20.0F);
    }

    /** 判断玩家是否拥有辟谷种族 */
    private static boolean isBiguRace(Player player) {
        Optional<ManasRaceInstance> raceOpt = RaceAPI.getRaceFrom(player).getRace();
        // A player with no race resolves to false.
        return raceOpt.map(race -> isBiguRace(race.getRace())).orElse(false);
    }

    /** 根据种族对象判断 */
    private static boolean isBiguRace(ManasRace race) {
        // A race with no registry name cannot match the set and counts as not bigu.
        if (race == null || race.getRegistryName() == null) return false;
        return BIGU_RACE_IDS.contains(race.getRegistryName());
    }
}
