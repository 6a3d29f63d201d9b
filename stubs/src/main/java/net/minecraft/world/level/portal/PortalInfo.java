// Stand-in for net.minecraft.world.level.portal.PortalInfo: the host class this program names (not the real one).
package net.minecraft.world.level.portal;

public class PortalInfo {
}
