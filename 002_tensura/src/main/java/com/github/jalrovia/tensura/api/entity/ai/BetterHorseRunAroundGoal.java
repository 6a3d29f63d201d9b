/*
 * Runs a ridden horse around at random while m_30614_ is false and now and then applies temper or
 * a taming roll for a player rider. A TensuraHorseEntity that is sitting never starts or continues
 * the goal. m_8036_ stores a random target in posX/posY/posZ, and m_8056_ sends the navigation
 * there. m_8037_ acts only on rare random ticks: it tames on a successful roll, otherwise it adds
 * temper and runs the horse's reaction calls.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import com.github.jalrovia.tensura.entity.template.TensuraHorseEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class BetterHorseRunAroundGoal extends Goal {
    private final AbstractHorse horse;
    private final double speedModifier;
    /**
     * Fallback temper amount, used when the horse supplies no nonzero amount of its own.
     */
    private final int baseAdditionalTemper;
    private double posX;
    private double posY;
    private double posZ;

    public BetterHorseRunAroundGoal(AbstractHorse pHorse, double pSpeedModifier, int additionalTemper) {
        this.horse = pHorse;
        this.speedModifier = pSpeedModifier;
        this.baseAdditionalTemper = additionalTemper;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.horse instanceof TensuraHorseEntity horseEntity && horseEntity.isSitting()) {
            return false;
        }
        if (this.horse.m_30614_() || !this.horse.m_20160_()) {
            return false;
        } else {
            // Arguments 5 and 4 go to DefaultRandomPos as given; a null result refuses the start.
            Vec3 vector3d = DefaultRandomPos.m_148403_(this.horse, 5, 4);
            if (vector3d == null) {
                return false;
            } else {
                this.posX = vector3d.f_82479_;
                this.posY = vector3d.f_82480_;
                this.posZ = vector3d.f_82481_;
                return true;
            }
        }
    }

    @Override
    public void m_8056_() {
        this.horse.m_21573_().m_26519_(this.posX, this.posY, this.posZ, this.speedModifier);
    }

    @Override
    public boolean m_8045_() {
        if (this.horse instanceof TensuraHorseEntity horseEntity && horseEntity.isSitting()) {
            return false;
        }
        // Stops once m_30614_ turns true, the navigation reports m_26571_, or m_20160_ becomes
        // false.
        return !this.horse.m_30614_() && !this.horse.m_21573_().m_26571_() && this.horse.m_20160_();
    }

    @Override
    public void m_8037_() {
        if (this.horse.m_30614_()) return;
        // Proceeds only when m_188503_ draws 0 against the bound from m_183277_(50), so most calls
        // end here.
        if (this.horse.m_217043_().m_188503_(this.m_183277_(50)) != 0) return;

        Entity entity = this.horse.m_20197_().get(0);
        if (entity == null) return;

        if (entity instanceof Player playerentity) {
            int i = this.horse.m_30624_();
            int j = this.horse.m_7555_();
            // Taming roll: with j = 100 and i = 30, a draw below 100 that lands under 30 succeeds.
            // j must be positive to be used as a bound. onAnimalTame returning true vetoes the
            // taming.
            if (j > 0 && this.horse.m_217043_().m_188503_(j) < i && !ForgeEventFactory.onAnimalTame(this.horse, playerentity)) {
                this.horse.m_30637_(playerentity);
                this.horse.m_6710_(null);
                // The return skips the temper increase and the reaction calls below.
                return;
            }

            // A nonzero amount from TensuraHorseEntity overrides baseAdditionalTemper, while a
            // zero amount falls back to the base.
            if (this.horse instanceof TensuraHorseEntity horseEntity && horseEntity.getAdditionalTemper() != 0)
                this.horse.m_30653_(horseEntity.getAdditionalTemper());
            else this.horse.m_30653_(this.baseAdditionalTemper);
        }

        // Reached for failed player rolls and for riders that are not players. Entity event 6 is
        // broadcast through the level.
        this.horse.m_7564_();
        this.horse.m_20153_();
        this.horse.f_19853_.m_7605_(this.horse, (byte)6);
    }
}
