// Stand-in for net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent: mod-bus event in which mods name their capability types.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    public RegisterCapabilitiesEvent() {
    }

    /** Makes the capability for this type known (capabilities here are made on first request too). */
    public <T> void register(Class<T> type) {
        CapabilityManager.get(type);
    }
}
