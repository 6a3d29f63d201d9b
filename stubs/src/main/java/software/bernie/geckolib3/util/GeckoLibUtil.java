// Stand-in for software.bernie.geckolib3.util.GeckoLibUtil: the host class this program names (not the real one).
package software.bernie.geckolib3.util;

public class GeckoLibUtil {
}
