// Stand-in for net.minecraft.world.damagesource.CombatTracker: the recent hits a living entity took (kept as a list).
package net.minecraft.world.damagesource;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
    /** One recorded hit. */
    public record Entry(DamageSource source, float health, float damage, int time) {}

    private final LivingEntity mob;
    private final List<Entry> entries = new ArrayList<>();

    public CombatTracker(LivingEntity mob) { this.mob = mob; }

    public void recordDamage(DamageSource source, float health, float damage) {
        entries.add(new Entry(source, health, damage, mob.tickCount));
    }
    public void m_19289_(DamageSource source, float health, float damage) { recordDamage(source, health, damage); }

    public List<Entry> entries() { return entries; }

    /** The death message of the last hit (a generic one if none was recorded). */
    public net.minecraft.network.chat.Component getDeathMessage() {
        if (entries.isEmpty()) return net.minecraft.network.chat.Component.translatable("death.attack.generic", mob.getDisplayName());
        // Uses only the last hit's source; Minecraft also works falls and earlier attackers into
        // the message.
        return entries.get(entries.size() - 1).source().getLocalizedDeathMessage(mob);
    }
    public net.minecraft.network.chat.Component m_19293_() { return getDeathMessage(); }

}
