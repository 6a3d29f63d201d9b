// Stand-in for dev.architectury.event.EventResult: the host class this program names (not the real one).
package dev.architectury.event;

public class EventResult {
}
