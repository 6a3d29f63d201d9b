// Stand-in for net.minecraft.world.item.HoeItem: a digger tool.
package net.minecraft.world.item;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        // Passes a null tag and tills nothing, unlike Minecraft's HoeItem.
        super(attackDamageModifier, attackSpeedModifier, tier, null, properties);
    }
}
