// Stand-in for net.minecraftforge.client.event.ScreenEvent: events about a GUI screen (here: its background has been drawn).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public static class BackgroundRendered extends ScreenEvent {
        private final PoseStack poseStack;

        public BackgroundRendered(Screen screen, PoseStack poseStack) {
            super(screen);
            this.poseStack = poseStack;
        }
    }
}
