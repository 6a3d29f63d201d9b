// Stand-in for net.minecraft.world.damagesource.DamageSource: what dealt damage (message id, direct and causing entity, flags).
// Both eras: 002's 1.19 form (String message id, static constants f_19305_..., factory m_19370_..., flag builders m_19380_...,
// overridable m_7639_/m_7640_/m_6157_/m_7270_) and 001's 1.21 form (getEntity/getDirectEntity, typed by a DamageType).
// The named getters call the obfuscated ones, so subclasses overriding either are honoured.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    public static final DamageSource f_19305_ = new DamageSource("inFire").m_19383_();
    public static final DamageSource f_19306_ = new DamageSource("lightningBolt");
    public static final DamageSource f_19307_ = new DamageSource("onFire").m_19380_().m_19383_();
    public static final DamageSource f_19309_ = new DamageSource("hotFloor").m_19383_();
    public static final DamageSource f_19310_ = new DamageSource("inWall").m_19380_();
    public static final DamageSource f_19314_ = new DamageSource("cactus");
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_().bypassInvul();
    public static final DamageSource f_19319_ = new DamageSource("magic").m_19380_().m_19389_();
    static final DamageSource FALL = new DamageSource("fall").m_19380_().m_181120_();
    public static final DamageSource f_19322_ = new DamageSource("fallingBlock");
    public static final DamageSource f_19324_ = new DamageSource("dryout");
    public static final DamageSource f_19325_ = new DamageSource("sweetBerryBush");

    /** The message id ("death.attack." + this). */
    public final String f_19326_;
    /** Bypasses invulnerability (what only out-of-world damage does); 002 reads the field. */
    public boolean f_19328_;

    @Nullable private final Entity directEntity;
    @Nullable private final Entity causingEntity;
    private boolean bypassArmor, bypassMagic, bypassEnchantments, isFire, isMagic, isFall;

    public DamageSource(String msgId) { this(msgId, null, null); }

    /** 001's form: a damage type with its direct and causing entities. */
    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this(type.value().msgId(), directEntity, causingEntity);
    }

    private DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.f_19326_ = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    // ------------------------------------------------------------------ 1.19 factories

    public static DamageSource mobAttack(LivingEntity mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource m_19370_(LivingEntity mob) { return mobAttack(mob); }
    public static DamageSource sting(LivingEntity mob) { return new EntityDamageSource("sting", mob); }
    public static DamageSource m_19364_(LivingEntity mob) { return sting(mob); }
    public static DamageSource thrown(Entity projectile, @Nullable Entity thrower) {
        // Sets no projectile flag, unlike Minecraft's thrown, which marks the source as a
        // projectile.
        return new IndirectEntityDamageSource("thrown", projectile, thrower);
    }
    public static DamageSource m_19361_(Entity projectile, @Nullable Entity thrower) { return thrown(projectile, thrower); }

    // ------------------------------------------------------------------ entities

    /** The entity responsible (the owner of a projectile, say). */
    @Nullable public Entity getEntity() { return m_7639_(); }
    /**
     * Falls back to the direct entity when no causing entity was set; Minecraft's DamageSource has
     * no such fallback.
     */
    @Nullable public Entity m_7639_() { return causingEntity != null ? causingEntity : directEntity; }
    /** The entity that touched the victim. */
    @Nullable public Entity getDirectEntity() { return m_7640_(); }
    /**
     * Falls back to the causing entity when no direct entity was set, which Minecraft's
     * DamageSource does not do.
     */
    @Nullable public Entity m_7640_() { return directEntity != null ? directEntity : causingEntity; }

    @Nullable public Vec3 getSourcePosition() { return m_7270_(); }
    /**
     * Always null here, even with a direct entity, while Minecraft's typed DamageSource gives that
     * entity's position.
     */
    @Nullable public Vec3 m_7270_() { return null; }

    public boolean isCreativePlayer() { return getEntity() instanceof Player p && p.getAbilities().instabuild; }

    public boolean m_7986_() { return false; }

    // ------------------------------------------------------------------ names


    public Component getLocalizedDeathMessage(LivingEntity victim) { return m_6157_(victim); }
    public Component m_6157_(LivingEntity victim) {
        String key = "death.attack." + f_19326_;
        Entity killer = getEntity();
        // The killer comes from getEntity(); Minecraft's plain DamageSource takes it from the
        // victim's kill credit instead.
        return killer == null ? Component.translatable(key, victim.getDisplayName())
                : Component.translatable(key + ".player", victim.getDisplayName(), killer.getDisplayName());
    }

    // ------------------------------------------------------------------ flags (1.19 form)

    public boolean m_19378_() { return bypassArmor; }
    public boolean m_19379_() { return bypassMagic; }
    public boolean m_238340_() { return bypassEnchantments; }
    public boolean m_19387_() { return isMagic; }
    public boolean isFire() { return isFire; }

    public DamageSource m_19380_() { bypassArmor = true; return this; }
    public DamageSource bypassInvul() { f_19328_ = true; return this; }
    public DamageSource m_238403_() { bypassEnchantments = true; return this; }
    public DamageSource m_19383_() { isFire = true; return this; }
    public DamageSource m_19389_() { isMagic = true; return this; }
    public DamageSource m_181120_() { isFall = true; return this; }

    @Override public String toString() { return "DamageSource (" + f_19326_ + ")"; }
}
