/*
 * Carries a client's request to swap the player's open screen for a sibling screen, and carries it
 * out on the server. The client builds the packet from a SwitchType and toBytes writes that
 * constant. The server rebuilds the packet through the buffer constructor, and handle then runs
 * that constant's handler on the server thread. Most handlers check that the sender's current menu
 * is the expected source type, then open the target menu on the same ContainerLevelAccess. The
 * Great Sage and researcher entries go through the player's skill instead, and a request that fits
 * none of these conditions does nothing.
 */
package com.github.jalrovia.tensura.network.play2server;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.skill.unique.GreatSageSkill;
import com.github.jalrovia.tensura.block.SmithingBenchBlock;
import com.github.jalrovia.tensura.core.AccessorItemCombinerMenu;
import com.github.jalrovia.tensura.menu.DegenerateCraftingMenu;
import com.github.jalrovia.tensura.menu.DegenerateEnchantmentMenu;
import com.github.jalrovia.tensura.menu.ResearcherEnchantmentMenu;
import com.github.jalrovia.tensura.menu.ResearcherSpatialStorageMenu;
import com.github.jalrovia.tensura.menu.SmithingBenchMenu;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class RequestMenuSwitchPacket {
    /**
     * The only state the packet carries; on the wire it is the enum constant alone, so client and
     * server must share the same constant order.
     */
    private final SwitchType switchType;

    /**
     * Decoding constructor used on the receiving side; it reads back the constant written by
     * toBytes.
     */
    public RequestMenuSwitchPacket(FriendlyByteBuf buf){
        this.switchType = buf.m_130066_(SwitchType.class);
    }

    /**
     * Writes the enum through FriendlyByteBuf's enum support, which encodes the ordinal, so
     * inserting or reordering SwitchType constants changes the meaning of packets.
     */
    public void toBytes(FriendlyByteBuf buf){
        buf.m_130068_(this.switchType);
    }

    /**
     * Menu work is queued with enqueueWork so it runs on the main server thread instead of the
     * network thread; the packet is marked handled straight away, before the queued work runs.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx){
        ctx.get().enqueueWork(() -> this.switchType.handler.accept(ctx.get()));
        ctx.get().setPacketHandled(true);
    }

    /**
     * Sending-side constructor, used when the client picks which switch to request.
     */
    public RequestMenuSwitchPacket(SwitchType switchType){
        this.switchType = switchType;
    }

    /**
     * Each constant pairs a requested switch with the server-side handler that performs it; the
     * handler receives the network context so it can find the sending player.
     */
    public enum SwitchType {
        /**
         * Turns the mod's smithing bench menu into the vanilla smithing menu, passing on the bench
         * menu's level access so the new menu is bound to the same block location.
         */
        SMITHING_TO_VANILLA_SMITHING(context -> {
            ServerPlayer sender = context.getSender();
            // The sender can be null when the context has no server player, so the handler gives
            // up instead of failing.
            if (sender == null) return;
            AbstractContainerMenu containerMenu = sender.f_36096_;
            // Only acts if the open menu really is the source type; a request that doesn't match
            // what the player has open is silently ignored.
            if (containerMenu instanceof SmithingBenchMenu smithingBenchMenu) {
                NetworkHooks.openScreen(
                        sender,
                        new SimpleMenuProvider((windowId, inventory, player) ->
                                new SmithingMenu(windowId, inventory, smithingBenchMenu.getAccess()),
                                SmithingBenchBlock.TITLE
                        )
                );

                return;
            }
        }),

        /**
         * Same pattern as above, but the target is a vanilla anvil menu; the smithing bench title
         * is kept for every smithing and anvil switch.
         */
        SMITHING_TO_ANVIL(context -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;
            AbstractContainerMenu containerMenu = sender.f_36096_;
            if (containerMenu instanceof SmithingBenchMenu smithingBenchMenu) {
                NetworkHooks.openScreen(
                        sender,
                        new SimpleMenuProvider((windowId, inventory, player) ->
                                new AnvilMenu(windowId, inventory, smithingBenchMenu.getAccess()),
                                SmithingBenchBlock.TITLE
                        )
                );

                return;
            }
        }),

        /**
         * Going back from vanilla menus needs the accessor cast, because the vanilla smithing menu
         * exposes its level access only through AccessorItemCombinerMenu.
         */
        VANILLA_SMITHING_TO_SMITHING(context -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;
            AbstractContainerMenu containerMenu = sender.f_36096_;
            if (containerMenu instanceof SmithingMenu smithingMenu) {
                NetworkHooks.openScreen(
                        sender,
                        new SimpleMenuProvider((pContainerId, pPlayerInventory, pPlayer) ->
                                new SmithingBenchMenu(pContainerId, pPlayerInventory, ((AccessorItemCombinerMenu)smithingMenu).getAccess()),
                                SmithingBenchBlock.TITLE
                        )
                );

                return;
            }
        }),

        /**
         * Vanilla smithing to anvil, again reading the stored level access through the accessor
         * cast.
         */
        VANILLA_SMITHING_TO_ANVIL(context -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;
            AbstractContainerMenu containerMenu = sender.f_36096_;
            if (containerMenu instanceof SmithingMenu smithingMenu) {
                NetworkHooks.openScreen(
                        sender,
                        new SimpleMenuProvider((pContainerId, pPlayerInventory, pPlayer) ->
                                new AnvilMenu(pContainerId, pPlayerInventory, ((AccessorItemCombinerMenu)smithingMenu).getAccess()),
                                SmithingBenchBlock.TITLE
                        )
                );

                return;
            }
        }),

        /**
         * From an anvil back to the mod's smithing bench menu, keeping the anvil's level access.
         */
        ANVIL_TO_SMITHING(context -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;
            AbstractContainerMenu containerMenu = sender.f_36096_;
            if (containerMenu instanceof AnvilMenu anvilMenu) {
                NetworkHooks.openScreen(
                        sender,
                        new SimpleMenuProvider((pContainerId, pPlayerInventory, pPlayer) ->
                                new SmithingBenchMenu(pContainerId, pPlayerInventory, ((AccessorItemCombinerMenu)anvilMenu).getAccess()),
                                SmithingBenchBlock.TITLE
                        )
                );

                return;
            }
        }),

        /**
         * Anvil to vanilla smithing; with the previous five entries this gives a switch in every
         * direction between the three smithing-style menus.
         */
        ANVIL_TO_VANILLA_SMITHING(context -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;
            AbstractContainerMenu containerMenu = sender.f_36096_;
            if (containerMenu instanceof AnvilMenu anvilMenu) {
                NetworkHooks.openScreen(
                        sender,
                        new SimpleMenuProvider((pContainerId, pPlayerInventory, pPlayer) ->
                                new SmithingMenu(pContainerId, pPlayerInventory, ((AccessorItemCombinerMenu)anvilMenu).getAccess()),
                                SmithingBenchBlock.TITLE
                        )
                );

                return;
            }
        }),

        /**
         * Swaps the degenerate crafting tab for the enchantment tab, reusing the crafting menu's
         * access; these two tabs use a title from Component instead of the bench title.
         */
        DEGENERATE_TAB_1_TO_TAB_2(context -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;
            AbstractContainerMenu containerMenu = sender.f_36096_;
            if (containerMenu instanceof DegenerateCraftingMenu degenerateMenuCrafting) {
                NetworkHooks.openScreen(
                        sender,
                        new SimpleMenuProvider((pContainerId, pPlayerInventory, pPlayer) ->
                                new DegenerateEnchantmentMenu(pContainerId, pPlayerInventory, degenerateMenuCrafting.getAccess()),
                                Component.m_237119_()
                        )
                );
                return;
            }
        }),

        /**
         * Reverse of the previous entry; only acts when the enchantment tab is the open menu.
         */
        DEGENERATE_TAB_2_TO_TAB_1(context -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;
            AbstractContainerMenu containerMenu = sender.f_36096_;
            if (containerMenu instanceof DegenerateEnchantmentMenu degenerateMenuAnvil) {
                NetworkHooks.openScreen(
                        sender,
                        new SimpleMenuProvider((pContainerId, pPlayerInventory, pPlayer) ->
                                new DegenerateCraftingMenu(pContainerId, pPlayerInventory, degenerateMenuAnvil.getAccess()),
                                Component.m_237119_()
                        )
                );
                return;
            }
        }),

        /**
         * Needs no particular open menu: it looks up the Great Sage skill on the sender and asks
         * the skill to open its GUI on tab 2.
         */
        GREAT_SAGE_TAB_1_TO_TAB_2(context -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;

            Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(sender).getSkill(UniqueSkills.GREAT_SAGE.get());
            // A player without the skill gets nothing, so the GUI can't be opened through this
            // packet by someone who lacks it.
            if (optional.isEmpty()) return;

            GreatSageSkill.openGreatSageGUI(sender, optional.get(), 2);
        }),

        /**
         * Same lookup as the previous entry, but opens tab 1.
         */
        GREAT_SAGE_TAB_2_TO_TAB_1(context -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;

            Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(sender).getSkill(UniqueSkills.GREAT_SAGE.get());
            if (optional.isEmpty()) return;

            GreatSageSkill.openGreatSageGUI(sender, optional.get(), 1);
        }),

        /**
         * Moves from the researcher's spatial storage tab to its enchantment tab, carrying over
         * the skill held by the current menu.
         */
        RESEARCHER_TAB_1_TO_TAB_2(context -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;

            AbstractContainerMenu containerMenu = sender.f_36096_;
            if (containerMenu instanceof ResearcherSpatialStorageMenu menu) {
                // Calls the current menu's removal hook for the sender before the replacement
                // screen is opened.
                sender.f_36096_.m_6877_(sender);

                // Unlike the block-based switches, the level access here is built from the
                // player's level and current block position, not taken from the old menu.
                NetworkHooks.openScreen(
                        sender,
                        new SimpleMenuProvider((pContainerId, pPlayerInventory, pPlayer) ->
                                new ResearcherEnchantmentMenu(pContainerId, pPlayerInventory, ContainerLevelAccess.m_39289_(sender.f_19853_, sender.m_20183_()), menu.getSkill()),
                                Component.m_237119_()
                        ), (Consumer<FriendlyByteBuf>) (buf) -> {
                            // Writes the skill's id into the extra data that openScreen sends to
                            // the client, so the client can build its copy of the menu for the
                            // same skill.
                            buf.m_130085_(SkillUtils.getSkillId(menu.getSkill()));
                        }
                );

                return;
            }
        }),

        /**
         * Going back to the storage tab opens no menu directly: it finds the sender's instance of
         * the skill shown in the enchantment menu and runs that skill's press action.
         */
        RESEARCHER_TAB_2_TO_TAB_1(context -> {
            ServerPlayer sender = context.getSender();
            if (sender == null) return;

            AbstractContainerMenu containerMenu = sender.f_36096_;
            if (containerMenu instanceof ResearcherEnchantmentMenu menu) {
                Optional<ManasSkillInstance> skillInstance = SkillAPI.getSkillsFrom(sender).getSkill(menu.getSkill());
                // Stops if the player no longer holds that skill, so no press action runs.
                if (skillInstance.isEmpty()) return;

                skillInstance.get().onPressed(sender);
            }
        });

        /**
         * Handler run on the server thread for this switch; it is fixed per constant when the enum
         * is created.
         */
        private final Consumer<NetworkEvent.Context> handler;

        SwitchType(Consumer<NetworkEvent.Context> handler) {
            this.handler = handler;
        }
    }
}
