package com.github.jalrovia.tensura.ability.magic;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.capability.skill.event.TickEventListenerHandler;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * A magic: it is cast by holding its key. The ticks held so far are kept in the instance's tag
 * under "HeldTicks"; a subclass casts on release once getHeldTicks reaches castingTime, and may put
 * the count back to 0 after a cast. Pressing starts a new count, and an instant magic starts with
 * a full one, so a tap is enough.
 */
public class Magic extends TensuraSkill {
    private final MagicType type;

    public Magic(MagicType type) {
        this.type = type;
    }

    public MagicType getType() {
        return this.type;
    }

    /**
     * Ticks of holding needed before mastery.
     */
    public int defaultCast() {
        return 20;
    }

    /**
     * Ticks of holding needed once mastered; the same as before mastery unless a magic says
     * otherwise.
     */
    public int masteryCast() {
        return this.defaultCast();
    }

    public int castingTime(ManasSkillInstance instance, LivingEntity entity) {
        // Mastery is read at every call, so a magic mastered mid-hold needs the mastered time from
        // then on.
        return instance.isMastered(entity) ? this.masteryCast() : this.defaultCast();
    }

    /**
     * Whether a press alone casts, without holding.
     */
    public boolean isInstant(ManasSkillInstance instance, LivingEntity entity) {
        return false;
    }

    public int getHeldTicks(ManasSkillInstance instance) {
        return instance.getOrCreateTag().m_128451_("HeldTicks");
    }

    /**
     * Whether the entity is already holding another magic.
     */
    public boolean alreadyCasting(LivingEntity entity) {
        // Only other magics count. This magic ticking for itself does not block it.
        return TickEventListenerHandler.tickingSkills.get(entity.m_20148_()).stream()
                .anyMatch(ticking -> ticking.getSkill() instanceof Magic && ticking.getSkill() != this);
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        // An instant magic starts at the full casting time, so the count already meets it on
        // release. Any other magic starts from 0.
        instance.getOrCreateTag().m_128405_("HeldTicks", this.isInstant(instance, entity) ? this.castingTime(instance, entity) : 0);
        instance.markDirty();
    }

    /**
     * Counts the hold up to the casting time, with particles while the cast is not ready. A magic
     * cannot be cast while another is held.
     */
    @Override
    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        // Checked only on the first held tick. A cast already under way goes on even if another
        // magic starts later.
        if (heldTicks == 0 && this.alreadyCasting(entity)) return false;
        int castTime = this.castingTime(instance, entity);
        // Once the count reaches the casting time it is left as it is, and no more particles show.
        if (this.getHeldTicks(instance) < castTime) {
            // heldTicks counts from 0, so adding 1 gives the ticks held so far. E.g. a casting
            // time of 20 is reached on heldTicks 19 and capped there.
            instance.getOrCreateTag().m_128405_("HeldTicks", Math.min(heldTicks + 1, castTime));
            instance.markDirty();
            if (entity instanceof Player player) this.addCastingParticle(instance, player, heldTicks);
        }
        // True keeps the hold going even after the cast is ready.
        return true;
    }

    /**
     * Particles around a player still casting, every 5 ticks.
     */
    public void addCastingParticle(ManasSkillInstance instance, Player player, int heldTicks) {
        // Particles show on heldTicks 0, 5, 10 and so on.
        if (heldTicks % 5 != 0) return;
        TensuraParticleHelper.addServerParticlesAroundSelf(player, ParticleTypes.f_123798_, 1.0);
    }

    /**
     * Spiritual magic is lent by elemental spirits; aspectual magic has no element.
     */
    public enum MagicType {
        SPIRITUAL,
        SUMMONING,
        ASPECTUAL;

        /**
         * Translated from {@code tensura.magic.type.<type>}.
         */
        public MutableComponent getName() {
            // The root locale keeps the lowercased key the same under every system locale.
            return Component.m_237115_("tensura.magic.type." + this.name().toLowerCase(java.util.Locale.ROOT));
        }
    }
}
