// Stand-in for net.minecraft.world.level.storage.LevelData: a level's saved settings (times, spawn, game rules).
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public interface LevelData {
    long m_6793_();

    long m_6792_();

    GameRules m_5470_();

    default GameRules getGameRules() { return m_5470_(); }
}
