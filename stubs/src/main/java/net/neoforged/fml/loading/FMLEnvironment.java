// Stand-in for net.neoforged.fml.loading.FMLEnvironment: the side this run is; the loader runs as a dedicated server.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.DEDICATED_SERVER;

    public static boolean production = false;
}
