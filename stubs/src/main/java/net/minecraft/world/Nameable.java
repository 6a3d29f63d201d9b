// Stand-in for net.minecraft.world.Nameable: something with a name and maybe a custom name.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable {
    default Component getName() { return m_7755_(); }
    default Component m_7755_() { return Component.empty(); }

    default boolean hasCustomName() { return m_8077_(); }
    default boolean m_8077_() { return getCustomName() != null; }

    default Component getDisplayName() { return m_5446_(); }
    default Component m_5446_() { return getName(); }

    @org.jetbrains.annotations.Nullable
    default Component getCustomName() { return m_7770_(); }
    @org.jetbrains.annotations.Nullable
    default Component m_7770_() { return null; }
}
