// Stand-in for net.minecraftforge.network.PlayMessages: Forge's play-phase messages; SpawnEntity is the one a client entity factory is given (no client here, so it carries nothing).
package net.minecraftforge.network;

public class PlayMessages {
    private PlayMessages() {
    }

    public static class SpawnEntity {
        public SpawnEntity() {
        }
    }
}
