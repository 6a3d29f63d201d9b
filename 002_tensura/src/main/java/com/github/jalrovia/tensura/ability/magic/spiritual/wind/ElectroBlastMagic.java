/*
 * Defines a greater wind spell that is channelled rather than released. Once the hold reaches the
 * cast time, every further held tick spawns a lasting electric beam from the caster's eye position
 * and plays a crackle. Before that point only charging particles appear. Each press resets the
 * stored beam id first.
 */
package com.github.jalrovia.tensura.ability.magic.spiritual.wind;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.entity.magic.beam.BeamProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class ElectroBlastMagic extends SpiritualMagic {

    public ElectroBlastMagic() {
        super(MagicElemental.WIND, SpiritLevel.GREATER);
    }

    @Override
    public int defaultCast() {
        return 140;
    }

    @Override
    public int masteryCast() {
        return 100;
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 5000;
    }

    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        // Runs on each press, so every new hold starts with BeamID at 0.
        instance.getOrCreateTag().m_128405_("BeamID", 0);
        instance.markDirty();
    }

    @Override
    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        // On the first held tick, a caster who is already casting gets false back and nothing else
        // happens.
        if (heldTicks == 0 && this.alreadyCasting(entity)) return false;
        int castTime = this.castingTime(instance, entity);
        // A mastery point comes every 100 ticks past the cast time. With a cast time of 140 that
        // is ticks 200, 300 and so on. A tick equal to castTime never counts.
        if (heldTicks % 100 == 0 && heldTicks > castTime)
            this.addMasteryPoint(instance, entity);
        if (heldTicks >= castTime) {
            double cost = this.magiculeCost(entity, instance);
            // Runs on every tick from castTime on, passing heldTicks and the 5000 cost twice.
            BeamProjectile.spawnLastingBeam(TensuraEntityTypes.ELECTRO_BLAST.get(), 125, 1.0F, 21, 20.0F, 2.0F, entity.m_146892_(), entity, instance, cost, cost, heldTicks);

            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12089_, SoundSource.PLAYERS, 0.8F, 0.5F);
        } else if (entity instanceof Player player) this.addCastingParticle(instance, player, heldTicks);
        return true;
    }
}
