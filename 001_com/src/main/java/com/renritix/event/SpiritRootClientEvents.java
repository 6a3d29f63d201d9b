/*
 * On the client only, empties the cached spirit root state in SpiritRootClientState when the local
 * player logs out, so one session's data does not carry into the next.
 */
package com.renritix.event;

import com.renritix.spiritroot.SpiritRootClientState;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;

@EventBusSubscriber(modid = "renritix", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public final class SpiritRootClientEvents {

    private SpiritRootClientEvents() {
    }

    @SubscribeEvent
    public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        SpiritRootClientState.clear();
    }
}
