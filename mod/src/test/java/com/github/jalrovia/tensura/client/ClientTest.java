/*
 * Tests that play the client's side for a server player and check what the client registers, shows
 * and sends. `client` joins a player, makes it human and starts the client with Main.startClient.
 * Each test then acts as that client through helpers that post input or packets for it
 * (Game.asClient, Game.key, Game.press, `click`, `scroll`). It checks server state on the
 * ServerPlayer and client state on Minecraft.getInstance(), and many tests check both sides to
 * show that a packet crossed. All tests share the one Minecraft instance, so each screen check
 * sees whatever the last step opened.
 */
package com.github.jalrovia.tensura.client;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.TickingSkill;
import com.github.jalrovia.tensura.ability.SkillClientUtils;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.block.client.MagicEngineBlockEntityRenderer;
import com.github.jalrovia.tensura.block.client.OrcDisasterHeadRenderer;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.skill.ITensuraSkillCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.client.keybind.TensuraKeybinds;
import com.github.jalrovia.tensura.client.screen.EvolutionScreen;
import com.github.jalrovia.tensura.client.screen.MainScreen;
import com.github.jalrovia.tensura.client.screen.SettingsScreen;
import com.github.jalrovia.tensura.client.screen.DegenerateCraftingScreen;
import com.github.jalrovia.tensura.client.screen.DegenerateEnchantmentScreen;
import com.github.jalrovia.tensura.client.screen.ResearcherEnchantmentScreen;
import com.github.jalrovia.tensura.client.screen.ResearcherSpatialStorageScreen;
import com.github.jalrovia.tensura.client.screen.SkillScreen;
import com.github.jalrovia.tensura.client.screen.SmithingBenchScreen;
import com.github.jalrovia.tensura.client.screen.widget.MenuTab;
import com.github.jalrovia.tensura.data.pack.TensuraData;
import com.github.jalrovia.tensura.entity.GoblinEntity;
import com.github.jalrovia.tensura.entity.client.BladeTigerRenderer;
import com.github.jalrovia.tensura.entity.client.HellCaterpillarRenderer;
import com.github.jalrovia.tensura.entity.client.LizardmanRenderer;
import com.github.jalrovia.tensura.entity.client.projectile.MagicSphereRenderer;
import com.github.jalrovia.tensura.menu.EvolutionMenu;
import com.github.jalrovia.tensura.menu.DegenerateCraftingMenu;
import com.github.jalrovia.tensura.menu.DegenerateEnchantmentMenu;
import com.github.jalrovia.tensura.menu.ResearcherEnchantmentMenu;
import com.github.jalrovia.tensura.menu.ResearcherSpatialStorageMenu;
import com.github.jalrovia.tensura.menu.SkillCreatorMenu;
import com.github.jalrovia.tensura.menu.SkillSelectionMenu;
import com.github.jalrovia.tensura.menu.SmithingBenchMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.GUISwitchPacket;
import com.github.jalrovia.tensura.network.play2server.RequestNamingGUIPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestPresetSlotChangePacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillActivatePacket;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.registry.skill.CultivationSkills;
import com.renritix.spiritroot.SpiritRootData;
import com.renritix.spiritroot.SpiritRootType;
import io.github.jalrovia.manascore.race.api.RaceAPI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.AnvilScreen;
import net.minecraft.client.gui.screens.inventory.SmithingScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib3.item.GeoArmorItem;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;
import testsupport.Game;

/**
 * The client's part (job B16 and the client side of B4 and A6): the test does the client host's part (Main.startClient,
 * the keyboard and mouse) and checks what the program registers (screens, keys, particles, renderers), shows and sends.
 */
class ClientTest {
    /** A fresh human player, with the client playing it. */
    private static ServerPlayer client(String name) {
        ServerPlayer p = Game.join(name);
        // ifPresent skips the race without failing if the player has no capability, so a test that
        // needs the human race would then fail later, not here.
        TensuraPlayerCapability.getFrom(p).ifPresent(cap -> cap.setRace(p, TensuraRaces.HUMAN.get(), true));
        // Called after the race is set on the server player.
        Main.startClient(p);
        return p;
    }

