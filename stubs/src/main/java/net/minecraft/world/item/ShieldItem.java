// Stand-in for net.minecraft.world.item.ShieldItem: a blocking item.
package net.minecraft.world.item;

/**
 * No use override here, unlike the game's shield, which starts blocking when used.
 */
public class ShieldItem extends Item {
    public ShieldItem(Properties properties) {
        super(properties);
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.BLOCK; }
}
