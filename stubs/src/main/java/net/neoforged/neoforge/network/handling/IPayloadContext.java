// Stand-in for net.neoforged.neoforge.network.handling.IPayloadContext: what a payload handler is given: the player concerned and a work queue (work runs at once here).
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** On the server, the sender; on the client, the receiving player. */
    Player player();

    /** True when the handler runs on the client side. */
    boolean isClientSide();

    default CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
