// Stand-in for net.minecraft.world.item.alchemy.Potion: a potion kind with its effects.
package net.minecraft.world.item.alchemy;

import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
    @org.jetbrains.annotations.Nullable
    private final String name;
    private final List<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) {
        this(null, effects);
    }

    public Potion(@org.jetbrains.annotations.Nullable String name, MobEffectInstance... effects) {
        this.name = name;
        this.effects = List.of(effects);
    }

    public List<MobEffectInstance> getEffects() { return m_43488_(); }
    public List<MobEffectInstance> m_43488_() { return effects; }

    /** The potion's registry name, or "empty" when none holds it. */
    public static String idOf(@org.jetbrains.annotations.Nullable Potion potion) {
        if (potion == null) return "minecraft:empty";
        net.minecraft.resources.ResourceLocation key = net.minecraft.core.registries.BuiltInRegistries.POTION.getKey(potion);
        return key == null ? "minecraft:empty" : key.toString();
    }

    public String getName(String prefix) { return m_43492_(prefix); }
    public String m_43492_(String prefix) {
        return prefix + (name != null ? name : net.minecraft.resources.ResourceLocation.tryParse(idOf(this)).getPath());
    }
}
