package com.github.jalrovia.tensura.util.damage;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.event.SpiritualHurtEvent;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.MinecraftForge;

/**
 * Reads and builds damage sources: which element a source is, the damage of a held weapon, and
 * hurting the soul (spiritual health) directly.
 */
public class DamageSourceHelper {
    /**
     * Damage of nature's elements, which elemental boost and resistance act on.
     */
    private static final Set<String> NATURAL = Set.of(TensuraDamageSources.FIRE_ATTACK, TensuraDamageSources.WATER_ATTACK,
            TensuraDamageSources.WIND_ATTACK, TensuraDamageSources.EARTH_ATTACK, TensuraDamageSources.BURN_ID,
            TensuraDamageSources.FLAME_BREATH_ID, TensuraDamageSources.HEAT_WAVE_ID, "lightningBolt");

    /**
     * The same source as a Tensura source: returned as it is when it already is one, otherwise
     * copied with its attacker and flags.
     */
    public static TensuraDamageSource turnTensura(DamageSource source) {
        // An existing Tensura source is returned itself, not copied, so setters chained after this
        // call change the caller's source, shared constants included.
        if (source instanceof TensuraDamageSource tensura) return tensura;
        // Indirect is tested before direct because IndirectEntityDamageSource extends
        // EntityDamageSource. In the other order, projectiles would lose their direct entity.
        if (source instanceof IndirectEntityDamageSource indirect) return new TensuraIndirectEntityDamageSource(indirect, indirect.m_7639_());
        if (source instanceof EntityDamageSource entity) return new TensuraEntityDamageSource(entity, entity.m_7639_());
        // Any other source keeps only the id and the flags that this constructor copies.
        return new TensuraDamageSource(source);
    }

    public static DamageSource addSkillAndCost(DamageSource source, double mpCost, @Nullable ManasSkillInstance skill) {
        // On a source that is already a Tensura one, this overwrites any cost and skill it
        // carried.
        return turnTensura(source).setMpCost(mpCost).setSkill(skill);
    }

    /**
     * Makes the target remember the attacker as if it had been hit by it, so it retaliates and a
     * player attacker gets the kill credit.
     */
    public static void markHurt(LivingEntity target, @Nullable LivingEntity attacker) {
        if (attacker == null) return;
        target.m_6703_(attacker);
        if (attacker instanceof Player player) target.m_6598_(player);
    }

    /**
     * Deals the elemental share of the damage through the source and the rest as a plain hit from
     * the same attacker; 0.9 of 20 gives 18 elemental and 2 plain.
     */
    public static void dealSplitElementalDamage(Entity target, DamageSource source, float elementalShare, float damage) {
        // With a share of 1 the rest is 0, so only one hit lands. A share above 1 makes the rest
        // negative, and it is skipped as well.
        target.m_6469_(source, damage * elementalShare);
        float rest = damage * (1.0F - elementalShare);
        if (rest <= 0.0F) return;
        // The first hit leaves the target invulnerable for a moment; the second part must land too.
        target.f_19802_ = 0;
        // The plain part keeps a living attacker. Otherwise it becomes a bare source with the same
        // message id but none of the original's flags.
        DamageSource plain = source.m_7639_() instanceof LivingEntity attacker ? DamageSource.m_19370_(attacker) : new TensuraDamageSource(source.f_19326_);
        target.m_6469_(plain, rest);
    }

    public static void directSpiritualHurt(LivingEntity target, @Nullable LivingEntity attacker, float damage) {
        directSpiritualHurt(target, attacker, null, damage);
    }

