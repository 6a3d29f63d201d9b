// Stand-in for net.neoforged.neoforge.common.extensions.IMenuTypeExtension: makes a MenuType whose menus are built from (window id, inventory, extra data).
// The factory type is the nested IContainerFactory (in the real API it lives in net.neoforged.neoforge.network; the sources never name it).
package net.neoforged.neoforge.common.extensions;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import org.jetbrains.annotations.Nullable;

public interface IMenuTypeExtension<T> {
    /** A menu type built by the factory; opened without extra data, the factory gets null. */
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        return new MenuType<>(factory);
    }

    @FunctionalInterface
    interface IContainerFactory<T extends AbstractContainerMenu> extends MenuType.MenuSupplier<T> {
        T create(int windowId, Inventory inv, @Nullable RegistryFriendlyByteBuf data);

        @Override
        default T create(int windowId, Inventory inv) {
            return create(windowId, inv, null);
        }
    }
}
