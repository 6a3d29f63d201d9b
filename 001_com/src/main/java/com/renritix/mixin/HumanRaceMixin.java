/*
 * Adds the foundation establishment race as one more choice to the evolutions the human race
 * offers a player. It does this by replacing the list that the human race's evolution lookup
 * returns.
 */
package com.renritix.mixin;

import com.renritix.registry.race.CultivationRaces;

import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.race.human.HumanRace;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HumanRace.class)
public abstract class HumanRaceMixin {
    @Inject(
        method = "getNextEvolutions(Lnet/minecraft/world/entity/player/Player;)Ljava/util/List;",
        at = @At("RETURN"),
        cancellable = true,
        remap = false
    )
    private void addFoundationEstablishmentRaceToEvolutions(Player player, CallbackInfoReturnable<List<Race>> cir) {
        // Builds a fresh list and copies the original result into it, so the appended race never
        // touches the returned list. A null result counts as empty, which gives a one-element
        // list.
        List<Race> evolutions = new ArrayList<>();

        if (cir.getReturnValue() != null) {
            evolutions.addAll(cir.getReturnValue());
        }

        evolutions.add(CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get());
        cir.setReturnValue(evolutions);
    }
}
