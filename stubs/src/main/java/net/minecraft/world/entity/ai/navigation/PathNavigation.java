// Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation: holds a mob's move target and speed; no path finding, so a move is recorded and nothing walks.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

/**
 * isStableDestination accepts any position; Minecraft's needs a solid block below.
 */
public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level f_26495_;
    @Nullable
    private Path path;
    private double speedModifier;
    private boolean moving;
    private double targetX;
    private double targetY;
    private double targetZ;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.f_26495_ = level;
    }

    /** createPath(x, y, z, accuracy): no path finding, so no path. */
    @Nullable
    public Path m_26524_(double x, double y, double z, int accuracy) { return null; }

    /** moveTo(x, y, z, speed): records the target. */
    public boolean m_26519_(double x, double y, double z, double speed) {
        // Always succeeds here; Minecraft's returns false when no path is found.
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speedModifier = speed;
        this.moving = true;
        return true;
    }

    /** moveTo(entity, speed): records the entity's place as the target. */
    public boolean m_5624_(Entity entity, double speed) {
        return m_26519_(entity.getX(), entity.getY(), entity.getZ(), speed);
    }

    public boolean moveTo(Entity entity, double speed) { return m_5624_(entity, speed); }

    /** moveTo(path, speed) */
    public boolean m_26536_(@Nullable Path newPath, double speed) {
        this.path = newPath;
        if (newPath == null) {
            this.moving = false;
            return false;
        }
        this.speedModifier = speed;
        this.moving = true;
        return true;
    }

    /** setSpeedModifier */
    public void m_26517_(double speed) { this.speedModifier = speed; }

    /** isDone */
    public boolean m_26571_() { return !moving; }

    /** stop */
    public void m_26573_() {
        this.path = null;
        this.moving = false;
    }

    /** isStableDestination */
    public boolean m_6342_(BlockPos pos) { return true; }
}
