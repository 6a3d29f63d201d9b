// Stand-in for software.bernie.geckolib3.core.IAnimatable: the host class this program names (not the real one).
package software.bernie.geckolib3.core;

public interface IAnimatable {
}
