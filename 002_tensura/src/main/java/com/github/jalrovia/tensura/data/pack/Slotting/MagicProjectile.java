/*
 * Describes the projectile a slotting combination launches as immutable data: an entity id plus
 * numbers for damage, speed, knock force, explosion radius and burn time, a gravity flag and a
 * nested MagicEffect. CODEC decodes it from JSON, and SlottingElementCombination's codec nests it
 * under its projectile key.
 */
package com.github.jalrovia.tensura.data.pack.Slotting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

/**
 * The projectile a combination of element cores fires, decoded through CODEC like MagicEffect.
 * SlottingEnchantment spawns the entity by id and hands it these values; damage multiplies the
 * wielder's weapon damage.
 */
public class MagicProjectile {
    /**
     * Parameter order matters, because CODEC's apply hands the decoded fields to this constructor
     * by position, in the order of its group.
     */
    public MagicProjectile(ResourceLocation entity, float damage, float speed, float knockForce, float explosionRadius, int burnTicks, boolean noGravity, MagicEffect magicEffect) {
        this.entity = entity;
        this.damage = damage;
        this.speed = speed;
        this.knockForce = knockForce;
        this.explosionRadius = explosionRadius;
        this.burnTicks = burnTicks;
        this.noGravity = noGravity;
        this.magicEffect = magicEffect;
    }

    /**
     * These two defaults must stay declared above none and CODEC. Static fields initialise in text
     * order, and both of those read them.
     */
    public static final ResourceLocation noEntity = new ResourceLocation("tensura:none");
    public static final MagicEffect noMagicEffect = new MagicEffect(MagicEffect.noEffect, 0, 0, 0f);
    /**
     * A dud combination fires nothing, so it needs no projectile.
     */
    public static final MagicProjectile none = new MagicProjectile(noEntity, 0f, 0f, 0f, 0f, 0, false, noMagicEffect);

    /**
     * Any missing key decodes to its default instead of failing.
     */
    public static final Codec<MagicProjectile> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    ResourceLocation.f_135803_.optionalFieldOf("entity", noEntity).forGetter(MagicProjectile::getEntity),
                    Codec.FLOAT.optionalFieldOf("damage", 0f).forGetter(MagicProjectile::getDamage),
                    Codec.FLOAT.optionalFieldOf("speed", 0f).forGetter(MagicProjectile::getSpeed),
                    Codec.FLOAT.optionalFieldOf("knockForce", 0f).forGetter(MagicProjectile::getKnockForce),
                    Codec.FLOAT.optionalFieldOf("explosionRadius", 0f).forGetter(MagicProjectile::getExplosionRadius),
                    Codec.INT.optionalFieldOf("burnTicks", 0).forGetter(MagicProjectile::getBurnTicks),
                    Codec.BOOL.optionalFieldOf("noGravity", false).forGetter(MagicProjectile::isNoGravity),
                    MagicEffect.CODEC.optionalFieldOf("magicEffect", noMagicEffect).forGetter(MagicProjectile::getMagicEffect)
            ).apply(instance, MagicProjectile::new));

    /**
     * Every field is final and set once by the constructor, so an instance cannot change after it
     * is decoded.
     */
    private final ResourceLocation entity;
    private final float damage;
    private final float speed;
    private final float knockForce;
    private final float explosionRadius;
    private final int burnTicks;
    private final boolean noGravity;
    /**
     * Never null after decoding through CODEC, because an absent magicEffect key yields
     * noMagicEffect.
     */
    private final MagicEffect magicEffect;

    /**
     * This is noEntity, tensura:none, when the JSON had no entity key.
     */
    public ResourceLocation getEntity() {
        return entity;
    }

    /**
     * This comes back as 0 when the damage key is absent, the same value none holds.
     */
    public float getDamage() {
        return damage;
    }

    public float getSpeed() {
        return speed;
    }

    public float getKnockForce() {
        return knockForce;
    }

    public float getExplosionRadius() {
        return explosionRadius;
    }

    public int getBurnTicks() {
        return burnTicks;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public MagicEffect getMagicEffect() {
        return magicEffect;
    }
}
