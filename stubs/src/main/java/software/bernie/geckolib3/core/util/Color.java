// Stand-in for software.bernie.geckolib3.core.util.Color: the host class this program names (not the real one).
package software.bernie.geckolib3.core.util;

public class Color {
}
