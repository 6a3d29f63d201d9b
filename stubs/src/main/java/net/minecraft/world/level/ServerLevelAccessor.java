// Stand-in for net.minecraft.world.level.ServerLevelAccessor: a level accessor on the server side, with its ServerLevel.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
    /** The server level behind this accessor (the level itself, for a ServerLevel). */
    default ServerLevel m_6018_() { return (ServerLevel) this; }

    default ServerLevel getLevel() { return m_6018_(); }
}
