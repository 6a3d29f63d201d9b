// Stand-in for net.minecraft.core.registries.BuiltInRegistries: the game's registries, taken from Registry's shared store (so Forge's and NeoForge's registers fill the same ones).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

/**
 * Nothing here puts vanilla blocks, items or other entries into these registries, unlike
 * Minecraft, which fills them at bootstrap.
 */
public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = Registry.getOrCreate(Registries.BLOCK);
    public static final Registry<Fluid> FLUID = Registry.getOrCreate(Registries.FLUID);
    public static final Registry<Item> ITEM = Registry.getOrCreate(Registries.ITEM);
    public static final Registry<MobEffect> MOB_EFFECT = Registry.getOrCreate(Registries.MOB_EFFECT);
    public static final Registry<Potion> POTION = Registry.getOrCreate(Registries.POTION);
    public static final Registry<SoundEvent> SOUND_EVENT = Registry.getOrCreate(Registries.SOUND_EVENT);
    public static final Registry<Enchantment> ENCHANTMENT = Registry.getOrCreate(Registries.ENCHANTMENT);
    public static final Registry<EntityType<?>> ENTITY_TYPE = Registry.getOrCreate(Registries.ENTITY_TYPE);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = Registry.getOrCreate(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<Attribute> ATTRIBUTE = Registry.getOrCreate(Registries.ATTRIBUTE);
    public static final Registry<MenuType<?>> MENU = Registry.getOrCreate(Registries.MENU);
    public static final Registry<RecipeType<?>> RECIPE_TYPE = Registry.getOrCreate(Registries.RECIPE_TYPE);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = Registry.getOrCreate(Registries.RECIPE_SERIALIZER);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = Registry.getOrCreate(Registries.CREATIVE_MODE_TAB);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = Registry.getOrCreate(Registries.DATA_COMPONENT_TYPE);
}
