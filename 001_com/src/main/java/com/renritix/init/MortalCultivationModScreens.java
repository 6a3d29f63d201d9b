/*
 * On the client only, when menu screens are registered, this first triggers the key handler's
 * one-time setup. It then binds each of the two menu types to its screen constructor, so opening
 * either menu builds the matching screen.
 */
package com.renritix.init;

import com.renritix.event.client.KeyInputEventHandler;
import com.renritix.gui.screen.AlchemyFurnaceScreen;
import com.renritix.gui.screen.TalismanMakingScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MortalCultivationModScreens {
	@SubscribeEvent
	public static void registerMenuScreens(RegisterMenuScreensEvent event) {
		KeyInputEventHandler.init();
		event.register(MortalCultivationModMenus.TALISMAN_MAKING.get(), TalismanMakingScreen::new);
		event.register(MortalCultivationModMenus.ALCHEMY_FURNACE.get(), AlchemyFurnaceScreen::new);
	}
}
