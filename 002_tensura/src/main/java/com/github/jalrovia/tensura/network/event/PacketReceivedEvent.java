/*
 * A Forge event carrying a received message and its network context, plus a handled flag that
 * starts false and that listeners can set to record that the message was dealt with.
 */
package com.github.jalrovia.tensura.network.event;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.network.NetworkEvent;

public class PacketReceivedEvent extends Event {
    private final Object message;
    private final NetworkEvent.Context ctx;

    public PacketReceivedEvent(Object message, NetworkEvent.Context ctx) {
        this.message = message;
        this.ctx = ctx;
    }

    public Object getMessage() {
        return message;
    }

    public NetworkEvent.Context getCtx() {
        return ctx;
    }

    private boolean handled = false;

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
