/*
 * Builds one creative-mode tab whose title comes from a translation key and whose icon and
 * contents come from block and item holders. The icon supplier and the displayItems callback run
 * only when the tab is built or shown, which is after registration. That is why they can call
 * get() on the holders, which is not valid earlier. Items appear in the tab in the order of the
 * accept calls.
 */
package com.renritix.registry.item;

import com.renritix.registry.BlockRegistry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CultivationCreativeTabs {
    /**
     * Holds only creative tabs and must be attached to the mod bus through register below.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "renritix");

    // 注册一个名为 "cultivation_tab" 的创造模式标签页
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CULTIVATION_TAB = CREATIVE_MODE_TABS.register("cultivation_tab",
            () -> CreativeModeTab.builder()
                    // 在语言文件中补充：itemGroup.renritix.cultivation_tab，例如写上 "修仙道途"
                    .title(Component.translatable("itemGroup.renritix.cultivation_tab"))
                    // 设定标签页的图标
                    .icon(() -> new ItemStack((ItemLike) BlockRegistry.ALCHEMY_FURNACE.get()))
                    // 把物品塞进这个标签页
                    .displayItems((parameters, output) -> {
                        // TAB_ICON, TEN_THOUSAND_SOUL_BANNER and RUYI_JINGU_BANG are registered in
                        // CultivationItems but are not accepted anywhere in this list, so they do
                        // not appear in this tab.
                        output.accept(CultivationItems.TALISMAN_PAPER.get());
                        output.accept(CultivationItems.BRUSH.get());
                        output.accept(CultivationItems.CINNABAR_BLOOD_INK.get());
                        output.accept(CultivationItems.THUNDER_TALISMAN.get());
                        output.accept(CultivationItems.NOURISHING_QI_TALISMAN.get());
                        output.accept(CultivationItems.PUPPET_TALISMAN.get());
                        output.accept(CultivationItems.MONSTER_GATHERING_TALISMAN.get());
                        output.accept(CultivationItems.FASTING_TALISMAN.get());
                        output.accept(CultivationItems.FOUNDATION_BUILDING_PILL.get());
                        output.accept(CultivationItems.STELLAR_CORE_PILL.get());
                        output.accept(CultivationItems.GIANT_SPIRIT_PILL.get());
                        output.accept(CultivationItems.STRENGTH_PILL.get());
                        output.accept(CultivationItems.DEMON_SPIRIT_PILL.get());
                        output.accept(CultivationItems.MYSTIC_VOID_ELIXIR.get());
                        output.accept(CultivationItems.VOID_REFINEMENT_PILL.get());
                        output.accept(CultivationItems.HEAVEN_CLEANSING_ELIXIR.get());
                        output.accept(CultivationItems.SPIRIT_CLEANSING_PILL.get());
                        // This is the furnace's block item from CultivationItems, not the block
                        // holder used for the icon.
                        output.accept(CultivationItems.ALCHEMY_FURNACE.get());
                        output.accept(CultivationItems.THE_SUPREME_ALCHEMY_CANON.get());
                        output.accept(CultivationItems.MUD_ESSENCE_CHARCOAL.get());
                        output.accept(CultivationItems.YELLOW_ESSENCE_CHARCOAL.get());
                        output.accept(CultivationItems.BLACK_ESSENCE_CHARCOAL.get());
                        output.accept(CultivationItems.VOID_ESSENCE_CHARCOAL.get());
                        output.accept(CultivationItems.PRIME_ESSENCE_CHARCOAL.get());
                        // The ore entries are block items, so using them from the tab places the
                        // ore blocks held in BlockRegistry.
                        output.accept(CultivationItems.SPIRIT_CHARCOAL_ORE.get());
                        output.accept(CultivationItems.DEEPSLATE_SPIRIT_CHARCOAL_ORE.get());
                        output.accept(CultivationItems.CRYSTAL_OF_COMBUSTION.get());
                        output.accept(CultivationItems.BREAK_AND_REBUILD_MANUAL.get());
                    })
                    .build()
    );

    /**
     * Unless this is called with the mod event bus, the tab is never registered.
     */
    public static void register(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
