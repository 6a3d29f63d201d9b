// Stand-in for net.minecraftforge.common.data.ExistingFileHelper: the host class this program names (not the real one).
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
