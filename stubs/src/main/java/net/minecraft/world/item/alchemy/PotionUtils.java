// Stand-in for net.minecraft.world.item.alchemy.PotionUtils: the potion a stack holds, kept in its tag ("Potion": registry name).
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static final String TAG_POTION = "Potion";

    /** The stack's potion, or null when it holds none. */
    @org.jetbrains.annotations.Nullable
    public static Potion getPotion(ItemStack stack) { return m_43579_(stack); }
    @org.jetbrains.annotations.Nullable
    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.getTag();
        // Null here when no potion is stored, unlike Minecraft, which gives Potions.EMPTY.
        if (tag == null || !tag.contains(TAG_POTION)) return null;
        net.minecraft.resources.ResourceLocation id = net.minecraft.resources.ResourceLocation.tryParse(tag.getString(TAG_POTION));
        return id == null ? null : net.minecraft.core.registries.BuiltInRegistries.POTION.get(id);
    }

    /** Writes the potion into the stack's tag and returns the stack. */
    public static ItemStack setPotion(ItemStack stack, Potion potion) { return m_43549_(stack, potion); }
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        if (potion == null) stack.removeTagKey(TAG_POTION);
        else stack.getOrCreateTag().putString(TAG_POTION, Potion.idOf(potion));
        return stack;
    }

    /** The effects of the stack's potion. */
    public static List<MobEffectInstance> getMobEffects(ItemStack stack) { return m_43547_(stack); }
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        Potion potion = m_43579_(stack);
        // Only the potion's effects; Minecraft also adds the stack's custom effects.
        return potion == null ? new ArrayList<>() : new ArrayList<>(potion.getEffects());
    }
}
