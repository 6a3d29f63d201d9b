// Stand-in for mezz.jei.api.IModPlugin: the host class this program names (not the real one).
package mezz.jei.api;

public interface IModPlugin {
}
