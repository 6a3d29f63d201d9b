/*
 * Counts down a summoned mob's remaining ticks, applying OUT_OF_ENERGY when the count hits zero or
 * the player owner fails the magicule check. Implementers must store the tick and summoner UUID,
 * since the defaults keep nothing.
 */
package com.github.jalrovia.tensura.api.entity.subclass;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public interface ISummonable extends IRanking {
    @Override
    default boolean canBeNamed(){
        // Only a tick of -1 allows naming; the default 0 does not.
        return this.getSummoningTick()==-1;
    }

    default int getSummoningTick(){
        return 0;
    }

    default void setSummoningTick(int tick){
    }

    default @Nullable UUID getSummonerUUID(){
        return null;
    }

    default void setSummonerUUID(@Nullable UUID pUuid){
    }

    default void summoningTicking(Mob entity, double mpCost){
        if (entity.m_21525_() || !entity.m_6084_()) return;
        int tick = this.getSummoningTick();
        // Zero or negative ticks, including -1, stop the countdown.
        if (tick<=0) return;
        this.setSummoningTick(tick-1);
        // Rereads the stored value, so tick 1 becomes 0 and triggers the damage.
        if (this.getSummoningTick() <=0) {
            entity.m_6469_(TensuraDamageSources.OUT_OF_ENERGY,entity.m_21233_());
            return;
        }
        // The summoner's magicule upkeep is only checked once per second
        if (tick % 20 != 0) return;
        // Uses the tick from before the decrement: 40 runs this check, 41 skips it.
        if (SkillHelper.getSubordinateOwner(entity) instanceof Player player){
            if (SkillHelper.outOfMagicule(player,mpCost) || !player.m_6084_()) entity.m_6469_(TensuraDamageSources.OUT_OF_ENERGY,entity.m_21233_());
        }
    }
}
