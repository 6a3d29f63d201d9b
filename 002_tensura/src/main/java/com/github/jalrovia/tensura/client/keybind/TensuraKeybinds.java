package com.github.jalrovia.tensura.client.keybind;

import java.util.List;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

/**
 * The mod's key mappings, all listed under one category in the controls screen.
 */
public class TensuraKeybinds {
    private static final String CATEGORY = "key.category.tensura";

    /**
     * Default keys only; players can rebind each one in the controls screen.
     */
    public static final KeyMapping MAIN_GUI = new KeyMapping("key.tensura.main_gui", GLFW.GLFW_KEY_G, CATEGORY);
    /**
     * The three skill slots of the active preset.
     */
    public static final KeyMapping ACTIVATE_SLOT_1 = new KeyMapping("key.tensura.activate_slot_1", GLFW.GLFW_KEY_Z, CATEGORY);
    public static final KeyMapping ACTIVATE_SLOT_2 = new KeyMapping("key.tensura.activate_slot_2", GLFW.GLFW_KEY_X, CATEGORY);
    public static final KeyMapping ACTIVATE_SLOT_3 = new KeyMapping("key.tensura.activate_slot_3", GLFW.GLFW_KEY_C, CATEGORY);
    /**
     * Held with a number key or the mouse wheel to change skill modes.
     */
    public static final KeyMapping NEXT_MODE_CHANGE = new KeyMapping("key.tensura.next_mode_change", GLFW.GLFW_KEY_LEFT_ALT, CATEGORY);
    public static final KeyMapping MOUNT_DESCENDING = new KeyMapping("key.tensura.mount_descending", GLFW.GLFW_KEY_V, CATEGORY);
    /**
     * The race's ability (double jump, race flight), or the ridden mount's.
     */
    public static final KeyMapping RACE_ABILITY = new KeyMapping("key.tensura.race_ability", GLFW.GLFW_KEY_R, CATEGORY);
    /**
     * Holds every mapping declared here.
     */
    public static final List<KeyMapping> ALL = List.of(MAIN_GUI, ACTIVATE_SLOT_1, ACTIVATE_SLOT_2, ACTIVATE_SLOT_3, NEXT_MODE_CHANGE, MOUNT_DESCENDING, RACE_ABILITY);
}