    /**
     * Posts the same Forge scroll event a real mouse wheel would, run as p's client so that any
     * packets it sends come from p. The three flags are false and the position is (0, 0). A
     * positive delta scrolls up: the size test's single 2.0 event counts as two scrolls up.
     */
    private static void scroll(ServerPlayer p, double delta) {
        Game.asClient(p, () -> MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta, false, false, false, 0, 0)));
    }

    /** The server's ticks. */
    private static void tick(ServerPlayer p, int ticks) {
        // Runs the server tick synchronously `ticks` times, so a held key's effect builds up by an
        // exact count; 0 runs none.
        for (int i = 0; i < ticks; i++) p.getServer().tickServer();
    }

    /**
     * Learns the skill on the server before the packet names it, then asks the server to put it in
     * preset slot `slot`. Tests pair slot 0 with ACTIVATE_SLOT_1 and slot 1 with ACTIVATE_SLOT_2.
     */
    private static void slot(ServerPlayer p, int slot, ManasSkill skill) {
        SkillUtils.learnSkill(p, skill);
        Game.toServer(p, new RequestPresetSlotChangePacket(slot, 0, skill.getRegistryName()));
    }

    @Test
    void clientRegistersKeysParticlesAndAScreenForEveryMenu() {
        // Three parts: key mappings and particles, a screen for every non-vanilla menu type
        // (addons included), and the evolution tab opened by the server.
        ServerPlayer p = client("Viewer");
        Minecraft minecraft = Minecraft.getInstance();
        assertTrue(minecraft.options.keyMappings.containsAll(TensuraKeybinds.ALL));

        // Only the "tensura" namespace is counted, so particles that other mods register don't
        // change the expected 24.
        List<ResourceLocation> particles = ForgeRegistries.PARTICLE_TYPES.getKeys().stream().filter(id -> id.m_135827_().equals("tensura")).toList();
        assertEquals(24, particles.size());
        for (ResourceLocation id : particles) {
            SimpleParticleType type = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(id);
            // Each provider must build a particle at (0, 64, 0) with zero speed; the id is the
            // failure message, so a broken particle names itself.
            assertNotNull(minecraft.particleEngine.getProvider(type).m_6966_(type, minecraft.level, 0, 64, 0, 0, 0, 0), id.toString());
        }

        // Namespaces other than "minecraft" are kept, so addon menus need screens too, while the
        // count below checks only the base mod's 15.
        List<ResourceLocation> menus = ForgeRegistries.MENU_TYPES.getKeys().stream().filter(id -> !id.m_135827_().equals("minecraft")).toList();
        assertEquals(15, menus.stream().filter(id -> id.m_135827_().equals("tensura")).count());
        for (ResourceLocation id : menus) {
            MenuType<?> type = ForgeRegistries.MENU_TYPES.getValue(id);
            // Clears the screen before each menu, so the assertion below can't pass on the screen
            // left by the previous menu.
            minecraft.m_91152_(null);
            MenuScreens.create(type, minecraft, 1, Component.literal(id.toString()));
            assertInstanceOf(AbstractContainerScreen.class, minecraft.screen, id + " has a screen");
            // The screen must also have made the local player's open container of this exact type,
            // not just drawn a screen.
            assertSame(type, minecraft.player.containerMenu.getType());
        }

        // The server opens the evolution tab; the client shows it.
        minecraft.m_91152_(null);
        // The packet goes client to server, and the server's answer must reach the client as both
        // the screen and its menu.
        Game.asClient(p, () -> TensuraNetwork.toServer(new GUISwitchPacket(GUISwitchPacket.EVOLUTIONS, true)));
        assertInstanceOf(EvolutionScreen.class, minecraft.screen);
        assertInstanceOf(EvolutionMenu.class, minecraft.player.containerMenu);
    }

    @Test
    void clientMakesTheRenderersTheBaseModRegistersForItsEntitiesBlockEntitiesAndArmour() {
        // Each check asks the client's dispatcher for the renderer of an entity or block entity
        // that is never added to a level, so only the registration is tested.
        client("Watcher");
        Minecraft minecraft = Minecraft.getInstance();
        assertInstanceOf(BladeTigerRenderer.class, minecraft.m_91290_().m_114382_(TensuraEntityTypes.BLADE_TIGER.get().m_20615_(minecraft.level)));
        assertInstanceOf(LizardmanRenderer.class, minecraft.m_91290_().m_114382_(TensuraEntityTypes.LIZARDMAN.get().m_20615_(minecraft.level)));
        assertInstanceOf(HellCaterpillarRenderer.class, minecraft.m_91290_().m_114382_(TensuraEntityTypes.HELL_CATERPILLAR.get().m_20615_(minecraft.level)));

        BlockState engine = TensuraBlocks.STONE_BRICK_MAGIC_ENGINE.get().m_49966_();
        // The block entity is built at the position f_121853_ from its own block's m_49966_ state,
        // which keeps the renderer lookup from depending on the world.
        assertInstanceOf(MagicEngineBlockEntityRenderer.class, minecraft.m_167982_().m_112265_(TensuraBlockEntities.MAGIC_ENGINE.get().m_155264_(BlockPos.f_121853_, engine)));
        BlockState head = TensuraBlocks.ORC_DISASTER_HEAD.get().m_49966_();
        assertInstanceOf(OrcDisasterHeadRenderer.class, minecraft.m_167982_().m_112265_(TensuraBlockEntities.ORC_DISASTER_HEAD.get().m_155264_(BlockPos.f_121853_, head)));

        // Every GeoArmorItem in the item registry, from any mod, must have a renderer registered
        // for its class and a supplier that gives a non-null renderer.
        for (Item item : ForgeRegistries.ITEMS) {
            if (!(item instanceof GeoArmorItem armour)) continue;
            var renderer = GeoArmorRenderer.getRenderer(armour.getClass());
            assertNotNull(renderer, ForgeRegistries.ITEMS.getKey(item) + " has an armour renderer");
            assertNotNull(renderer.get());
        }
    }

    @Test
    void clientReadsTheDataPackDataTheServerSentAtLogin() {
        client("Reader");
        // The table holds only what the server sent at login, so the goblin's entry shows that the
        // entity EP data crossed.
        assertTrue(TensuraData.getEntityEP().stream().anyMatch(count -> count.getEntity().equals(new ResourceLocation("tensura", "goblin"))),
                "the client's copy of the entity EP table");
        assertFalse(TensuraData.getGearEP().isEmpty());
    }

    /** The client's click on its open screen at (x, y), with its packets coming from p. */
    private static void click(ServerPlayer p, double x, double y, int button) {
        // Calls m_6375_ on whatever screen is open, inside Game.asClient so that packets the click
        // sends come from p; with no screen open it throws. Button 0 is GLFW's left mouse button.
        Game.asClient(p, () -> Minecraft.getInstance().screen.m_6375_(x, y, button));
    }

    @Test
    void skillSelectionScreenPutsTheLearntSkillPressedIntoTheChosenSlotOfTheActivePreset() {
        // Opens the skill screen, picks the common type, then presses the slot button and the
        // skill's name.
        ServerPlayer p = client("Selector");
        ManasSkill farsight = CommonSkills.FARSIGHT.get();
        SkillUtils.learnSkill(p, farsight);
        Game.asClient(p, () -> TensuraNetwork.toServer(new GUISwitchPacket(GUISwitchPacket.SKILL, true)));
        SkillScreen skills = assertInstanceOf(SkillScreen.class, Minecraft.getInstance().screen);
        // The offsets are from the screen's top-left corner, so they still hold if the window size
        // moves the screen.
        click(p, skills.getGuiLeft() + 20, skills.getGuiTop() + 46, 0); // the first type button: common skills
        // The type is read from the client's menu, showing that the click reached it.
        assertSame(Skill.SkillType.COMMON, assertInstanceOf(SkillSelectionMenu.class, Minecraft.getInstance().player.f_36096_).getSkillType());

        // Button "2" stands for preset slot index 1, as the assertion below checks: labels count
        // from 1 and indexes from 0.
        Game.press(p, "2");
        Game.press(p, farsight.getName().getString());
        ITensuraSkillCapability cap = TensuraSkillCapability.getFrom(p).resolve().orElseThrow();
        // Reads the active preset, so the test doesn't depend on which preset number is active.
        assertSame(farsight, cap.getSkillInPresetSlot(cap.getActivePreset(), 1));
    }

    @Test
    void skillCreatorScreenCreatesTheSkillPressedFromCreatorsList() {
        ServerPlayer p = client("Maker");
        ManasSkill creator = UniqueSkills.CREATOR.get();
        SkillUtils.learnSkill(p, creator);
        // Sets mode 2 directly on the server's skill instance, before the activation packet reads
        // it.
        SkillAPI.getSkillsFrom(p).getSkill(creator).orElseThrow().setMode(2);
        // A list holding only Creator's id, with -1, as in `pressSkill`; the server must then open
        // Creator's menu on the client.
        Game.asClient(p, () -> TensuraNetwork.toServer(new RequestSkillActivatePacket(List.of(creator.getRegistryName()), -1)));
        ResourceLocation chefId = new ResourceLocation("tensura", "chef");
        // Checks the client's copy of the menu, so Chef's id must have been sent with the menu and
        // not only held on the server.
        assertTrue(assertInstanceOf(SkillCreatorMenu.class, Minecraft.getInstance().player.f_36096_).getSkills().contains(chefId), "the client's menu holds Creator's list");

        ManasSkill chef = SkillAPI.getSkillRegistry().getValue(chefId);
        Game.press(p, chef.getName().getString());
        // Pressing the name must give the player Chef as a temporary skill, not a permanent one.
        assertTrue(SkillAPI.getSkillsFrom(p).getSkill(chef).orElseThrow().isTemporarySkill());
    }

    /** The skill learnt and pressed (the packet its slot key sends); the client shows the screen it opens. */
    private static AbstractContainerScreen<?> pressSkill(ServerPlayer p, ManasSkill skill, Class<? extends AbstractContainerScreen<?>> screen) {
        // Learns the skill, sends the activation packet its slot key sends (a list of the one id,
        // with -1), and casts the open screen to the expected class, failing if another screen is
        // open.
        SkillUtils.learnSkill(p, skill);
        Game.asClient(p, () -> TensuraNetwork.toServer(new RequestSkillActivatePacket(List.of(skill.getRegistryName()), -1)));
        return assertInstanceOf(screen, Minecraft.getInstance().screen);
    }

    @Test
    void degenerateEnchantmentScreenTakesTheEnchantmentClickedOffTheItem() {
        ServerPlayer p = client("Disenchanter");
        // Degenerate opens on its crafting screen, and the enchantment screen is only reached
        // through the second tab.
        AbstractContainerScreen<?> crafting = pressSkill(p, UniqueSkills.DEGENERATE.get(), DegenerateCraftingScreen.class);
        // The tabs sit above the screen, 27 pixels over its top, one every 30 pixels starting at x
        // + 1.
        click(p, crafting.getGuiLeft() + 30, crafting.getGuiTop() - 27, 0); // the second tab
        ItemStack katana = new ItemStack(TensuraToolItems.MITHRIL_KATANA.get());
        // Gives the katana the enchantment f_44977_ at level 3, which the book must later show at
        // level 3.
        katana.m_41663_(Enchantments.f_44977_, 3);
        // The server menu, read after the tab click has swapped menus; the katana object placed
        // here is the one the assertions below read.
        DegenerateEnchantmentMenu menu = (DegenerateEnchantmentMenu) p.f_36096_;
        menu.itemContainer.m_6836_(0, katana);
        // The player's click puts the katana in the slot on both sides.
        ((DegenerateEnchantmentMenu) Minecraft.getInstance().player.f_36096_).itemContainer.m_6836_(0, katana.m_41777_());

        // The client screen must have followed the tab switch.
        AbstractContainerScreen<?> screen = assertInstanceOf(DegenerateEnchantmentScreen.class, Minecraft.getInstance().screen);
        click(p, screen.getGuiLeft() + 61, screen.getGuiTop() + 21, 0); // the first row
        // Clicking the first row must strip the server's katana and move the same enchantment,
        // still at level 3, into the book container's slot 0.
        assertTrue(EnchantmentHelper.m_44831_(katana).isEmpty());
        assertEquals(3, EnchantmentHelper.m_44831_(menu.bookContainer.m_8020_(0)).get(Enchantments.f_44977_));
        // Back through the first tab, which must restore both the server menu and the client
        // screen.
        click(p, screen.getGuiLeft() + 1, screen.getGuiTop() - 27, 0); // the first tab, back
        assertInstanceOf(DegenerateCraftingMenu.class, p.f_36096_);
        assertInstanceOf(DegenerateCraftingScreen.class, Minecraft.getInstance().screen);
    }

    @Test
    void researcherEnchantmentScreenPicksLevelsThenEnchantsTheItem() {
        ServerPlayer p = client("Researcher");
        // Researcher opens on its spatial storage screen, and the enchantment screen is the second
        // tab.
        AbstractContainerScreen<?> storage = pressSkill(p, UniqueSkills.RESEARCHER.get(), ResearcherSpatialStorageScreen.class);
        click(p, storage.getGuiLeft() + 30, storage.getGuiTop() - 27, 0); // the second tab
        ItemStack katana = new ItemStack(TensuraToolItems.MITHRIL_KATANA.get());
        ResearcherEnchantmentMenu menu = (ResearcherEnchantmentMenu) p.f_36096_;
        // The same item goes into both sides' containers, as in the Degenerate test, so that the
        // client screen can list rows for it.
        menu.itemContainer.m_6836_(0, katana);
        ((ResearcherEnchantmentMenu) Minecraft.getInstance().player.f_36096_).itemContainer.m_6836_(0, katana.m_41777_());

        AbstractContainerScreen<?> screen = assertInstanceOf(ResearcherEnchantmentScreen.class, Minecraft.getInstance().screen);
        click(p, screen.getGuiLeft() + 61, screen.getGuiTop() + 7, 0); // the first row, twice: level 2
        click(p, screen.getGuiLeft() + 61, screen.getGuiTop() + 7, 0);
        // Clicks step the level up from 0 by one each, so two clicks on row 0 give level 2, and
        // the enchant press applies the chosen levels.
        Game.press(p, "tensura.researcher.enchant");
        // Map equality means the katana ends up with exactly one enchantment, the menu's first, at
        // level 2.
        assertEquals(Map.of(menu.getEnchantments().get(0), 2), EnchantmentHelper.m_44831_(katana));
        // The tab back must put storage menu and screen in place together, as with Degenerate.
        click(p, screen.getGuiLeft() + 1, screen.getGuiTop() - 27, 0); // the first tab, back
        assertInstanceOf(ResearcherSpatialStorageMenu.class, p.f_36096_);
        assertInstanceOf(ResearcherSpatialStorageScreen.class, Minecraft.getInstance().screen);
    }

    /** A smithing bench placed beside p, then used by p; the client shows the bench's screen. Returns the bench's place. */
    private static BlockPos useBench(ServerPlayer p) {
        // Places the bench two blocks along +x from the player and calls the block's use method
        // directly, with a null hit result, in place of a real right-click.
        ServerLevel level = p.serverLevel();
        BlockPos pos = p.m_20183_().m_7918_(2, 0, 0);
        // Flag value 3 is passed to m_7731_ together with the bench's m_49966_ state.
        level.m_7731_(pos, TensuraBlocks.SMITHING_BENCH.get().m_49966_(), 3);
        // The state is read back from the level, so the use call runs on what was really placed.
        level.m_8055_(pos).m_60734_().m_6227_(level.m_8055_(pos), level, pos, p, InteractionHand.MAIN_HAND, null);
        assertInstanceOf(SmithingBenchScreen.class, Minecraft.getInstance().screen);
        return pos;
    }

    /** The client's click on one of the bench's tabs (0 the bench, 1 the smithing table, 2 the anvil): the server opens that menu, the client its screen with the three tabs. */
    private static void benchTab(ServerPlayer p, int tab, Class<?> menu, Class<?> screen) {
        // Clicks tab number `tab` of the open screen's MenuTab widgets and checks that the server
        // menu and client screen both switched. Every one of the three screens must show all three
        // tabs, so the way back is always there.
        Game.click(p, Game.widgets(MenuTab.class).get(tab));
        assertInstanceOf(menu, p.f_36096_);
        assertInstanceOf(screen, Minecraft.getInstance().screen);
        assertEquals(3, Game.widgets(MenuTab.class).size(), "the bench's tabs");
    }

    @Test
    void smithingBenchTabsGoThereAndBackBetweenTheBenchTheSmithingTableAndTheAnvilOnTheBenchsBlock() {
        ServerPlayer p = client("Farrier");
        BlockPos pos = useBench(p);
        ((SmithingBenchMenu) p.f_36096_).craftSlots.m_6836_(0, new ItemStack(TensuraMaterialItems.SILVER_INGOT.get(), 3));
        // Bench, then smithing table, then anvil, then back to the bench, then through the tabs in
        // the other order, to check every move between screens.
        benchTab(p, 1, SmithingMenu.class, SmithingScreen.class);
        assertEquals(3, p.m_150109_().m_18947_(TensuraMaterialItems.SILVER_INGOT.get()), "the bench closed gives its grid back");
        benchTab(p, 2, AnvilMenu.class, AnvilScreen.class);
        // A katana goes into the anvil's slot 0 so that leaving the anvil must give it back to the
        // inventory.
        p.f_36096_.m_38853_(0).m_5852_(new ItemStack(TensuraToolItems.MITHRIL_KATANA.get()));
        benchTab(p, 0, SmithingBenchMenu.class, SmithingBenchScreen.class);
        assertEquals(1, p.m_150109_().m_18947_(TensuraToolItems.MITHRIL_KATANA.get()), "the anvil closed gives its input back");
        benchTab(p, 2, AnvilMenu.class, AnvilScreen.class);
        benchTab(p, 1, SmithingMenu.class, SmithingScreen.class);
        benchTab(p, 0, SmithingBenchMenu.class, SmithingBenchScreen.class);
        // The lambda returns its position argument and null is the fallback, so the call gives the
        // block the access is bound to; after all the tab moves it must still be the bench placed
        // by `useBench`.
        assertEquals(pos, ((SmithingBenchMenu) p.f_36096_).getAccess().m_39299_((level, at) -> at, null), "still the bench's block");
    }

    @Test
    void slotKeyHoldsItsSkillOnTheServerAndTheClientSeesItUntilReleased() {
        ServerPlayer p = client("Seer");
        LocalPlayer local = Minecraft.getInstance().player;
        ManasSkill farsight = CommonSkills.FARSIGHT.get();
        // Farsight goes into slot 0, which the ACTIVATE_SLOT_1 key below uses.
        slot(p, 0, farsight);
        ManasSkillInstance copy = SkillAPI.getSkillsFrom(local).getSkill(farsight).orElseThrow();
        // The client and server must hold separate instances, so any state seen later on the
        // client must have been sent.
        assertNotSame(SkillAPI.getSkillsFrom(p).getSkill(farsight).orElseThrow(), copy, "the client holds its own copy");

        // Key down only; the 40 ticks below run with the key still held.
        Game.key(p, TensuraKeybinds.ACTIVATE_SLOT_1, GLFW_KEY_Z, true);
        tick(p, 40);
        assertTrue(TickingSkill.isTickingSkill(p, farsight));
        // 2.95 is the zoom the client must show after those 40 held ticks, within 1e-9.
        assertEquals(2.95, SkillClientUtils.zoomValue(local), 1e-9, "the range grows while held, and the client is sent it");

        Game.key(p, TensuraKeybinds.ACTIVATE_SLOT_1, GLFW_KEY_Z, false);
        // The hold ends on release, before any further tick.
        assertFalse(TickingSkill.isTickingSkill(p, farsight), "letting go ends the hold");
        tick(p, 5);
        // Five more ticks give the server's cleared range time to reach the client's copy, whose
        // "range" tag must read 0.0.
        assertEquals(0.0, SkillAPI.getSkillsFrom(local).getSkill(farsight).orElseThrow().getOrCreateTag().m_128459_("range"), "released: the range is cleared");
    }

    @Test
    void loginSendsTheSkillsLearntBeforeToTheClient() {
        // Plain Game.join without `client`, so the skill is learnt before any client exists.
        ServerPlayer p = Game.join("Returner");
        SkillUtils.learnSkill(p, CommonSkills.FARSIGHT.get());
        LocalPlayer local = Main.startClient(p);
        // The new client must know no skills until the login event is posted, so the check below
        // can only pass through that event.
        assertTrue(SkillAPI.getSkillsFrom(local).getLearnedSkills().isEmpty());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        assertTrue(SkillAPI.getSkillsFrom(local).getSkill(CommonSkills.FARSIGHT.get()).isPresent());
    }

    @Test
    void scrollWhileTheSlotKeyIsHeldResizesWithSizeTransformation() {
        ServerPlayer p = client("Grower");
        slot(p, 1, CultivationSkills.SIZE_TRANSFORMATION.get());
        // 5000 magicule; two size steps leave 1500, so 3500 is spent on them.
        TensuraPlayerCapability.setMagicule(p, 5000);

        // Size Transformation is in slot 1, so its key is ACTIVATE_SLOT_2 (X).
        Game.key(p, TensuraKeybinds.ACTIVATE_SLOT_2, GLFW_KEY_X, true);
        scroll(p, 2.0);
        assertEquals(1.2, p.getAttribute(Attributes.SCALE).getValue(), 1e-6, "two scrolls up: size level 6 of the default 5");
        assertEquals(1500, TensuraPlayerCapability.getMagicule(p), 1e-6);

        Game.key(p, TensuraKeybinds.ACTIVATE_SLOT_2, GLFW_KEY_X, false);
        // The same scroll after the key is released must leave the scale at 1.2, so scrolling only
        // resizes while the slot key is down.
        scroll(p, 2.0);
        assertEquals(1.2, p.getAttribute(Attributes.SCALE).getValue(), 1e-6, "no key held: the scroll is not the skill's");
    }

    @Test
    void raceAbilityKeyTogglesRaceFlightUnlessAContainerScreenHoldsItBack() {
        ServerPlayer p = client("Flyer");
        // Sets the race through the race API, replacing the human race `client` set.
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.GOLDEN_CORE_RACE.get(), false);
        // A full press and release with no screen open must turn on both the ability to fly and
        // flying itself.
        Game.key(p, TensuraKeybinds.RACE_ABILITY, GLFW_KEY_R, true);
        Game.key(p, TensuraKeybinds.RACE_ABILITY, GLFW_KEY_R, false);
        assertTrue(p.getAbilities().mayfly);
        assertTrue(p.getAbilities().flying);

        // Opens a container screen before pressing again.
        Game.asClient(p, () -> TensuraNetwork.toServer(new GUISwitchPacket(GUISwitchPacket.EVOLUTIONS, true)));
        Game.key(p, TensuraKeybinds.RACE_ABILITY, GLFW_KEY_R, true);
        // mayfly staying true shows that the key press did not toggle flight while the container
        // screen was open.
        assertTrue(p.getAbilities().mayfly, "the addon's key hook holds R back while a container screen is open");
    }

    @Test
    void everyEntityTypeOfTheModsHasARendererAndAMagicProjectileIsDrawnAsASphere() {
        client("Beholder");
        Minecraft minecraft = Minecraft.getInstance();
        // Every entity type outside "minecraft", from any mod, must have a renderer; the id names
        // the failing type.
        for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
            if (!id.m_135827_().equals("minecraft")) assertNotNull(minecraft.m_91290_().m_114382_(ForgeRegistries.ENTITY_TYPES.getValue(id).m_20615_(minecraft.level)), id.toString());
        }
        assertInstanceOf(MagicSphereRenderer.class, minecraft.m_91290_().m_114382_(TensuraEntityTypes.FIRE_BALL.get().m_20615_(minecraft.level)));
    }

    @Test
    void theMainGuiKeyOpensTheMainScreenWhoseRenderingDrawsItsBackground() {
        ServerPlayer p = client("Looker");
        // Run as the client, so the fire spirit root is sent to p's client before the screen
        // opens.
        Game.asClient(p, () -> SpiritRootData.setRoot(p, SpiritRootType.FIRE)); // its client is sent the root
        Game.key(p, TensuraKeybinds.MAIN_GUI, GLFW_KEY_G, true);
        Game.key(p, TensuraKeybinds.MAIN_GUI, GLFW_KEY_G, false);
        MainScreen screen = assertInstanceOf(MainScreen.class, Minecraft.getInstance().screen);
        List<String> drawn = new ArrayList<>();
        // This GuiGraphics subclass records the text of every drawString call in order and still
        // draws it; other drawString overloads are not recorded.
        screen.render(new GuiGraphics() {
            @Override
            public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
                drawn.add(text.getString());
                return super.drawString(font, text, x, y, color, dropShadow);
            }
        }, 0, 0, 0);
        // Exactly two strings, in this order: the souls line formatted with 0.0, then the fire
        // root's status line.
        assertEquals(List.of(Component.m_237110_("tensura.main_menu.souls", 0.0).getString(), SpiritRootData.createStatusDisplay(SpiritRootType.FIRE).getString()), drawn,
                "the souls its renderBackground draws, then the spirit root the addon's mixin adds");
    }

    @Test
    void aMobsClientCopyGetsItsEpAndNameByTheSyncPacket() {
        ServerPlayer p = client("GoblinNamer");
        // The goblin is made on the server level, three blocks along +x from the player, and added
        // there, so the client gets it by spawn packet.
        GoblinEntity goblin = TensuraEntityTypes.GOBLIN.get().m_20615_(p.m_9236_());
        goblin.m_6034_(p.m_20185_() + 3, p.m_20186_(), p.m_20189_());
        p.m_9236_().m_7967_(goblin);
        // Looked up by id in the client level, which must hold a separate GoblinEntity.
        LivingEntity copy = assertInstanceOf(GoblinEntity.class, Minecraft.getInstance().level.m_6815_(goblin.m_19879_()));
        assertNotSame(goblin, copy);
        // 1e9 magicule is set before the naming request.
        TensuraPlayerCapability.setMagicule(p, 1e9);
        Game.toServer(p, new RequestNamingGUIPacket(goblin.m_19879_(), "Gobta", RequestNamingGUIPacket.NamingType.LOW));
        assertTrue(TensuraEPCapability.getEP(goblin) > 0);
        // The copy's EP must equal the server's EP, which is above zero, and its name must be
        // "Gobta", showing that the sync packet carried both.
        assertEquals(TensuraEPCapability.getEP(goblin), TensuraEPCapability.getEP(copy));
        assertEquals("Gobta", TensuraEPCapability.getFrom(copy).resolve().orElseThrow().getName());
    }

    @Test
    void aSlotKeyPressedWhileTypingInTheSettingsScreenUsesNoSkill() {
        ServerPlayer p = client("Typist");
        ManasSkill farsight = CommonSkills.FARSIGHT.get();
        // Farsight in slot 0, as in the hold test, but this time the settings screen is open when
        // Z goes down.
        slot(p, 0, farsight);
        Game.asClient(p, () -> TensuraNetwork.toServer(new GUISwitchPacket(GUISwitchPacket.SETTINGS, true)));
        assertInstanceOf(SettingsScreen.class, Minecraft.getInstance().screen);

        Game.key(p, TensuraKeybinds.ACTIVATE_SLOT_1, GLFW_KEY_Z, true);
        tick(p, 5);
        // Five ticks with Z down must not start Farsight.
        assertFalse(TickingSkill.isTickingSkill(p, farsight), "a z typed into the screen is not the slot key");
        // Releases the key so the held state doesn't carry past this test.
        Game.key(p, TensuraKeybinds.ACTIVATE_SLOT_1, GLFW_KEY_Z, false);
    }
}
