// Stand-in for net.minecraft.client.Options: the key bindings the mod reads (both eras' names share the same KeyMapping objects), and the key mappings mods register.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    /**
     * Default keys only; Minecraft's Options loads the player's bindings from options.txt.
     */
    public final KeyMapping f_92085_ = new KeyMapping("key.forward", 87, "key.categories.movement");
    public final KeyMapping f_92086_ = new KeyMapping("key.left", 65, "key.categories.movement");
    public final KeyMapping f_92087_ = new KeyMapping("key.back", 83, "key.categories.movement");
    public final KeyMapping f_92088_ = new KeyMapping("key.right", 68, "key.categories.movement");
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", 32, "key.categories.movement");
    public final KeyMapping f_92091_ = new KeyMapping("key.sprint", 341, "key.categories.movement");
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", 69, "key.categories.inventory");
    public final KeyMapping keyUp = f_92085_;
    public final KeyMapping keyLeft = f_92086_;
    public final KeyMapping keyDown = f_92087_;
    public final KeyMapping keyRight = f_92088_;
    public final KeyMapping keyJump = f_92089_;
    /** The mappings mods registered (RegisterKeyMappingsEvent). */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
