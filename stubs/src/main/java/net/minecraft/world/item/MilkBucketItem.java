// Stand-in for net.minecraft.world.item.MilkBucketItem: a drinkable bucket (32 ticks, drink animation) that cures what milk cures and leaves a bucket.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MilkBucketItem extends Item {
    public MilkBucketItem(Properties properties) {
        super(properties);
    }

    @Override
    public int m_8105_(ItemStack stack) { return 32; }

    /** Drunk: on the server, the effects milk cures (the vanilla milk bucket or this milk among their curative items) are removed; outside creative the milk is used up and a bucket given back. */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide()) {
            for (MobEffectInstance effect : List.copyOf(entity.getActiveEffects())) {
                if (effect.m_19544_().getCurativeItems().stream().anyMatch(c -> c.is(Items.MILK_BUCKET) || c.is(this))) entity.removeEffect(effect.m_19544_());
            }
        }
        // No consume stat or advancement trigger here, unlike vanilla, which awards both to a
        // server player.
        if (entity instanceof Player player && !player.getAbilities().instabuild) stack.shrink(1);
        return stack.isEmpty() ? new ItemStack(Items.f_42446_) : stack;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return ItemUtils.m_150959_(level, player, hand);
    }
}
