// Stand-in for net.minecraft.client.multiplayer.ClientLevel: a client-side Level (entities and blocks as the base Level keeps them), with the recipes the server sent and copies of the server's entities it was sent.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final RecipeManager recipes = new RecipeManager();

    public ClientLevel() {
        super(Level.OVERWORLD, true);
    }

    /** getRecipeManager: the client's copy, filled from the server's recipes when the client joins. */
    @Override
    public RecipeManager m_7465_() {
        return recipes;
    }

    /**
     * The add-entity (or add-player) packet: a new entity of the server entity's type (a client player of its profile for a
     * player) with its id, UUID and position joins this level; an entity whose type makes none here (no type or factory) is not copied.
     */
    public void addCopy(Entity entity) {
        Entity copy = entity instanceof Player player ? new net.minecraft.client.player.AbstractClientPlayer(this, player.getGameProfile())
                : entity.getType() == null ? null : entity.getType().create(this);
        if (copy == null) return;
        copy.setId(entity.getId());
        copy.setUUID(entity.getUUID());
        copy.m_6034_(entity.getX(), entity.getY(), entity.getZ());
        addFreshEntity(copy);
    }
}
