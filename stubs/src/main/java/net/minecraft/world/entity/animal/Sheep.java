// Stand-in for net.minecraft.world.entity.animal.Sheep: a sheep, with a colour per dye.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class Sheep extends Animal {
    public Sheep(EntityType<? extends Sheep> type, Level level) {
        super(type, level);
    }

    /** getColorArray: a colour for the dye as red, green, blue in 0..1 (here a hue wheel by dye id; nothing is drawn). */
    public static float[] m_29829_(DyeColor color) {
        // Minecraft gives each dye its own fixed colour instead.
        int rgb = java.awt.Color.HSBtoRGB(color.getId() / 16.0F, 0.6F, 0.9F);
        return new float[] {((rgb >> 16) & 255) / 255.0F, ((rgb >> 8) & 255) / 255.0F, (rgb & 255) / 255.0F};
    }
}
