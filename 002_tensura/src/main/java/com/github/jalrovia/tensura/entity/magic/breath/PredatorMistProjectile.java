/*
 * A breath whose parts hand each touching entity through m_5603_ to m_5790_, as BreathEntity's
 * server-side sweep does for every part each tick. The filter lets live projectiles through so
 * they are swallowed instead of damaged. Living targets take devour damage carrying the mist's MP
 * cost and skill. A killing blow with a living owner then moves the target's skills and half its
 * EP to that owner. addItemToSpatialStorage separately writes items into the mist skill's spatial
 * storage and saves it back to that skill's tag.
 */
package com.github.jalrovia.tensura.entity.magic.breath;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.ISpatialStorage;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.event.SkillPlunderEvent;
import com.github.jalrovia.tensura.menu.container.SpatialStorageContainer;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.common.MinecraftForge;

/**
 * The Predator's mist: it swallows projectiles it touches, devours living things, and from what it
 * kills takes their skills and part of their EP.
 */
public class PredatorMistProjectile extends BreathEntity {
    public PredatorMistProjectile(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(true);
    }

    /**
     * Sets the registered type and makes the entity the owner; BreathEntity's tick discards a mist
     * that has no live owner.
     */
    public PredatorMistProjectile(Level level, LivingEntity entity) {
        this(TensuraEntityTypes.PREDATOR_MIST.get(), level);
        this.m_5602_(entity);
    }

    /**
     * Whether projectiles touching the mist are swallowed instead of hit.
     */
    public boolean isConsumeProjectile() {
        return true;
    }

    protected boolean m_5603_(Entity target) {
        // Any live projectile other than the mist itself passes, whatever the parent filter says,
        // so the part sweep delivers it to m_5790_.
        if (target instanceof Projectile && this.isConsumeProjectile() && target != this) return target.m_6084_();
        return super.m_5603_(target);
    }

    protected void m_5790_(EntityHitResult result) {
        // Damage and plunder happen only on the server.
        if (this.f_19853_.m_5776_()) return;
        Entity entity = result.m_82443_();
        // Swallowed projectiles end the handling here; they are never damaged.
        if (this.isConsumeProjectile() && entity instanceof Projectile projectile) {
            this.devourProjectile(projectile);
            return;
        }
        if (!(entity instanceof LivingEntity target) || !entity.m_6084_()) return;
        // Players with this ability flag set are skipped entirely, taking neither damage nor
        // plunder.
        if (target instanceof Player player && player.m_150110_().f_35934_) return;
        // The damage is credited to a living owner when there is one; otherwise the plain DEVOURED
        // source is used.
        DamageSource source = this.m_37282_() instanceof LivingEntity attacker ? TensuraDamageSources.devour(attacker) : TensuraDamageSources.DEVOURED;
        // A hit the target refuses stops here, so nothing is plundered unless damage actually
        // landed.
        if (!target.m_6469_(DamageSourceHelper.addSkillAndCost(source, this.getMpCost(), this.getSkill()), this.getDamage())) return;
        // Only a killing blow with a living owner devours: skills first, then half the EP, e.g. a
        // 1000 EP target gives the owner 500 maximum magicule.
        if (!target.m_6084_() && this.m_37282_() instanceof LivingEntity attacker) {
            this.devourAllSkills(target, attacker);
            this.devourEP(target, attacker, 0.5F);
        }
    }

    public void devourProjectile(Projectile projectile) {
        projectile.m_146870_();
    }

    /**
     * A skill can be devoured unless it is the one this mist comes from.
     */
    public boolean canDevour(ManasSkillInstance instance) {
        ManasSkillInstance own = this.getSkill();
        // With no skill of its own the mist can take anything; the check compares skill types, so
        // only the target's copy of the mist's own skill is kept.
        return own == null || !instance.getSkill().equals(own.getSkill());
    }

    /**
     * Every devourable skill of the target that no plunder listener stops is learnt by the
     * attacker.
     */
    protected void devourAllSkills(LivingEntity target, LivingEntity attacker) {
        // Entity types tagged NO_SKILL_PLUNDER give up no skills at all.
        if (target.m_6095_().m_204039_(TensuraTags.EntityTypes.NO_SKILL_PLUNDER)) return;
        List<ManasSkillInstance> collection = new ArrayList<>(SkillAPI.getSkillsFrom(target).getLearnedSkills().stream().filter(this::canDevour).toList());
        // Learnt skills get the mist skill's remove time, or 0 when the mist has no skill.
        int removeTime = this.getSkill() == null ? 0 : this.getSkill().getRemoveTime();
        for (ManasSkillInstance instance : collection) {
            SkillPlunderEvent event = new SkillPlunderEvent(target, attacker, false, instance.getSkill());
            // A listener that cancels the event keeps that one skill with the target; the rest are
            // still tried.
            if (MinecraftForge.EVENT_BUS.post(event)) continue;
            // The skill learnt is the one the event holds after listeners ran, and only a player
            // hears of a successful acquisition.
            if (SkillUtils.learnSkill(attacker, event.getSkill(), removeTime) && attacker instanceof Player player) {
                player.m_5661_(Component.m_237110_("tensura.skill.acquire", event.getSkill().getName()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
            }
        }
    }

    /**
     * The attacker gains the given share of the target's EP as maximum magicule.
     */
    protected void devourEP(LivingEntity target, LivingEntity attacker, float share) {
        // EP times share, e.g. 300 EP at 0.5 gives 150; zero or negative EP grants nothing.
        double ep = TensuraEPCapability.getEP(target) * share;
        if (ep > 0.0) SkillHelper.gainMaxMP(attacker, ep);
    }

    /**
     * Puts the stack into the spatial storage of the mist's skill, when that skill has one. Returns
     * whether all of it fit.
     */
    protected boolean addItemToSpatialStorage(Player player, ItemStack stack) {
        ManasSkillInstance instance = this.getSkill();
        if (instance == null || !(instance.getSkill() instanceof ISpatialStorage storage)) return false;
        SpatialStorageContainer container = storage.getSpatialStorage(instance);
        // A copy is offered so the caller's stack is untouched until the outcome is known; the
        // result is what did not fit.
        ItemStack left = container.m_19173_(stack.m_41777_());
        // If nothing fit, nothing is saved and the call fails.
        if (left.m_41613_() == stack.m_41613_()) return false;
        // The container's contents are written back under "SpatialStorage" so the change persists
        // with the skill.
        instance.getOrCreateTag().m_128365_("SpatialStorage", container.m_7927_());
        instance.markDirty();
        if (!left.m_41619_()) {
            // On a partial fit the caller's stack shrinks to the remainder, e.g. 64 offered with
            // 40 stored leaves 24, and the call still reports failure.
            stack.m_41764_(left.m_41613_());
            return false;
        }
        return true;
    }
}
