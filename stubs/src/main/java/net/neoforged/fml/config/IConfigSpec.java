// Stand-in for net.neoforged.fml.config.IConfigSpec: a NeoForge config spec a mod registers (ModConfigSpec).
package net.neoforged.fml.config;

public interface IConfigSpec {
}
