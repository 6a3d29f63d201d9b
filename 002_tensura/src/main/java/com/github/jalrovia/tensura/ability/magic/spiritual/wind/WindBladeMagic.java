/*
 * Defines a medium wind spell that fires a wind blade projectile on release. Once mastered it
 * becomes a two-shot spell: the first blade starts a 2-tick cooldown, the cooldown may be ignored,
 * and a release during that window needs no charge and fires a second blade. doubleBlade is the
 * shared test that castingTime uses to drop the charge for that second blade.
 */
package com.github.jalrovia.tensura.ability.magic.spiritual.wind;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.entity.magic.projectile.WindBladeProjectile;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public class WindBladeMagic extends SpiritualMagic {

    public WindBladeMagic() {
        super(MagicElemental.WIND, SpiritLevel.MEDIUM);
    }

    @Override
    public int defaultCast() {
        return 40;
    }

    @Override
    public int masteryCast() {
        return 20;
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 100;
    }

    @Override
    public boolean canIgnoreCoolDown(ManasSkillInstance instance, LivingEntity entity) {
        // Letting a mastered caster act while on cooldown is what opens the second-blade window.
        return instance.isMastered(entity);
    }

    @Override
    public int castingTime(ManasSkillInstance instance, LivingEntity entity) {
        // Within the mastered cooldown window the cast time is 0, so the hold check in onRelease
        // passes for any hold.
        if (this.doubleBlade(instance, entity)) return 0;
        return super.castingTime(instance, entity);
    }

    @Override
    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        super.onRelease(instance, entity, heldTicks);
        if (this.getHeldTicks(instance) < this.castingTime(instance, entity)) return;
        if (SkillHelper.outOfMagicule(entity, instance)) return;
        entity.m_21011_(InteractionHand.MAIN_HAND, true);
        this.addMasteryPoint(instance, entity);
        WindBladeProjectile blade = new WindBladeProjectile(entity.m_9236_(), entity);
        blade.setSpeed(1.5F);
        // Damage stays at 20 whether or not the spell is mastered.
        blade.setDamage(20.0F);
        blade.setKnockForce(2.0F);
        blade.setMpCost(this.magiculeCost(entity, instance));
        blade.setSkill(instance);
        blade.setSpiritAttack(true);
        blade.m_20242_(true);
        blade.setPosAndShoot(entity);
        entity.m_9236_().m_7967_(blade);
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F);
        // Mastered: a cast during the short cooldown is the instant second blade and clears the cooldown
        if (instance.isMastered(entity)) {
            // Worked case, mastered: a first release with no cooldown sets it to 2. A release
            // before it runs out sees onCoolDown, fires with cast time 0 and sets 0, so the next
            // blade needs the full charge again. Unmastered casts set no cooldown here.
            if (instance.onCoolDown()) instance.setCoolDown(0);
            else instance.setCoolDown(2);
        }
    }

    /**
     * True only when mastered and the cooldown is still running.
     */
    private boolean doubleBlade(ManasSkillInstance instance, LivingEntity entity) {
        return instance.isMastered(entity) && instance.onCoolDown();
    }
}
