// Stand-in for net.minecraftforge.event.AddReloadListenerEvent: posted when server data is (re)loaded; collects the reload listeners mods add (typed Object: the stand-in host has no PreparableReloadListener).
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class AddReloadListenerEvent extends Event {
    private final List<Object> listeners = new ArrayList<>();

    public AddReloadListenerEvent() {
    }

    /** Adds a reload listener (a PreparableReloadListener in the real game; kept as given). */
    public void addListener(Object listener) {
        listeners.add(listener);
    }

    public List<Object> getListeners() {
        return Collections.unmodifiableList(listeners);
    }
}
