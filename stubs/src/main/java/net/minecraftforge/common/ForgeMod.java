// Stand-in for net.minecraftforge.common.ForgeMod: Forge's own registry entries the sources read (extra entity attributes, the water fluid type), registered when this class loads.
package net.minecraftforge.common;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ForgeMod {
    public static final String MOD_ID = "forge";

    public static final RegistryObject<Attribute> SWIM_SPEED = attribute("swim_speed", 1.0D, 0.0D, 1024.0D);
    public static final RegistryObject<Attribute> REACH_DISTANCE = attribute("reach_distance", 4.5D, 0.0D, 1024.0D);
    public static final RegistryObject<Attribute> ATTACK_RANGE = attribute("attack_range", 3.0D, 0.0D, 1024.0D);
    public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION = attribute("step_height_addition", 0.0D, -512.0D, 512.0D);

    public static final RegistryObject<FluidType> WATER_TYPE = fluidType("water", FluidType.WATER);

    private ForgeMod() {
    }

    /**
     * This registers straight into the registry when the class loads, while Forge's own mod fills
     * deferred registers during the registry event.
     */
    private static RegistryObject<Attribute> attribute(String name, double defaultValue, double min, double max) {
        ResourceLocation id = new ResourceLocation(MOD_ID, name);
        Registry.getOrCreate(Registries.ATTRIBUTE).register(id, new RangedAttribute(MOD_ID + "." + name, defaultValue, min, max));
        return RegistryObject.create(id, Registries.ATTRIBUTE, MOD_ID);
    }

    private static RegistryObject<FluidType> fluidType(String name, FluidType type) {
        ResourceLocation id = new ResourceLocation(MOD_ID, name);
        Registry.getOrCreate(ForgeRegistries.Keys.FLUID_TYPES).register(id, type);
        return RegistryObject.create(id, ForgeRegistries.Keys.FLUID_TYPES, MOD_ID);
    }
}
