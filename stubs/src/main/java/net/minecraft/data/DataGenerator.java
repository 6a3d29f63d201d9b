// Stand-in for net.minecraft.data.DataGenerator: the output folder and the providers to run into it.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final Path outputFolder;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public Path m_123916_() { return outputFolder; }

    public Path getOutputFolder() { return m_123916_(); }

    /** Adds a provider when run is true; gives it back either way. */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public List<DataProvider> getProviders() { return List.copyOf(providers); }

    /** Runs every provider into the output folder. */
    public void m_123917_() throws IOException {
        // Every file is rewritten on each run here, while the game's cache skips unchanged ones.
        for (DataProvider p : providers) p.m_213708_(CachedOutput.NO_CACHE);
    }

    public void run() throws IOException { m_123917_(); }
}
