// Stand-in for net.minecraft.world.inventory.MenuType: a kind of menu with the factory that makes it on the client side.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    /**
     * These types are plain objects here; the game registers each of its static types under an id
     * in the menu registry as it makes them.
     */
    public static final MenuType<ChestMenu> GENERIC_9x1 = new MenuType<>((id, inv) -> ChestMenu.oneRow(id, inv));
    public static final MenuType<ChestMenu> GENERIC_9x2 = new MenuType<>((id, inv) -> ChestMenu.twoRows(id, inv));
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>((id, inv) -> ChestMenu.threeRows(id, inv));
    public static final MenuType<ChestMenu> GENERIC_9x6 = new MenuType<>((id, inv) -> ChestMenu.sixRows(id, inv));
    public static final MenuType<ChestMenu> f_39957_ = GENERIC_9x1;
    public static final MenuType<ChestMenu> f_39958_ = GENERIC_9x2;
    public static final MenuType<ChestMenu> f_39959_ = GENERIC_9x3;
    public static final MenuType<ChestMenu> f_39962_ = GENERIC_9x6;
    public static final MenuType<AnvilMenu> ANVIL = new MenuType<>(AnvilMenu::new);
    public static final MenuType<SmithingMenu> SMITHING = new MenuType<>(SmithingMenu::new);

    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor) {
        this.constructor = constructor;
    }

    /** NeoForge-era form with feature flags (ignored). */
    public MenuType(MenuSupplier<T> constructor, Object requiredFeatures) {
        this(constructor);
    }

    public T create(int containerId, Inventory inventory) { return m_39985_(containerId, inventory); }
    public T m_39985_(int containerId, Inventory inventory) { return constructor.create(containerId, inventory); }

    /** Forge's create with the open data: a factory made by IForgeMenuType reads it, any other ignores it. */
    public T create(int containerId, Inventory inventory, @Nullable FriendlyByteBuf extraData) {
        return constructor instanceof net.minecraftforge.network.IContainerFactory<T> factory ? factory.create(containerId, inventory, extraData) : create(containerId, inventory);
    }

    @FunctionalInterface
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
