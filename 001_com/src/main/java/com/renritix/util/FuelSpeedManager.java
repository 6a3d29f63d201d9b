/*
 * Maps item registry ids to fuel speed multipliers parsed from the alchemy furnace config, where
 * each entry has the form "id,multiplier". The map and the initialized flag are static shared
 * state. Each query method builds the map on its first use, reload rebuilds it on demand, and
 * items without an entry fall back to a neutral multiplier.
 */
package com.renritix.util;

import com.renritix.config.AlchemyFurnaceConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class FuelSpeedManager {
    private static final Map<ResourceLocation, Double> fuelSpeedMap = new HashMap<>();
    private static boolean initialized = false;

    public static void initialize() {
        fuelSpeedMap.clear();

        List<? extends String> configList = AlchemyFurnaceConfig.FUEL_SPEED_MODIFIERS.get();

        for (String entry : configList) {
            try {
                // Entries that split into anything other than exactly two parts are skipped
                // silently. For example, "minecraft:coal, 1.5" maps minecraft:coal to 1.5.
                String[] parts = entry.split(",");
                if (parts.length == 2) {
                    String itemId = parts[0].trim();
                    double speedMultiplier = Double.parseDouble(parts[1].trim());
                    // Zero or negative multipliers are dropped. A non-numeric value or an
                    // unparsable id throws, and the catch below logs that entry.
                    if (speedMultiplier > 0) {
                        ResourceLocation itemLocation = ResourceLocation.parse(itemId);
                        // If an id appears twice, the later entry overwrites the earlier one.
                        fuelSpeedMap.put(itemLocation, speedMultiplier);
                    }
                }
            } catch (Exception e) {
                System.err.println("Invalid fuel speed modifier entry: " + entry);
            }
        }

        initialized = true;
    }

    public static double getSpeedMultiplier(ItemStack itemStack) {
        if (!initialized) {
            initialize();
        }

        // An empty stack, like an item with no entry, gets the neutral 1.0.
        if (itemStack.isEmpty()) {
            return 1.0;
        }

        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(itemStack.getItem());
        return fuelSpeedMap.getOrDefault(itemId, 1.0);
    }

    public static void reload() {
        initialized = false;
        initialize();
    }

    public static boolean hasSpeedModifier(ItemStack itemStack) {
        if (!initialized) {
            initialize();
        }

        if (itemStack.isEmpty()) {
            return false;
        }

        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(itemStack.getItem());
        return fuelSpeedMap.containsKey(itemId);
    }

    public static Map<ResourceLocation, Double> getAllFuelSpeeds() {
        if (!initialized) {
            initialize();
        }
        // Returns a copy, so callers' changes never reach the shared map.
        return new HashMap<>(fuelSpeedMap);
    }
}
