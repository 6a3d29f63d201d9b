// Stand-in for net.minecraft.world.item.TridentItem: a thrown spear.
package net.minecraft.world.item;

/**
 * No use or release override, so unlike the game's trident it is never thrown.
 */
public class TridentItem extends Item implements Vanishable {
    public TridentItem(Properties properties) {
        super(properties);
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.SPEAR; }
}
