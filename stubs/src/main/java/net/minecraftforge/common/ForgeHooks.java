// Stand-in for net.minecraftforge.common.ForgeHooks: Forge's game hooks; keeps the current crafting player, the rest do nothing.
package net.minecraftforge.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

public final class ForgeHooks {
    private static final ThreadLocal<Player> CRAFTING_PLAYER = new ThreadLocal<>();

    private ForgeHooks() {
    }

    /** Sets (or clears, with null) the player whose crafting is being resolved on this thread. */
    public static void setCraftingPlayer(@Nullable Player player) {
        CRAFTING_PLAYER.set(player);
    }

    @Nullable
    public static Player getCraftingPlayer() {
        return CRAFTING_PLAYER.get();
    }

    /** Would post the jump event for a living entity: nothing to do here. */
    public static void onLivingJump(LivingEntity entity) {
    }
}
