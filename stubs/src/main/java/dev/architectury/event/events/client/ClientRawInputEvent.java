// Stand-in for dev.architectury.event.events.client.ClientRawInputEvent: the host class this program names (not the real one).
package dev.architectury.event.events.client;

public class ClientRawInputEvent {
}
