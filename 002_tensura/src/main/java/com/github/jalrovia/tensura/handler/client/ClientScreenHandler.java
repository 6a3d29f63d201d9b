package com.github.jalrovia.tensura.handler.client;

import com.github.jalrovia.tensura.block.SmithingBenchBlock;
import com.github.jalrovia.tensura.client.screen.SmithingBenchScreen;
import com.github.jalrovia.tensura.network.play2server.RequestMenuSwitchPacket.SwitchType;

import net.minecraft.client.gui.screens.inventory.AnvilScreen;
import net.minecraft.client.gui.screens.inventory.SmithingScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Widgets the base mod adds to the host's own screens.
 */
@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientScreenHandler {
    /**
     * The smithing table and anvil opened from a smithing bench (they keep the bench's title) get
     * the bench's tabs, so the player can switch on to the other two.
     */
    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post e) {
        // Only screens whose title equals the bench's title get tabs, so smithing tables and
        // anvils opened any other way keep their own widgets.
        if (!SmithingBenchBlock.TITLE.equals(e.getScreen().m_96636_())) return;
        if (e.getScreen() instanceof SmithingScreen screen) {
            // Tab positions are bench smithing, vanilla smithing and anvil. The open screen's own
            // position gets null instead of a switch type.
            SmithingBenchScreen.tabs(screen, SwitchType.VANILLA_SMITHING_TO_SMITHING, null, SwitchType.VANILLA_SMITHING_TO_ANVIL).forEach(e::addListener);
        } else if (e.getScreen() instanceof AnvilScreen screen) {
            // This is the same three positions as above, with null now in the anvil position.
            SmithingBenchScreen.tabs(screen, SwitchType.ANVIL_TO_SMITHING, SwitchType.ANVIL_TO_VANILLA_SMITHING, null).forEach(e::addListener);
        }
    }
}
