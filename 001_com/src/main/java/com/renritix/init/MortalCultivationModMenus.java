/*
 * Registers the talisman-making and alchemy furnace menu types in the renritix namespace. register
 * must be handed the mod event bus before either holder can resolve.
 */
package com.renritix.init;

import com.renritix.gui.menu.AlchemyFurnaceMenu;
import com.renritix.gui.menu.TalismanMakingMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MortalCultivationModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "renritix");

    /**
     * IMenuTypeExtension.create takes a constructor that also receives a network buffer. Extra
     * data the server writes when opening the menu therefore reaches the client's copy of the
     * menu.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<TalismanMakingMenu>> TALISMAN_MAKING = REGISTRY.register(
            "talisman_making",
            () -> IMenuTypeExtension.create(TalismanMakingMenu::new)
    );

    public static final DeferredHolder<MenuType<?>, MenuType<AlchemyFurnaceMenu>> ALCHEMY_FURNACE = REGISTRY.register(
            "alchemy_furnace",
            () -> IMenuTypeExtension.create(AlchemyFurnaceMenu::new)
    );

    public static void register(IEventBus eventBus) {
        REGISTRY.register(eventBus);
    }
}
