// Stand-in for net.minecraft.world.item.trading.MerchantOffer: the host class this program names (not the real one).
package net.minecraft.world.item.trading;

public class MerchantOffer {
}
