// Stand-in for net.minecraft.world.item.CreativeModeTab: a creative inventory tab; Forge-era tabs are made with a label, NeoForge-era ones with the builder.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private ItemStack iconItemStack;

    /** Forge era: a tab named by its label; override makeIcon for the icon. */
    public CreativeModeTab(String label) {
        this(Component.translatable("itemGroup." + label), null, (parameters, output) -> { });
    }

    protected CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator, DisplayItemsGenerator displayItemsGenerator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return displayName; }
    public Component m_40786_() { return getDisplayName(); }

    /** Forge era icon hook. */
    public ItemStack makeIcon() { return m_6976_(); }
    public ItemStack m_6976_() { return iconGenerator == null ? ItemStack.EMPTY : iconGenerator.get(); }

    public ItemStack getIconItem() {
        if (iconItemStack == null) iconItemStack = makeIcon();
        return iconItemStack;
    }
    public ItemStack m_40787_() { return getIconItem(); }

    /** The stacks the tab shows, in order. */
    public List<ItemStack> getDisplayItems() {
        // The generator runs again on every call; the game returns the list stored by its last
        // content build.
        List<ItemStack> out = new ArrayList<>();
        displayItemsGenerator.accept(new ItemDisplayParameters(), new Output() {
            @Override
            public void accept(ItemStack stack, TabVisibility visibility) { out.add(stack); }
        });
        return out;
    }

    public static class Builder {
        private Component displayName = Component.empty();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };

        public Builder title(Component title) {
            this.displayName = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        /**
         * Tab order arguments are dropped here; Forge's builder keeps them to place the tab among
         * the others.
         */
        public Builder withTabsBefore(Object... tabs) { return this; }

        public Builder withTabsAfter(Object... tabs) { return this; }

        public CreativeModeTab build() { return new CreativeModeTab(displayName, iconGenerator, displayItemsGenerator); }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static final class ItemDisplayParameters {
    }

    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);

        default void accept(ItemStack stack) { accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }

        default void accept(ItemLike item, TabVisibility visibility) { accept(new ItemStack(item), visibility); }

        default void accept(ItemLike item) { accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS,
        PARENT_TAB_ONLY,
        SEARCH_TAB_ONLY
    }
}
