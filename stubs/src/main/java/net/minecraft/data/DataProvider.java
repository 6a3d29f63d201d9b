// Stand-in for net.minecraft.data.DataProvider: something that writes generated data files, plus the stable JSON save.
package net.minecraft.data;

import com.google.common.hash.Hashing;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public interface DataProvider {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    void m_213708_(CachedOutput output) throws IOException;

    default void run(CachedOutput output) throws IOException { m_213708_(output); }

    String m_6055_();

    default String getName() { return m_6055_(); }

    /** Writes the JSON pretty-printed, with a trailing newline. */
    static void m_236072_(CachedOutput output, JsonElement json, Path path) throws IOException {
        // Keys keep Gson's order here, unlike the game, whose saveStable sorts them.
        byte[] data = (GSON.toJson(json) + "\n").getBytes(StandardCharsets.UTF_8);
        output.m_213871_(path, data, Hashing.sha1().hashBytes(data));
    }

    static void saveStable(CachedOutput output, JsonElement json, Path path) throws IOException { m_236072_(output, json, path); }
}
