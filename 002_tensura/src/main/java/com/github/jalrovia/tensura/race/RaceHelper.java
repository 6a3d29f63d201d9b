package com.github.jalrovia.tensura.race;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.data.pack.EntityEPCount;
import com.github.jalrovia.tensura.data.pack.TensuraData;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * What a living thing is (spiritual, undead, bloodless) and the race changes that go beyond one
 * race class: awakening and reapplying an entity type's stats.
 */
public class RaceHelper {
    /**
     * Share of a physical hit a spiritual body takes.
     */
    private static final float SPIRITUAL_PHYSICAL_SHARE = 0.05F;
    /**
     * How far a hero-awakening boss may be from the player.
     */
    private static final double HERO_BOSS_RANGE = 64.0D;

    /**
     * A player counts by race; any other entity by its type's spiritual tag.
     */
    public static boolean isSpiritual(LivingEntity entity) {
        // For a player only the race counts: a player with no race is not spiritual.
        if (entity instanceof Player player) {
            Race race = TensuraPlayerCapability.getRace(player);
            return race != null && race.isSpiritual();
        }
        return entity.m_6095_().m_204039_(TensuraTags.EntityTypes.SPIRITUAL);
    }

    /**
     * A spiritual being or one that has become divine.
     */
    public static boolean isSpiritualLifeForm(LivingEntity entity) {
        // Divinity is a race trait, so only players can qualify through it.
        if (isSpiritual(entity)) return true;
        if (entity instanceof Player player) {
            Race race = TensuraPlayerCapability.getRace(player);
            return race != null && race.isDivine();
        }
        return false;
    }

    public static boolean isUndead(LivingEntity entity) {
        // Either the vanilla undead mob type or the undead tag makes an entity undead.
        return entity.m_6336_() == MobType.f_21641_ || entity.m_6095_().m_204039_(TensuraTags.EntityTypes.UNDEAD);
    }

    /**
     * Holy power burns the undead and majin.
     */
    public static boolean isAffectedByHolyCoat(LivingEntity entity) {
        return isUndead(entity) || TensuraEPCapability.isMajin(entity);
    }

    public static boolean hasNoBlood(LivingEntity entity) {
        // Spiritual life forms count as bloodless even without the tag.
        return entity.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_BLOOD) || isSpiritualLifeForm(entity);
    }

    /**
     * The multiplier a spiritual body applies to the damage: physical hits mostly pass through it.
     */
    public static float spiritualReducePhysicalDamage(DamageSource source) {
        // Physical damage is scaled to one twentieth, for example 40 becomes 2.0. Other damage
        // keeps a factor of 1.
        return DamageSourceHelper.isPhysicalAttack(source) ? SPIRITUAL_PHYSICAL_SHARE : 1.0F;
    }

    public static float getRaceSize(@Nullable Race race) {
        // No race means the plain player size, 1.0.
        return race == null ? 1.0F : race.getPlayerSize();
    }

    /**
     * A named player, one who has a master, cannot awaken on its own.
     */
    public static boolean shouldNamingStopAwakening(ServerPlayer player) {
        // Naming sets the permanent owner, so any owner counts here.
        return TensuraEPCapability.getPermanentOwner(player) != null;
    }

    /**
     * A true hero awakens while a hero's foe, a boss tagged for it, is fighting the player.
     */
    public static boolean fightingBossForHero(ServerPlayer player) {
        // The boss must be alive, tagged as a hero boss, and targeting this player. A tagged boss
        // fighting someone else does not count.
        return !player.m_9236_().m_6443_(Mob.class, player.m_20191_().m_82400_(HERO_BOSS_RANGE),
                mob -> mob.m_6084_() && mob.m_6095_().m_204039_(TensuraTags.EntityTypes.HERO_BOSS) && mob.m_5448_() == player).isEmpty();
    }

    /**
     * The awakened player (true hero or true demon lord) becomes its race's awakening evolution,
     * when it has one, and is refilled to its new maximum aura and magicule.
     */
    public static void awakening(ServerPlayer player, boolean trueHero) {
        TensuraPlayerCapability.getFrom(player).ifPresent(cap -> {
            Race race = cap.getRace();
            // With no race there is no evolution, no refill and no sync.
            if (race == null) return;
            Race awakened = race.getAwakeningEvolution(player);
            // The race changes before the refill, so the maxima read below come after the change.
            if (awakened != null) cap.setRace(player, awakened, false);
            cap.setAura(player.m_21133_(TensuraAttributeRegistry.MAX_AURA.get()));
            cap.setMagicule(player.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get()));
            TensuraPlayerCapability.sync(player);
        });
    }

    /**
     * Sets the entity's base values to those of the supplier, such as an entity changing into
     * another type; heal then fills its health to the new maximum.
     */
    public static void applyBaseAttribute(AttributeSupplier supplier, LivingEntity entity, boolean heal) {
        for (Attribute attribute : ForgeRegistries.ATTRIBUTES.getValues()) {
            // Bases the supplier lacks keep their current value, and attributes the entity lacks
            // are skipped.
            if (!supplier.hasAttribute(attribute)) continue;
            AttributeInstance instance = entity.m_21051_(attribute);
            if (instance != null) instance.m_22100_(supplier.getBaseValue(attribute));
        }
        // Healing comes after the new bases are set, so health fills to the new maximum.
        if (heal) entity.m_21153_(entity.m_21233_());
    }

    /**
     * Fills the entity's spiritual health to its maximum.
     */
    public static void updateSpiritualHP(LivingEntity entity) {
        Attribute max = TensuraAttributeRegistry.MAX_SPIRITUAL_HEALTH.get();
        // An entity without the spiritual health attribute is left unchanged and not synced.
        if (entity.m_21051_(max) == null) return;
        TensuraEPCapability.getFrom(entity).ifPresent(cap -> cap.setSpiritualHealth(entity.m_21133_(max)));
        TensuraEPCapability.sync(entity);
    }

    /**
     * Rolls the entity's EP anew from its type's entry in the entity EP table; its current EP, the
     * pool drains take from, starts full, and it learns the skills the entry lists.
     */
    public static void updateEntityEPCount(LivingEntity entity) {
        ResourceLocation type = EntityType.m_20613_(entity.m_6095_());
        for (EntityEPCount count : TensuraData.getEntityEP()) {
            if (!count.getEntity().equals(type)) continue;
            // Uniform between min and max. For example, min 1000, max 3000 and a roll of 0.25 give
            // 1500. The roll stays below 1, so max itself is not reached.
            double ep = count.getMinEP() + entity.m_217043_().m_188500_() * (count.getMaxEP() - count.getMinEP());
            TensuraEPCapability.getFrom(entity).ifPresent(cap -> {
                cap.setEP(entity, ep);
                // Current EP is read back from getEP after setEP, so it equals whatever setEP
                // stored.
                cap.setCurrentEP(entity, cap.getEP());
            });
            TensuraEPCapability.sync(entity);
            // Unregistered skill ids are skipped.
            for (ResourceLocation id : count.getSkills()) {
                ManasSkill skill = SkillAPI.getSkillRegistry().getValue(id);
                if (skill != null) SkillUtils.learnSkill(entity, skill);
            }
            // Only the first matching entry is used. A type with no entry keeps its EP, and
            // nothing is synced.
            return;
        }
    }
}
