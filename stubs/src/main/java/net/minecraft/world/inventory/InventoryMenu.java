// Stand-in for net.minecraft.world.inventory.InventoryMenu: the player's own inventory menu (a 2x2 crafting grid with its result, then the player's inventory slots), and the block atlas id.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    /** The block texture atlas id. */
    public static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation f_39692_ = BLOCK_ATLAS;

    private final CraftingContainer craftSlots = new CraftingContainer(this, 2, 2);
    private final ResultContainer resultSlots = new ResultContainer();
    public final boolean active;
    private final Player owner;

    /** Slot 0 is the result, 1-4 the grid, then every slot of the player's inventory in its own order. */
    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.active = active;
        this.owner = owner;
        m_38897_(new ResultSlot(inventory.f_35978_, craftSlots, resultSlots, 0, 154, 28));
        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < 2; c++) m_38897_(new Slot(craftSlots, c + r * 2, 98 + c * 18, 18 + r * 18));
        }
        // In Minecraft slots 5-8 are armor, 9-35 main, 36-44 hotbar, 45 offhand; here slot 5+i is
        // inventory slot i.
        for (int i = 0; i < inventory.m_6643_(); i++) m_38897_(new Slot(inventory, i, 8 + (i % 9) * 18, 84 + (i / 9) * 18));
    }

    public CraftingContainer getCraftSlots() { return craftSlots; }

    @Override
    public boolean m_6875_(Player player) { return true; }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        resultSlots.m_6211_();
        m_150411_(player, craftSlots);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) { return ItemStack.EMPTY; }
}
