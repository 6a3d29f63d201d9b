// Stand-in for net.minecraft.world.item.AxeItem: a digger tool.
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Properties properties) {
        // The game passes the axe-mineable block tag here; this stub passes null.
        super(attackDamageModifier, attackSpeedModifier, tier, null, properties);
    }
}
