// Stand-in for net.minecraft.world.level.gameevent.GameEvent: a named world event with a notification radius.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class GameEvent {
    /**
     * Unlike the game, which registers each of these events in its game-event registry as it
     * creates them, these constants are plain instances that nothing registers.
     */
    public static final GameEvent f_157777_ = new GameEvent("projectile_land", 16);
    public static final GameEvent f_157792_ = new GameEvent("block_place", 16);
    public static final GameEvent f_157794_ = new GameEvent("block_destroy", 16);
    public static final GameEvent f_157797_ = new GameEvent("block_change", 16);
    public static final GameEvent f_157803_ = new GameEvent("entity_damage", 16);
    public static final GameEvent f_157810_ = new GameEvent("fluid_place", 16);
    public static final GameEvent f_157816_ = new GameEvent("fluid_pickup", 16);
    public static final GameEvent f_223702_ = new GameEvent("block_activate", 16);
    public static final GameEvent f_223703_ = new GameEvent("block_deactivate", 16);
    public static final GameEvent f_223704_ = new GameEvent("drink", 16);
    public static final GameEvent f_223705_ = new GameEvent("elytra_glide", 16);
    public static final GameEvent f_223706_ = new GameEvent("entity_place", 16);
    public static final GameEvent f_223708_ = new GameEvent("entity_roar", 16);

    private final String name;
    private final int notificationRadius;

    public GameEvent(String name, int notificationRadius) {
        this.name = name;
        this.notificationRadius = notificationRadius;
    }

    public String m_157821_() { return name; }

    public int m_157827_() { return notificationRadius; }

    @Override
    public String toString() { return "GameEvent{" + name + "}"; }

    // Stand-in for net.minecraft.world.level.gameevent.GameEvent.Context: who caused an event and the state involved.
    public static final class Context {
        private final Entity sourceEntity;
        private final BlockState affectedState;

        public Context(Entity sourceEntity, BlockState affectedState) {
            this.sourceEntity = sourceEntity;
            this.affectedState = affectedState;
        }

        public static Context m_223717_(Entity source) { return new Context(source, null); }

        public static Context m_223722_(BlockState state) { return new Context(null, state); }

        public static Context m_223719_(Entity source, BlockState state) { return new Context(source, state); }

        public Entity f_223711_() { return sourceEntity; }

        public BlockState f_223712_() { return affectedState; }
    }

    // Stand-in for net.minecraft.world.level.gameevent.GameEvent.Message: one event as delivered to a listener.
    public static final class Message {
        private final GameEvent gameEvent;
        private final Vec3 source;
        private final Context context;

        public Message(GameEvent gameEvent, Vec3 source, Context context) {
            this.gameEvent = gameEvent;
            this.source = source;
            this.context = context;
        }

        public GameEvent m_223740_() { return gameEvent; }

        public Vec3 m_223743_() { return source; }

        public Context m_223744_() { return context; }
    }
}