    /**
     * Takes the damage from the target's spiritual health; a soul brought to nothing kills the
     * target through the given source (or an energy loss credited to the attacker).
     */
    public static void directSpiritualHurt(LivingEntity target, @Nullable LivingEntity attacker, @Nullable DamageSource source, float damage) {
        // Zero or negative damage and exempt entity types stop before the event, so listeners
        // never see them.
        if (damage <= 0.0F || target.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_SPIRITUAL_DAMAGE)) return;
        // No resistance is taken off here; listeners may cancel the hurt or change its amount and
        // source.
        SpiritualHurtEvent event = new SpiritualHurtEvent(target, attacker, damage, 0.0D, damage, source != null ? source : TensuraDamageSources.drainEP(attacker));
        // post returns true when a listener cancels. A listener that lowers the amount to 0 also
        // ends the hurt here.
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F) return;
        // A target without the capability loses nothing and is never killed by this path.
        TensuraEPCapability.getFrom(target).ifPresent(cap -> {
            // Computed before clamping so the check below sees any shortfall. With 5 health and 8
            // damage, 0 is stored and the target is still killed.
            double spiritualHealth = cap.getSpiritualHealth() - event.getAmount();
            cap.setSpiritualHealth(Math.max(spiritualHealth, 0.0D));
            TensuraEPCapability.sync(target);
            markHurt(target, attacker);
            // A target that is already dead is not hurt a second time.
            if (spiritualHealth <= 0.0D && target.m_6084_()) {
                // Float.MAX_VALUE goes through the normal hurt path, so the source's flags,
                // invulnerability and listeners still decide whether it lands.
                target.m_6469_(event.getSource(), Float.MAX_VALUE);
            }
        });
    }

    public static float getMainWeaponDamage(LivingEntity attacker, @Nullable Entity target) {
        return getWeaponDamage(attacker, target, false);
    }

    /**
     * The attack damage of the wielder with the weapon in the given hand, with its enchantment
     * bonus against the target.
     */
    public static float getWeaponDamage(LivingEntity attacker, @Nullable Entity target, boolean offHand) {
        // In the main hand, the attacker's attack damage value already holds the weapon's
        // modifiers. For the off hand, the item's main-hand additions are added to the base value
        // here.
        ItemStack stack = offHand ? attacker.m_21206_() : attacker.m_21205_();
        float damage = offHand ? (float) attacker.m_21172_(Attributes.f_22281_) + getWeaponBaseDamage(stack.m_41720_())
                : (float) attacker.m_21133_(Attributes.f_22281_);
        // A target that is not living gets no enchantment bonus.
        if (target instanceof LivingEntity living) damage += EnchantmentHelper.m_44833_(stack, living.m_6336_());
        return damage;
    }

    /**
     * The attack damage an item adds when held in the main hand.
     */
    public static float getWeaponBaseDamage(Item item) {
        float damage = 0.0F;
        // Only ADDITION modifiers count. A sword with +6 added and a multiplier on top reports 6.
        for (AttributeModifier modifier : item.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_)) {
            if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION) damage += (float) modifier.m_22218_();
        }
        return damage;
    }

    /**
     * A blow or a shot from an entity, not magic, fire or anything that ignores armour.
     */
    public static boolean isPhysicalAttack(DamageSource source) {
        // A causing entity is required. Magic, fire and armour-bypassing sources never count, even
        // when they come from an entity. Severance blade, kunai and spear hits pass when their
        // direct entity is known.
        return source.m_7640_() != null && !source.m_19387_() && !source.isFire() && !source.m_19378_();
    }

    public static boolean isNaturalEffects(DamageSource source) {
        // Any fire source counts whatever its id; the rest match by exact message id.
        // lightningBolt is the vanilla lightning id, so ordinary lightning counts too.
        return source.isFire() || NATURAL.contains(source.f_19326_);
    }

    public static boolean isSpatialDamage(DamageSource source) {
        return source.f_19326_.equals(TensuraDamageSources.SPACE_ATTACK) || source.f_19326_.equals(TensuraDamageSources.SEVERANCE_ID);
    }

    public static boolean isHoly(DamageSource source) {
        return source.f_19326_.equals(TensuraDamageSources.HOLY) || source.f_19326_.equals(TensuraDamageSources.LIGHT_ATTACK);
    }

    public static boolean isFireDamage(DamageSource source) {
        // The fire flag covers burn, flame breath, heat wave and black flame. Fire attack counts
        // by its id even when the flag is not set.
        return source.isFire() || source.f_19326_.equals(TensuraDamageSources.FIRE_ATTACK);
    }

    public static boolean isEarthDamage(DamageSource source) {
        return source.f_19326_.equals(TensuraDamageSources.EARTH_ATTACK);
    }

    public static boolean isDarkDamage(DamageSource source) {
        // Black flame also carries the fire flag, so it counts here and in isFireDamage.
        return source.f_19326_.equals(TensuraDamageSources.DARK_ATTACK) || source.f_19326_.equals(TensuraDamageSources.BLACK_FLAME_ID)
                || source.f_19326_.equals(TensuraDamageSources.BLACK_LIGHTNING_ID);
    }
}
