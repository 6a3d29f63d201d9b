// Stand-in for net.minecraft.world.entity.item.PrimedTnt: lit TNT, remembering who lit it.
package net.minecraft.world.entity.item;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    @Nullable
    private LivingEntity owner;

    /**
     * Unlike Minecraft, which sets an 80-tick fuse and explodes, this stub has no fuse or
     * explosion.
     */
    public PrimedTnt(Level level, double x, double y, double z, @Nullable LivingEntity owner) {
        super(null, level);
        this.setPos(x, y, z);
        this.owner = owner;
    }

    @Nullable
    public LivingEntity getOwner() {
        return this.owner;
    }
}
