// Stand-in for net.minecraftforge.fml.config.IConfigSpec: a Forge config spec a mod registers (ForgeConfigSpec).
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
}
