// Stand-in for net.minecraft.world.item.PickaxeItem: a digger tool.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        // This passes no mineable-block tag, where the game passes the pickaxe-mineable tag.
        super((float) attackDamageModifier, attackSpeedModifier, tier, null, properties);
    }
}
