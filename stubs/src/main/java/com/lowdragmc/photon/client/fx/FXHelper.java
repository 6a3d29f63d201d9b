// Stand-in for com.lowdragmc.photon.client.fx.FXHelper: the host class this program names (not the real one).
package com.lowdragmc.photon.client.fx;

public class FXHelper {
}
