// Stand-in for net.minecraft.server.level.ServerPlayerGameMode: a server player's game mode (survival until changed).
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /** getGameModeForPlayer */
    public GameType m_9290_() { return gameModeForPlayer; }

    public GameType getGameModeForPlayer() { return m_9290_(); }

    /** changeGameModeForPlayer: false when already in that mode. */
    public boolean m_143473_(GameType gameType) {
        if (gameType == gameModeForPlayer) {
            return false;
        }
        this.gameModeForPlayer = gameType;
        player.onGameModeChanged(gameType == GameType.CREATIVE, gameType == GameType.SPECTATOR);
        return true;
    }
}
