// Stand-in for net.minecraftforge.common.data.ExistingFileHelper: Forge's check that referenced resources exist
// (nothing is checked here: every resource counts as existing).
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    public ExistingFileHelper() {
    }

    /**
     * Forge looks the file up instead.
     */
    public boolean exists(ResourceLocation location, String type) { return true; }
}
