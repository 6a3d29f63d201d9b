// Stand-in for net.minecraft.world.food.FoodData: a player's hunger and saturation (no exhaustion ticking); eating raises both, up to a full bar of 20.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    public void setSaturation(float saturation) { this.saturationLevel = saturation; }

    /** Food level up by nutrition (at most 20), saturation up by twice nutrition times the modifier (at most the food level). */
    public void eat(int nutrition, float saturationModifier) {
        this.foodLevel = Math.min(foodLevel + nutrition, 20);
        this.saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }

    /** Below a full bar. */
    public boolean needsFood() { return foodLevel < 20; }

    public int getFoodLevel() { return foodLevel; }

    public float getSaturationLevel() { return saturationLevel; }
}
