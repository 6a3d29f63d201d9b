// Stand-in for net.minecraft.client.multiplayer.ClientLevel: a client-side Level (entities and blocks as the base Level keeps them).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(Level.OVERWORLD, true);
    }
}
