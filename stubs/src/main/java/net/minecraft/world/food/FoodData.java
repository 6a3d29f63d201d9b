// Stand-in for net.minecraft.world.food.FoodData: the host class this program names (not the real one).
package net.minecraft.world.food;

public class FoodData {
}
