package com.github.jalrovia.tensura.registry.items;

import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's painting variants under the "tensura" namespace. TensuraPaintingTagsProvider adds
 * each of them to the vanilla placeable tag, so they are picked like built-in paintings. Sizes are
 * in pixels; every variant here is one block (16 by 16).
 */
public class TensuraPaintingVariants {
    /**
     * Declared above every entry: the static initialisers run in textual order and each entry
     * registers through this field. Each name becomes the id "tensura:<name>".
     */
    private static final DeferredRegister<PaintingVariant> registry = DeferredRegister.create(ForgeRegistries.PAINTING_VARIANTS, "tensura");

    /**
     * The arguments are width then height in pixels, 16 to a block; a 32 by 16 variant would hang
     * two blocks wide and one tall. Each name must match a painting texture of the same name.
     */
    public static final RegistryObject<PaintingVariant> BLUMUND = registry.register("blumund", () -> new PaintingVariant(16, 16));
    public static final RegistryObject<PaintingVariant> FILTWOOD = registry.register("filtwood", () -> new PaintingVariant(16, 16));
    public static final RegistryObject<PaintingVariant> FULBROSIA = registry.register("fulbrosia", () -> new PaintingVariant(16, 16));
    public static final RegistryObject<PaintingVariant> SUNFLOWER = registry.register("sunflower", () -> new PaintingVariant(16, 16));
    public static final RegistryObject<PaintingVariant> RAJA = registry.register("raja", () -> new PaintingVariant(16, 16));
    public static final RegistryObject<PaintingVariant> INGRASSIA = registry.register("ingrassia", () -> new PaintingVariant(16, 16));
    public static final RegistryObject<PaintingVariant> WORLD_MAP = registry.register("world_map", () -> new PaintingVariant(16, 16));

    /**
     * Call once, with the mod event bus, while the mod is being constructed. Calling it loads this
     * class, so every entry above is queued before the register is attached.
     */
    public static void init(IEventBus modEventBus) {
        // As with the item registers, every variant must be a static field above, since
        // registering one after the registry event has fired throws.
        registry.register(modEventBus);
    }
}
