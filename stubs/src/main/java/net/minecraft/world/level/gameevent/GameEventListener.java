// Stand-in for net.minecraft.world.level.gameevent.GameEventListener: something that hears game events within a radius.
package net.minecraft.world.level.gameevent;

import net.minecraft.server.level.ServerLevel;

public interface GameEventListener {
    default boolean m_214054_() { return false; }

    PositionSource m_142460_();

    int m_142078_();

    boolean m_214068_(ServerLevel level, GameEvent.Message message);
}
