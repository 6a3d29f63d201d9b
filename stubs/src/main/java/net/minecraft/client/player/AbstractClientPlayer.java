// Stand-in for net.minecraft.client.player.AbstractClientPlayer: a Player as seen by a client, in its ClientLevel (no skin or cape data here).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
    public final ClientLevel f_108545_;

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        // Origin and zero angle, not the level's shared spawn as in Minecraft.
        super(level, new BlockPos(0, 0, 0), 0.0F, profile);
        this.f_108545_ = level;
    }
}
