// Stand-in for net.minecraft.world.item.ShovelItem: a digger tool.
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Properties properties) {
        // This passes no mineable-block tag, where the game passes the shovel-mineable tag.
        super(attackDamageModifier, attackSpeedModifier, tier, null, properties);
    }
}
