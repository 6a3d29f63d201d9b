// Stand-in for dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry (playerAnimator): animations by id; no animation files are loaded here, so a lookup finds what was registered or null.
package dev.kosmx.playerAnim.minecraftApi;

import java.util.HashMap;
import java.util.Map;

import dev.kosmx.playerAnim.api.IPlayable;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public final class PlayerAnimationRegistry {
    private static final Map<ResourceLocation, IPlayable> ANIMATIONS = new HashMap<>();

    private PlayerAnimationRegistry() {
    }

    @Nullable
    public static IPlayable getAnimation(ResourceLocation id) {
        return ANIMATIONS.get(id);
    }

    /** Where the host's resource loading would put a loaded animation. */
    public static void register(ResourceLocation id, IPlayable animation) {
        ANIMATIONS.put(id, animation);
    }
}
