/*
 * Blocks the R, Z, X and C key presses while any container screen is open and leaves every other
 * key, as well as releases and repeats, to normal handling. The listener is registered in a static
 * initializer, so it takes effect once the class is initialized.
 */
package com.renritix.event.client;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.client.ClientRawInputEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class KeyInputEventHandler {
    static {
        ClientRawInputEvent.KEY_PRESSED.register((client, key, scanCode, action, modifiers) -> {
            Minecraft minecraft = Minecraft.getInstance();
            Screen currentScreen = minecraft.screen;
            
            // 检查是否在容器界面中
            if (currentScreen instanceof AbstractContainerScreen) {
                // 检查是否是R键(82)、Z键(90)、X键(88)或C键(67)
                // 只在按下(action=1)时禁用
                if (action == 1) { // GLFW.GLFW_PRESS
                    if (key == 82 || key == 90 || key == 88 || key == 67) { // GLFW.GLFW_KEY_R, GLFW.GLFW_KEY_Z, GLFW.GLFW_KEY_X, GLFW.GLFW_KEY_C
                        return EventResult.interruptFalse();
                    }
                }
                // 允许其他按键事件（特别是释放事件）正常处理
                return EventResult.pass();
            }
            
            return EventResult.pass();
        });
    }

    /**
     * Calling this forces the class to initialize, which runs the static block above. Later calls
     * do nothing more, so the listener is never registered twice.
     */
    public static void init() {
    }
}
