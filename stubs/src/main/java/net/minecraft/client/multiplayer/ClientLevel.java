// Stand-in for net.minecraft.client.multiplayer.ClientLevel: the host class this program names (not the real one).
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
