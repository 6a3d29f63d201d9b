/*
 * After a reset scroll resets a player's race or everything, this also clears the player's spirit
 * root and returns their size to the race default. Both hooks run when the scroll's own static
 * reset methods return, and both share one helper. The helper removes this mod's scale modifier
 * and rewrites the stored size of the size transformation skill if the player has that skill. It
 * then refreshes the player's dimensions.
 */
package com.renritix.mixin;

import com.renritix.registry.skill.CultivationSkills;
import com.renritix.spiritroot.SpiritRootData;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import io.github.jalrovia.tensura.item.misc.ResetScrollItem;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ResetScrollItem.class)
public class MixinResetScrollItem {

    /**
     * Id of the scale attribute modifier removed on reset; it has to match the id under which that
     * modifier is applied.
     */
    private static final ResourceLocation SCALE_MODIFIER_ID = 
            ResourceLocation.fromNamespaceAndPath("renritix", "size_transformation_scale");

    /**
     * The handlers are static because Mixin requires an injector's static-ness to match its target
     * method.
     */
    @Inject(method = "resetRace", at = @At("RETURN"), remap = false)
    private static void onResetRace(ServerPlayer player, CallbackInfo ci) {
        SpiritRootData.clearRoot(player, true);
        resetPlayerScale(player);
    }

    @Inject(method = "resetEverything", at = @At("RETURN"), remap = false)
    private static void onResetEverything(ServerPlayer player, CallbackInfo ci) {
        SpiritRootData.clearRoot(player, true);
        resetPlayerScale(player);
    }

    private static void resetPlayerScale(ServerPlayer player) {
        AttributeInstance scaleAttribute = player.getAttribute(Attributes.SCALE);
        if (scaleAttribute != null) {
            scaleAttribute.removeModifier(SCALE_MODIFIER_ID);
        }

        Optional<ManasSkillInstance> optional = SkillAPI.getSkillsFrom(player)
                .getSkill(CultivationSkills.SIZE_TRANSFORMATION.get());
        if (optional.isPresent()) {
            ManasSkillInstance instance = optional.get();
            CompoundTag tag = instance.getOrCreateTag();

            // The value is derived from the base scale, which removing the modifier above leaves
            // unchanged. It is then stored as a double under the size key.
            float raceDefaultSize = getRaceDefaultSize(player);
            tag.putDouble("size", raceDefaultSize);

            instance.markDirty();
        }

        // Runs last so the player's dimensions are recomputed after the modifier is gone.
        player.refreshDimensions();
    }

    /**
     * Multiplies the base scale by five: a base of 1.0 gives 5.0 and 0.8 gives 4.0. Without a
     * scale attribute it falls back to 5.0.
     */
    private static float getRaceDefaultSize(ServerPlayer player) {
        AttributeInstance scaleAttribute = player.getAttribute(Attributes.SCALE);
        if (scaleAttribute != null) {
            double baseScale = scaleAttribute.getBaseValue();
            return (float) (baseScale * 5.0);
        }
        return 5.0f;
    }
}
