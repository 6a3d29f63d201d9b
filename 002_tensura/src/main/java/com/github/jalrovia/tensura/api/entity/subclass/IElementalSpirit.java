/*
 * Shared defaults for summonable elemental spirits. Implementors supply the elemental and spirit
 * level, and summoningTicking passes a level-based number to an inherited two-argument overload.
 * convertElementalCore reads EP first, then either plays one sound or lowers EP, syncs it and
 * swaps the held stack. FollowGreaterSpiritGoal keeps the mob it follows in a field that m_8036_
 * fills, m_8045_ and m_8037_ read, and m_8041_ clears.
 */
package com.github.jalrovia.tensura.api.entity.subclass;

import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.capability.ep.ITensuraEPCapability;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.item.custom.ElementCoreItem;
import com.github.jalrovia.tensura.race.RaceHelper;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IElementalSpirit extends ISummonable {
    MagicElemental getElemental();

    SpiritualMagic.SpiritLevel getSpiritLevel();

    default void summoningTicking(TamableAnimal entity) {
        // MEDIUM spirits pass 50.0; every other level passes 300.0.
        summoningTicking(entity, this.getSpiritLevel() == SpiritualMagic.SpiritLevel.MEDIUM ? 50.0 : 300.0);
    }

    default float getPhysicalAttackInput(DamageSource damageSource) {
        if (damageSource.m_7640_() instanceof LivingEntity living && RaceHelper.isSpiritual(living)) {
            return 1.0F;
        } else {
            return RaceHelper.spiritualReducePhysicalDamage(damageSource);
        }
    }

    /**
     * Returns true whenever the held item is an ElementCoreItem, unless it is already magicCore
     * with m_41773_ at or below zero; true is returned even when EP was too low to pay.
     */
    default boolean convertElementalCore(LivingEntity spirit, Player player, InteractionHand hand, Item magicCore) {
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41720_() instanceof ElementCoreItem core) {
            if (core.equals(magicCore) && stack.m_41773_() <= 0) return false;
            double EP = TensuraEPCapability.getEP(spirit);
            int cost = TensuraConfig.INSTANCE.itemsConfig.elementalCoreCost.get();
            // markHurt runs before the EP check, so it happens on both the failure and the success
            // branch.
            DamageSourceHelper.markHurt(spirit, null);
            // Example: with 100 EP and a configured cost of 150, only a sound plays and EP and the
            // stack stay unchanged; with 200 EP, EP drops to 50.
            if (EP < cost) {
                spirit.m_9236_().m_6269_(null, spirit, SoundEvents.f_12318_, SoundSource.PLAYERS, 1.0F, 1.0F);
                return true;
            } else {
                // EP is written and synced only if the capability is present, but the held stack
                // is replaced either way.
                TensuraEPCapability.getFrom(spirit).ifPresent((ITensuraEPCapability given) -> {
                    given.setEP(spirit, EP - cost);
                    TensuraEPCapability.sync(spirit);
                });
                player.m_21008_(hand, new ItemStack(magicCore));
                spirit.m_9236_().m_6269_(null, spirit, SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
                return true;
            }
        }
        return false;
    }

    class FollowGreaterSpiritGoal extends Goal {

        protected final TensuraTamableEntity spirit;
        /**
         * Set only when m_8036_ returns true and reset to null by m_8041_; m_8045_ and m_8037_
         * treat null as nothing to follow.
         */
        @Nullable
        protected Mob greater;
        protected final Class<? extends Mob> greaterClass;
        private final double speedModifier;
        /**
         * Reset to 0 in m_8056_, so the first m_8037_ call after starting repaths at once.
         */
        private int timeToRecalcPath;

        public FollowGreaterSpiritGoal(TensuraTamableEntity spirit, double pSpeedModifier, Class<? extends Mob> greaterClass) {
            this.spirit = spirit;
            this.speedModifier = pSpeedModifier;
            this.greaterClass = greaterClass;
        }

        protected boolean hasTarget(){
            if (spirit.m_5448_() == null) return false;
            return !spirit.m_7307_(spirit.m_5448_());
        }

        public boolean m_8036_() {
            if (spirit.m_21826_() != null) {
                return false;
            } else if (!spirit.m_21523_() && !spirit.m_20159_()) {
                if (this.hasTarget()) return false;
                List<? extends Mob> list = this.spirit.f_19853_.m_45976_(this.greaterClass, this.spirit.m_20191_().m_82377_(32.0, 16.0, 32.0));
                Mob owner = null;
                double nearestDistSqr = Double.MAX_VALUE;
                // The first mob is always taken because the start value is Double.MAX_VALUE; on
                // ties the later mob in the list replaces the earlier one.
                for(Mob greater : list) {
                    double distance = this.spirit.m_20280_(greater);
                    if (!(distance > nearestDistSqr)) {
                        nearestDistSqr = distance;
                        owner = greater;
                    }
                }
                if (owner == null) {
                    return false;
                } else if (nearestDistSqr > 256.0) {
                    this.greater = owner;
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        public boolean m_8045_() {
            if (spirit.m_21824_()) return false;
            else if (!spirit.m_21523_() && !spirit.m_20159_()) {
                if (this.hasTarget()) return false;
                else if (this.greater == null) {
                    return false;
                } else if (!this.greater.m_6084_()) {
                    return false;
                } else {
                    // Together with m_8036_ this gives a band: a spirit that started beyond 256
                    // keeps following until the value falls below 49.
                    double distSqr = this.spirit.m_20280_(this.greater);
                    // Keeps following only while the squared distance stays at 49 or more.
                    return !(distSqr < 49.0);
                }
            } else {
                return false;
            }
        }

        public void m_8056_() {
            this.timeToRecalcPath = 0;
            if (this.spirit.m_5803_()) {
                spirit.setSleeping(false);
            }
        }

        @Override
        public void m_8041_() {
            this.greater = null;
            this.spirit.m_21573_().m_26573_();
        }

        public void m_8037_() {
            if (--this.timeToRecalcPath > 0) return;

            if (this.greater == null) return;
            // The greater mob's m_5448_ is copied to the spirit only if the spirit has no target
            // that hasTarget counts, that target is not the spirit itself, and its m_20270_ to the
            // spirit is 30.0 or less.
            if (greater.m_5448_() != null && !hasTarget() && greater.m_5448_() != spirit && greater.m_5448_().m_20270_(spirit) <= 30.0F) {
                spirit.m_6710_(greater.m_5448_());
            }
            this.timeToRecalcPath = m_183277_(10);
            spirit.m_21573_().m_5624_(this.greater, this.speedModifier);
        }
    }
}
