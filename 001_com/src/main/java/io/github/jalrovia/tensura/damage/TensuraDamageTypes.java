package io.github.jalrovia.tensura.damage;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Damage types of the mod, and damage sources of them.
 */
public final class TensuraDamageTypes {
    /**
     * Fire elemental damage.
     */
    public static final ResourceKey<DamageType> FIRE_ELEMENTAL = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("tensura", "fire_elemental"));

    private TensuraDamageTypes() {
    }

    /**
     * Damage of the given type dealt by an entity (directly and as its cause).
     */
    public static DamageSource getEntityDamageSource(Level level, ResourceKey<DamageType> type, @Nullable Entity attacker) {
        // Throws if the level's registries hold no damage type under the key, so every key needs
        // its data entry. A null attacker gives a source with neither a direct nor a causing
        // entity.
        return new DamageSource(level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(type), attacker, attacker);
    }
}
