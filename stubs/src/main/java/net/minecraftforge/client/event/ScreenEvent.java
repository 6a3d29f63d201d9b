// Stand-in for net.minecraftforge.client.event.ScreenEvent: events about a GUI screen (here: it has been initialised, so listeners may add widgets to it; its background has been drawn).
package net.minecraftforge.client.event;

import java.util.function.Consumer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public static class Init extends ScreenEvent {
        private final Consumer<GuiEventListener> add;

        protected Init(Screen screen, Consumer<GuiEventListener> add) {
            super(screen);
            this.add = add;
        }

        /** Adds a widget to the screen, as the screen's own init adds its widgets. */
        public void addListener(GuiEventListener listener) {
            add.accept(listener);
        }

        /** After the screen's own init. */
        public static class Post extends Init {
            public Post(Screen screen, Consumer<GuiEventListener> add) {
                super(screen, add);
            }
        }
    }

    /**
     * There is no getPoseStack here, unlike Forge's event, which gives listeners this pose stack.
     */
    public static class BackgroundRendered extends ScreenEvent {
        private final PoseStack poseStack;

        public BackgroundRendered(Screen screen, PoseStack poseStack) {
            super(screen);
            this.poseStack = poseStack;
        }
    }
}
