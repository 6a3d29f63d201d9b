// Stand-in for net.minecraft.client.multiplayer.ClientLevel: a client-side Level (entities and blocks as the base Level keeps them), with the recipes the server sent.
package net.minecraft.client.multiplayer;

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
}
