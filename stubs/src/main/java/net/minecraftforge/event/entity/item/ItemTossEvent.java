// Stand-in for net.minecraftforge.event.entity.item.ItemTossEvent: posted when a player drops an item entity; cancelling keeps the item.
package net.minecraftforge.event.entity.item;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ItemTossEvent extends EntityEvent {
    private final ItemEntity itemEntity;
    private final Player player;

    public ItemTossEvent(ItemEntity entityItem, Player player) {
        super(entityItem);
        this.itemEntity = entityItem;
        this.player = player;
    }

    /** The dropped item entity. */
    @Override
    public ItemEntity getEntity() {
        return itemEntity;
    }

    public Player getPlayer() {
        return player;
    }
}
