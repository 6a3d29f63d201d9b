// Stand-in for net.minecraftforge.event.entity.EntityJoinLevelEvent: the host class this program names (not the real one).
package net.minecraftforge.event.entity;

public class EntityJoinLevelEvent {
}
