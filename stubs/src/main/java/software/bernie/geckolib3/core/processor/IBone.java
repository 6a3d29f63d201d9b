// Stand-in for software.bernie.geckolib3.core.processor.IBone: the host class this program names (not the real one).
package software.bernie.geckolib3.core.processor;

public class IBone {
}
