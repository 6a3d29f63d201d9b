// Stand-in for net.minecraft.network.syncher.SynchedEntityData: the host class this program names (not the real one).
package net.minecraft.network.syncher;

public class SynchedEntityData {
}
