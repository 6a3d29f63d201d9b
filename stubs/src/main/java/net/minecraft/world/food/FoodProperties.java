// Stand-in for net.minecraft.world.food.FoodProperties: what eating an item gives (nutrition, saturation, flags, effects), built by its Builder in both eras' names.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import com.mojang.datafixers.util.Pair;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean isMeat;
    private final boolean canAlwaysEat;
    private final boolean fastFood;
    /**
     * The effects are kept but never exposed here, unlike Minecraft's FoodProperties, which
     * returns them from getEffects.
     */
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    private FoodProperties(Builder b) {
        this.nutrition = b.nutrition;
        this.saturationModifier = b.saturationModifier;
        this.isMeat = b.isMeat;
        this.canAlwaysEat = b.canAlwaysEat;
        this.fastFood = b.fastFood;
        this.effects = List.copyOf(b.effects);
    }

    /** isMeat */
    public boolean m_38746_() { return isMeat; }

    public int getNutrition() { return nutrition; }

    public float getSaturationModifier() { return saturationModifier; }

    public boolean canAlwaysEat() { return canAlwaysEat; }

    public boolean isFastFood() { return fastFood; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean isMeat;
        private boolean canAlwaysEat;
        private boolean fastFood;
        private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public Builder nutrition(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder m_38760_(int nutrition) { return nutrition(nutrition); }

        public Builder saturationModifier(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public Builder m_38758_(float saturationModifier) { return saturationModifier(saturationModifier); }

        /** meat */
        public Builder m_38757_() {
            this.isMeat = true;
            return this;
        }

        public Builder alwaysEdible() {
            this.canAlwaysEat = true;
            return this;
        }

        /** alwaysEat */
        public Builder m_38765_() { return alwaysEdible(); }

        public Builder fast() {
            this.fastFood = true;
            return this;
        }

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            this.effects.add(Pair.of(effect, probability));
            return this;
        }

        public FoodProperties build() { return new FoodProperties(this); }

        public FoodProperties m_38767_() { return build(); }
    }
}
