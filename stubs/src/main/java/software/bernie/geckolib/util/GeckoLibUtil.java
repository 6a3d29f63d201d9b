// Stand-in for software.bernie.geckolib.util.GeckoLibUtil: the host class this program names (not the real one).
package software.bernie.geckolib.util;

public class GeckoLibUtil {
}
