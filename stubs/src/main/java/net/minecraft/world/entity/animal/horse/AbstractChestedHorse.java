// Stand-in for net.minecraft.world.entity.animal.horse.AbstractChestedHorse: a horse-like mount that can carry a chest (which widens its inventory).
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AbstractChestedHorse extends AbstractHorse {
    private boolean chest;

    protected AbstractChestedHorse(EntityType<? extends AbstractChestedHorse> type, Level level) {
        super(type, level);
    }

    /** hasChest */
    public boolean m_30502_() { return chest; }

    /** setChest */
    public void m_30504_(boolean chest) { this.chest = chest; }

    /** getInventorySize: 15 more slots with a chest. */
    @Override
    protected int m_7506_() { return this.m_30502_() ? 17 : super.m_7506_(); }
}
