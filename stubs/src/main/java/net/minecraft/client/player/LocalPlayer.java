// Stand-in for net.minecraft.client.player.LocalPlayer: the client's own player with the stats the client was sent.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.stats.StatsCounter;

public class LocalPlayer extends AbstractClientPlayer {
    private final StatsCounter stats = new StatsCounter();

    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    /** getStats */
    public StatsCounter m_108630_() {
        return this.stats;
    }
}
