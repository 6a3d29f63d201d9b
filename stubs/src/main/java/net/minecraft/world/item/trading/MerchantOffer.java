// Stand-in for net.minecraft.world.item.trading.MerchantOffer: one villager trade: one or two costs, a result, use counts, xp and price multiplier.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack costB;
    private final ItemStack result;
    private int uses;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(costA, ItemStack.EMPTY, result, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = costA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    /** NeoForge era. */
    public MerchantOffer(ItemCost costA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(costA.itemStack(), result, maxUses, xp, priceMultiplier);
    }

    public ItemStack getBaseCostA() { return m_45352_(); }
    public ItemStack m_45352_() { return baseCostA; }

    public ItemStack getCostB() { return m_45364_(); }
    public ItemStack m_45364_() { return costB; }

    public ItemStack getResult() { return m_45368_(); }
    public ItemStack m_45368_() { return result; }

    public int getUses() { return m_45371_(); }
    public int m_45371_() { return uses; }

    public int getMaxUses() { return m_45373_(); }
    public int m_45373_() { return maxUses; }

    public void increaseUses() { m_45374_(); }
    public void m_45374_() { uses++; }

    public boolean isOutOfStock() { return m_45380_(); }
    public boolean m_45380_() { return uses >= maxUses; }

    public int getXp() { return m_45379_(); }
    public int m_45379_() { return xp; }

    public float getPriceMultiplier() { return m_45378_(); }
    public float m_45378_() { return priceMultiplier; }

    public ItemStack assemble() { return m_45383_(); }
    public ItemStack m_45383_() { return result.copy(); }
}
