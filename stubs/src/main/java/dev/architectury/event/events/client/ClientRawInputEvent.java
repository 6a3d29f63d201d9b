// Stand-in for dev.architectury.event.events.client.ClientRawInputEvent: raw client key input hooks; the host invokes KEY_PRESSED for each key event.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import dev.architectury.event.EventResult;
import net.minecraft.client.Minecraft;

public interface ClientRawInputEvent {
    Event<KeyPressed> KEY_PRESSED = EventFactory.createEventResult();

    @FunctionalInterface
    interface KeyPressed {
        EventResult keyPressed(Minecraft client, int keyCode, int scanCode, int action, int modifiers);
    }
}
