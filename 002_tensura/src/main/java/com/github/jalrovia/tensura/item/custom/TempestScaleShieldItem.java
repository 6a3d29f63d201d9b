/*
 * Shield that also accepts the Charybdis scale for repair and grants two additive attribute
 * modifiers only while held in the main hand. For GeckoLib it supplies a factory built once per
 * item instance and registers no animation controllers. The client hook gives Forge an extension
 * whose custom renderer is built lazily and then reused.
 */
package com.github.jalrovia.tensura.item.custom;

import com.github.jalrovia.tensura.item.client.TempestScaleShieldItemRenderer;
import com.github.jalrovia.tensura.item.templates.SimpleShieldItem;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class TempestScaleShieldItem extends SimpleShieldItem implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this, true);

    public TempestScaleShieldItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean m_6832_(ItemStack pToRepair, ItemStack pRepair) {
        // True when the repair stack's item is CHARYBDIS_SCALE; any other item falls back to the
        // parent check, so the parent's repair materials still work.
        return TensuraMobDropItems.CHARYBDIS_SCALE.get() == pRepair.m_41720_() || super.m_6832_(pToRepair, pRepair);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Any other slot, including the off hand, yields an empty multimap, so the bonuses apply
        // only in the main hand.
        if (slot != EquipmentSlot.MAINHAND) return ImmutableMultimap.of();
        // Two ADDITION modifiers keyed by the inherited ids f_41374_ and f_41375_: +14.0 on
        // f_22281_ and -3.0 on f_22283_.
        return new ImmutableMultimap.Builder<Attribute, AttributeModifier>()
                .put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 14.0D, AttributeModifier.Operation.ADDITION))
                .put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -3.0D, AttributeModifier.Operation.ADDITION))
                .build();
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private TempestScaleShieldItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built on the first request and returned unchanged after that for this extension.
                if (this.renderer == null)
                    this.renderer = new TempestScaleShieldItemRenderer();

                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimationData data) {
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
