// Stand-in for net.minecraft.world.item.BowItem: a charged ranged weapon (use lasts up to 72000 ticks).
package net.minecraft.world.item;

/**
 * Using the bow is not overridden, so it never draws or shoots, unlike Minecraft.
 */
public class BowItem extends Item implements Vanishable {
    public BowItem(Properties properties) {
        super(properties);
    }

    /** How far a full draw reaches: power grows with the ticks drawn, capped at 1. */
    public static float getPowerForTime(int charge) {
        float f = (float) charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }
    public static float m_40661_(int charge) { return getPowerForTime(charge); }

    /** Forge: lets a bow change the arrow it is about to shoot; unchanged by default. */
    public net.minecraft.world.entity.projectile.AbstractArrow customArrow(net.minecraft.world.entity.projectile.AbstractArrow arrow) { return arrow; }

    public int getDefaultProjectileRange() { return m_6615_(); }
    public int m_6615_() { return 15; }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.BOW; }

    @Override
    public int m_6473_() { return 1; }
}
