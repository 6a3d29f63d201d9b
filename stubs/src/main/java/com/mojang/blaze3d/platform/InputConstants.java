// Stand-in for com.mojang.blaze3d.platform.InputConstants: the host class this program names (not the real one).
package com.mojang.blaze3d.platform;

public class InputConstants {
}
