package com.github.jalrovia.tensura.registry.menu;

import com.github.jalrovia.tensura.menu.BattlewillSelectionMenu;
import com.github.jalrovia.tensura.menu.DegenerateCraftingMenu;

import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's menu types under the "tensura" namespace. Each type's factory builds the menu on
 * the client from a window id and the player's inventory, the same way the menu's buffer
 * constructor does.
 */
public class TensuraMenuTypes {
    /**
     * Declared above every entry: the static initialisers run in textual order and each entry
     * registers through this field.
     */
    private static final DeferredRegister<MenuType<?>> registry = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "tensura");

    public static final RegistryObject<MenuType<BattlewillSelectionMenu>> BATTLEWILL_SELECTION_MENU = registry.register("battlewill_selection_menu", () -> new MenuType<>((containerId, inventory) -> new BattlewillSelectionMenu(containerId, inventory, inventory.f_35978_)));
    /**
     * A client-side menu has no block to check against, so it gets the null level access.
     */
    public static final RegistryObject<MenuType<DegenerateCraftingMenu>> DEGENERATE_CRAFTING_MENU = registry.register("degenerate_crafting_menu", () -> new MenuType<>((containerId, inventory) -> new DegenerateCraftingMenu(containerId, inventory, ContainerLevelAccess.f_39287_)));

    /**
     * Call once, with the mod event bus, while the mod is being constructed. Calling it loads this
     * class, so every entry above is queued before the register is attached.
     */
    public static void init(IEventBus modEventBus) {
        registry.register(modEventBus);
    }
}
