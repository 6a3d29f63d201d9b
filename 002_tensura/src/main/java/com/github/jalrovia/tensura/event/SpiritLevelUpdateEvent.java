/*
 * Carries a cancellable change of a player's spirit level for one element. The constructor takes
 * two integer ids and turns them into enum values through the byId lookups. Listeners may then
 * replace either value.
 */
package com.github.jalrovia.tensura.event;

import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class SpiritLevelUpdateEvent extends PlayerEvent {
    private MagicElemental elemental;
    private SpiritualMagic.SpiritLevel spiritLevel;

    public SpiritLevelUpdateEvent(Player entity, int elemental, int spiritLevel) {
        super(entity);
        // The ids are converted only once, here. What an unknown id yields depends on
        // MagicElemental.byId and SpiritLevel.byId.
        this.elemental = MagicElemental.byId(elemental);
        this.spiritLevel = SpiritualMagic.SpiritLevel.byId(spiritLevel);
    }

    public MagicElemental getElemental() {
        return elemental;
    }

    public void setElemental(MagicElemental elemental) {
        this.elemental = elemental;
    }

    public SpiritualMagic.SpiritLevel getSpiritLevel() {
        return spiritLevel;
    }

    public void setSpiritLevel(SpiritualMagic.SpiritLevel spiritLevel) {
        this.spiritLevel = spiritLevel;
    }
}
