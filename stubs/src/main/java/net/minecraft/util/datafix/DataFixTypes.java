// Stand-in for net.minecraft.util.datafix.DataFixTypes: the host class this program names (not the real one).
package net.minecraft.util.datafix;

public class DataFixTypes {
}
