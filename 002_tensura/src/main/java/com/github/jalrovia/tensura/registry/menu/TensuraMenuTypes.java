package com.github.jalrovia.tensura.registry.menu;

import com.github.jalrovia.tensura.block.entity.KilnBlockEntity;
import com.github.jalrovia.tensura.menu.BattlewillSelectionMenu;
import com.github.jalrovia.tensura.menu.DegenerateCraftingMenu;
import com.github.jalrovia.tensura.menu.DegenerateEnchantmentMenu;
import com.github.jalrovia.tensura.menu.EvolutionMenu;
import com.github.jalrovia.tensura.menu.KilnMenu;
import com.github.jalrovia.tensura.menu.MagicMenu;
import com.github.jalrovia.tensura.menu.MagicSelectionMenu;
import com.github.jalrovia.tensura.menu.MainMenu;
import com.github.jalrovia.tensura.menu.RaceSelectionMenu;
import com.github.jalrovia.tensura.menu.ResearcherEnchantmentMenu;
import com.github.jalrovia.tensura.menu.SkillCreatorMenu;
import com.github.jalrovia.tensura.menu.SkillMenu;
import com.github.jalrovia.tensura.menu.SkillSelectionMenu;
import com.github.jalrovia.tensura.menu.SmithingBenchMenu;
import com.github.jalrovia.tensura.menu.SpatialMenu;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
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

    /**
     * A plain MenuType factory gets only the window id and the inventory. Any data sent with the
     * open request is not read on the client for menus built this way.
     */
    public static final RegistryObject<MenuType<BattlewillSelectionMenu>> BATTLEWILL_SELECTION_MENU = registry.register("battlewill_selection_menu", () -> new MenuType<>((containerId, inventory) -> new BattlewillSelectionMenu(containerId, inventory, inventory.f_35978_)));
    /**
     * A client-side menu has no block to check against, so it gets the null level access.
     */
    public static final RegistryObject<MenuType<DegenerateCraftingMenu>> DEGENERATE_CRAFTING_MENU = registry.register("degenerate_crafting_menu", () -> new MenuType<>((containerId, inventory) -> new DegenerateCraftingMenu(containerId, inventory, ContainerLevelAccess.f_39287_)));
    /**
     * The menus whose open request carries data are built as on the server (the main tab, the magic
     * selection, the race list, the spatial menu), or from that data where their screens need it
     * (the skill selection's type, Creator's list); opened without any, those are built as on the
     * server too.
     */
    public static final RegistryObject<MenuType<MainMenu>> MAIN_MENU = registry.register("main_menu", () -> new MenuType<>((containerId, inventory) -> new MainMenu(containerId, inventory, inventory.f_35978_)));
    /**
     * Like the main menu, these take inventory.f_35978_, so the client's copy is built from local
     * state, not from anything the server sends when opening.
     */
    public static final RegistryObject<MenuType<SkillMenu>> SKILL_MENU = registry.register("skill_menu", () -> new MenuType<>((containerId, inventory) -> new SkillMenu(containerId, inventory, inventory.f_35978_)));
    /**
     * IForgeMenuType hands the factory the open data. buf is null when the menu is opened without
     * any, and then it falls back to the same constructor the plain menus use. The buffer
     * constructor has to read its fields in the order the server wrote them.
     */
    public static final RegistryObject<MenuType<SkillSelectionMenu>> SKILL_SELECTION_MENU = registry.register("skill_selection_menu", () -> IForgeMenuType.create((containerId, inventory, buf) -> buf == null ? new SkillSelectionMenu(containerId, inventory, inventory.f_35978_) : new SkillSelectionMenu(containerId, inventory, buf)));
    public static final RegistryObject<MenuType<MagicMenu>> MAGIC_MENU = registry.register("magic_menu", () -> new MenuType<>((containerId, inventory) -> new MagicMenu(containerId, inventory, inventory.f_35978_)));
    public static final RegistryObject<MenuType<MagicSelectionMenu>> MAGIC_SELECTION_MENU = registry.register("magic_selection_menu", () -> new MenuType<>((containerId, inventory) -> new MagicSelectionMenu(containerId, inventory, inventory.f_35978_)));
    public static final RegistryObject<MenuType<EvolutionMenu>> EVOLUTION_MENU = registry.register("evolution_menu", () -> new MenuType<>((containerId, inventory) -> new EvolutionMenu(containerId, inventory, inventory.f_35978_)));
    public static final RegistryObject<MenuType<RaceSelectionMenu>> RACE_SELECTION_MENU = registry.register("race_selection_menu", () -> new MenuType<>((containerId, inventory) -> new RaceSelectionMenu(containerId, inventory, inventory.f_35978_)));
    public static final RegistryObject<MenuType<SpatialMenu>> SPATIAL_MENU = registry.register("spatial_menu", () -> new MenuType<>((containerId, inventory) -> new SpatialMenu(containerId, inventory, inventory.f_35978_)));
    /**
     * Same null-buffer fallback as the skill selection menu. With data present, Creator's list is
     * read from the buffer instead.
     */
    public static final RegistryObject<MenuType<SkillCreatorMenu>> SKILL_CREATOR_MENU = registry.register("skill_creator_menu", () -> IForgeMenuType.create((containerId, inventory, buf) -> buf == null ? new SkillCreatorMenu(containerId, inventory, inventory.f_35978_) : new SkillCreatorMenu(containerId, inventory, buf)));
    /**
     * Gets the null level access, as the degenerate crafting menu does, since the client side has
     * no block position to check against.
     */
    public static final RegistryObject<MenuType<SmithingBenchMenu>> SMITHING_BENCH_MENU = registry.register("smithing_bench_menu", () -> new MenuType<>((containerId, inventory) -> new SmithingBenchMenu(containerId, inventory, ContainerLevelAccess.f_39287_)));
    /**
     * Same null level access as the other client menus here that have no block.
     */
    public static final RegistryObject<MenuType<DegenerateEnchantmentMenu>> DEGENERATE_ENCHANTMENT_MENU = registry.register("degenerate_enchantment_menu", () -> new MenuType<>((containerId, inventory) -> new DegenerateEnchantmentMenu(containerId, inventory, ContainerLevelAccess.f_39287_)));
    /**
     * Without the open data the client is not told the skill; Researcher is the one that opens it.
     */
    public static final RegistryObject<MenuType<ResearcherEnchantmentMenu>> RESEARCHER_ENCHANTMENT_MENU = registry.register("researcher_enchantment_menu", () -> new MenuType<>((containerId, inventory) -> new ResearcherEnchantmentMenu(containerId, inventory, ContainerLevelAccess.f_39287_, UniqueSkills.RESEARCHER.get())));
    /**
     * The kiln's position comes with the open data, and the client's menu holds the client level's
     * kiln there, which the server's block updates keep in step; opened without it, the menu holds a
     * kiln of its own.
     */
    public static final RegistryObject<MenuType<KilnMenu>> KILN_MENU = registry.register("kiln_menu", () -> IForgeMenuType.create((containerId, inventory, buf) -> new KilnMenu(containerId, inventory,
            buf == null ? new KilnBlockEntity(BlockPos.f_121853_, TensuraBlockEntities.Blocks.KILN.get().m_49966_()) : (KilnBlockEntity) inventory.f_35978_.f_19853_.m_7702_(buf.m_130135_()))));

    /**
     * Call once, with the mod event bus, while the mod is being constructed. Calling it loads this
     * class, so every entry above is queued before the register is attached.
     */
    public static void init(IEventBus modEventBus) {
        // The entries are registered during the menu type registry event on this bus. get() on any
        // of them fails before that event has fired.
        registry.register(modEventBus);
    }
}
