/*
 * Provides a plain edible item with two optional display tweaks: a drinking animation instead of
 * the default one, and a forced foil glint. Every constructor chains down to the first one, which
 * stores both flags. The tab-based overloads build Properties with the given tab and food. The
 * FoodProperties-only and FoodBuilder overloads fix the tab to TensuraCreativeTab.CONSUMABLES.
 * Flags left out default to false.
 */
package com.github.jalrovia.tensura.item.food;

import com.github.jalrovia.tensura.item.TensuraCreativeTab;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class SimpleFoodItem extends Item {
    private final boolean drinkSound;
    private final boolean hasFoil;

    /**
     * The drink argument only changes the use animation. It does not change sounds or effects
     * here.
     */
    public SimpleFoodItem(Properties properties, boolean drink, boolean hasFoil) {
        super(properties);
        this.drinkSound = drink;
        this.hasFoil = hasFoil;
    }

    public SimpleFoodItem(Properties properties, boolean hasFoil) {
        this(properties, false, hasFoil);
    }

    public SimpleFoodItem(CreativeModeTab tab, FoodProperties food, boolean drink, boolean hasFoil) {
        this(new Properties().m_41491_(tab).m_41489_(food), drink, hasFoil);
    }

    public SimpleFoodItem(CreativeModeTab tab, FoodProperties food, boolean hasFoil) {
        this(tab, food, false, hasFoil);
    }

    public SimpleFoodItem(CreativeModeTab tab, FoodProperties food) {
        this(tab, food, false, false);
    }

    public SimpleFoodItem(FoodProperties food, boolean hasFoil) {
        this(TensuraCreativeTab.CONSUMABLES, food, hasFoil);
    }

    public SimpleFoodItem(FoodProperties food) {
        this(food, false);
    }

    public SimpleFoodItem(FoodBuilder foodBuilder, boolean hasFoil) {
        // Hands the builder a fresh FoodProperties.Builder, then finishes whatever it returns with
        // m_38767_ to get the food for Properties.
        this(new Properties().m_41491_(TensuraCreativeTab.CONSUMABLES).m_41489_(foodBuilder.create(new FoodProperties.Builder()).m_38767_()), hasFoil);
    }

    public SimpleFoodItem(FoodBuilder foodBuilder) {
        this(foodBuilder, false);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        if (this.drinkSound) return UseAnim.DRINK;
        // When drinkSound is false, the superclass decides, so the default animation is kept.
        return super.m_6164_(stack);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // A false hasFoil does not switch the glint off. It only defers to the superclass, which
        // may still return true.
        if (this.hasFoil) return true;
        return super.m_5812_(stack);
    }

    @FunctionalInterface
    public interface FoodBuilder {
        FoodProperties.Builder create(FoodProperties.Builder builder);
    }
}
