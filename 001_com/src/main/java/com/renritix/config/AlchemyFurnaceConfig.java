/*
 * Declares a NeoForge common config spec with one setting, a list of item-to-speed strings under
 * alchemy_furnace.fuel_settings, and registers it under its own file name. The static block
 * pushes, defines, pops and builds before SPEC can be read, and Java runs it on first access to
 * the class, so register always sees a built spec.
 */
package com.renritix.config;

import java.util.List;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * 炼丹炉配置
 */
public class AlchemyFurnaceConfig {

    /**
     * Builder consumed by the static block; SPEC is built from whatever it holds when that block
     * ends.
     */
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    /**
     * Each entry has the form 'namespace:path,multiplier', e.g.
     * 'renritix:mud_essence_charcoal,1.2'. This class only validates entries; it does not split
     * them for use.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> FUEL_SPEED_MODIFIERS;

    static {
        // Each push opens a nested TOML section and is matched by a pop before build, giving the
        // key path alchemy_furnace.fuel_settings.fuel_speed_modifiers.
        BUILDER.push("alchemy_furnace");
        BUILDER.comment("炼丹炉配置 - Alchemy Furnace Configuration");

        // 燃料设置
        BUILDER.push("fuel_settings");
        BUILDER.comment("燃料设置 - Fuel Settings");

        FUEL_SPEED_MODIFIERS = BUILDER.comment("格式: 'modid:item_id,speed_multiplier'")
                .defineList(
                        "fuel_speed_modifiers",
                        getDefaultFuelModifiers(),
                        obj -> {
                            if (obj instanceof String str) {
                                // Only the part count and the second part are checked. 'a:b,1.5'
                                // passes, while 'a:b' (one part), 'a:b,x' (not a number) and
                                // 'a,b,1' (three parts) fail; the item id is never checked.
                                String[] parts = str.split(",");
                                if (parts.length == 2) {
                                    try {
                                        // The trim lets a space follow the comma, so 'a:b, 2.0'
                                        // passes.
                                        Double.parseDouble(parts[1].trim());
                                        return true;
                                    } catch (NumberFormatException e) {
                                        return false;
                                    }
                                }
                            }
                            // Non-string elements are rejected here too.
                            return false;
                        }
                );

        BUILDER.pop(); // fuel_settings
        BUILDER.pop(); // alchemy_furnace

        SPEC = BUILDER.build();
    }

    private static List<String> getDefaultFuelModifiers() {
        return List.of(
                "renritix:mud_essence_charcoal,1.2",
                "renritix:yellow_essence_charcoal,1.5",
                "renritix:black_essence_charcoal,1.8",
                "renritix:void_essence_charcoal,2.5",
                "renritix:prime_essence_charcoal,5.0",
                "renritix:crystal_of_combustion,10.0"
        );
    }

    /**
     * Registered as COMMON under the fixed file name renritix-alchemy_furnace.toml.
     */
    public static void register(ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, SPEC,
                "renritix-alchemy_furnace.toml");
    }
}
