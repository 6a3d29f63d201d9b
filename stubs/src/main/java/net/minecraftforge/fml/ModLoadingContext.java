// Stand-in for net.minecraftforge.fml.ModLoadingContext: the Forge mod being loaded right now (set by the loader around its construction) and config registration for it.
package net.minecraftforge.fml;

import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * One instance is shared by all threads; Forge keeps a separate context for each thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer active;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public ModContainer getActiveContainer() {
        if (active == null) throw new IllegalStateException("No mod is being loaded");
        return active;
    }

    public void setActiveContainer(ModContainer container) {
        this.active = container;
    }

    public String getActiveNamespace() {
        return active == null ? "minecraft" : active.getNamespace();
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        getActiveContainer().addConfig(new ModConfig(type, spec, getActiveNamespace()));
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec, String fileName) {
        getActiveContainer().addConfig(new ModConfig(type, spec, getActiveNamespace(), fileName));
    }
}
