// Stand-in for net.minecraft.data.CachedOutput: where a data provider writes its files (NO_CACHE writes them straight
// to disk, making folders as needed).
package net.minecraft.data;

import com.google.common.hash.HashCode;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface CachedOutput {
    CachedOutput f_236018_ = (path, data, hash) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };
    CachedOutput NO_CACHE = f_236018_;

    void m_213871_(Path path, byte[] data, HashCode hash) throws IOException;

    default void writeIfNeeded(Path path, byte[] data, HashCode hash) throws IOException { m_213871_(path, data, hash); }
}
