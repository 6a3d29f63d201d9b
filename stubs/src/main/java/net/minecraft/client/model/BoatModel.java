// Stand-in for net.minecraft.client.model.BoatModel: the host class this program names (not the real one).
package net.minecraft.client.model;

public class BoatModel {
}
